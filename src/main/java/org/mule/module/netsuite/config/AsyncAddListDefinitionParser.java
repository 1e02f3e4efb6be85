/*
 * Converts an async-add-list XML element into a Spring bean definition for
 * AsyncAddListMessageProcessor, with the operation name asyncAddList and prototype scope. After
 * the configuration reference and recordType, it builds the recordsAttributes list. Each entry is
 * a bean reference, a Mule expression string or a map built from nested children. It then builds
 * the optional preferences holder and copies the connection settings before handing the definition
 * to the inherited helpers.
 */
package org.mule.module.netsuite.config;

import com.talbemex.webservices.platform.messages_2013_2.holders.PreferencesExpressionHolder;

import org.mule.module.netsuite.processors.AsyncAddListMessageProcessor;
import org.mule.security.oauth.config.AbstractDevkitBasedDefinitionParser;
import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.beans.factory.config.RuntimeBeanReference;
import org.springframework.beans.factory.support.BeanDefinitionBuilder;
import org.springframework.beans.factory.xml.ParserContext;
import org.springframework.util.xml.DomUtils;
import org.w3c.dom.Element;

public class AsyncAddListDefinitionParser
    extends AbstractDevkitBasedDefinitionParser
{


    public BeanDefinition parse(Element element, ParserContext parserContext) {
        BeanDefinitionBuilder bean = BeanDefinitionBuilder.rootBeanDefinition(AsyncAddListMessageProcessor.class.getName());
        bean.addConstructorArgValue("asyncAddList");
        bean.setScope("prototype");
        parseConfigRef(element, bean);
        parseProperty(bean, element, "recordType", "recordType");
        // The bean property is named recordsAttributes, while the XML wrapper and item tags are
        // records-attributes and records-attribute. #[payload] is passed to the helper as the
        // default.
        parseListWithDefaultAndSetProperty(element, bean, "recordsAttributes", "records-attributes", "records-attribute", "#[payload]", new ParseDelegate<Object>() {


            public Object parse(Element element) {
                // A ref naming a bean becomes a RuntimeBeanReference. A ref that isMuleExpression
                // accepts stays a string, so it can be evaluated later instead of being resolved
                // as a bean name.
                if (element.hasAttribute("ref")) {
                    if (!isMuleExpression(element.getAttribute("ref"))) {
                        return new RuntimeBeanReference(element.getAttribute("ref"));
                    } else {
                        return element.getAttribute("ref");
                    }
                } else {
                    // An entry without a ref becomes a map built from its inner-records-attribute
                    // children, with each value taken from a child's text content.
                    return parseMap(element, "inner-records-attribute", new ParseDelegate<String>() {


                        public String parse(Element element) {
                            return element.getTextContent();
                        }

                    });
                }
            }

        });
        // preferences comes from a reference when parseObjectRef returns true. Otherwise it is
        // built from the first nested preferences child, copying the four flags. With neither,
        // preferences stays unset.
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
        // The connection settings are copied by parseProperty from the element under the same
        // names.
        parseProperty(bean, element, "email", "email");
        parseProperty(bean, element, "password", "password");
        parseProperty(bean, element, "endpoint", "endpoint");
        parseProperty(bean, element, "account", "account");
        parseProperty(bean, element, "roleId", "roleId");
        parseProperty(bean, element, "connectionTimeout", "connectionTimeout");
        parseProperty(bean, element, "receiveTimeout", "receiveTimeout");
        BeanDefinition definition = bean.getBeanDefinition();
        setNoRecurseOnDefinition(definition);
        attachProcessorDefinition(parserContext, definition);
        return definition;
    }

}
