/*
 * Converts an add-record XML element into a Spring bean definition for AddRecordMessageProcessor,
 * with the operation name addRecord and prototype scope. It sets recordType, the attributes map,
 * an optional preferences holder and the connection settings in that order. The definition is then
 * handed to the inherited helpers along with the parser context.
 */
package org.mule.module.netsuite.config;

import com.talbemex.webservices.platform.messages_2013_2.holders.PreferencesExpressionHolder;

import org.mule.module.netsuite.processors.AddRecordMessageProcessor;
import org.mule.security.oauth.config.AbstractDevkitBasedDefinitionParser;
import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.beans.factory.support.BeanDefinitionBuilder;
import org.springframework.beans.factory.xml.ParserContext;
import org.springframework.util.xml.DomUtils;
import org.w3c.dom.Element;

public class AddRecordDefinitionParser
    extends AbstractDevkitBasedDefinitionParser
{


    public BeanDefinition parse(Element element, ParserContext parserContext) {
        BeanDefinitionBuilder bean = BeanDefinitionBuilder.rootBeanDefinition(AddRecordMessageProcessor.class.getName());
        bean.addConstructorArgValue("addRecord");
        bean.setScope("prototype");
        parseConfigRef(element, bean);
        parseProperty(bean, element, "recordType", "recordType");
        // Each attributes/attribute child adds one map entry whose value is the child's text
        // content, and the string #[payload] is passed to the helper as the default.
        parseMapWithDefaultAndSetProperty(element, bean, "attributes", "attributes", "attribute", "#[payload]", new ParseDelegate<String>() {


            public String parse(Element element) {
                return element.getTextContent();
            }

        });
        // Only the first nested preferences child is read. If parseObjectRef returns false and no
        // such child exists, preferences stays unset.
        if (!parseObjectRef(element, bean, "preferences", "preferences")) {
            BeanDefinitionBuilder beanHolder = BeanDefinitionBuilder.rootBeanDefinition(PreferencesExpressionHolder.class.getName());
            Element firstChildElement = DomUtils.getChildElementByTagName(element, "preferences");
            if (firstChildElement!= null) {
                parseProperty(beanHolder, firstChildElement, "warningAsError", "warningAsError");
                parseProperty(beanHolder, firstChildElement, "disableMandatoryCustomFieldValidation", "disableMandatoryCustomFieldValidation");
                parseProperty(beanHolder, firstChildElement, "disableSystemNotesForCustomFields", "disableSystemNotesForCustomFields");
                parseProperty(beanHolder, firstChildElement, "ignoreReadOnlyFields", "ignoreReadOnlyFields");
                bean.addPropertyValue("preferences", beanHolder.getBeanDefinition());
            }
        }
        parseProperty(bean, element, "email", "email");
        parseProperty(bean, element, "password", "password");
        parseProperty(bean, element, "endpoint", "endpoint");
        parseProperty(bean, element, "account", "account");
        parseProperty(bean, element, "roleId", "roleId");
        parseProperty(bean, element, "connectionTimeout", "connectionTimeout");
        parseProperty(bean, element, "receiveTimeout", "receiveTimeout");
        // Every property is added to the builder before the definition is taken from it and passed
        // to setNoRecurseOnDefinition and attachProcessorDefinition.
        BeanDefinition definition = bean.getBeanDefinition();
        setNoRecurseOnDefinition(definition);
        attachProcessorDefinition(parserContext, definition);
        return definition;
    }

}
