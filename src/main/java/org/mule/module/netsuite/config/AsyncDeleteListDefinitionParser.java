/*
 * Converts an async-delete-list XML element into a Spring bean definition for
 * AsyncDeleteListMessageProcessor, with the operation name asyncDeleteList and prototype scope.
 * Each record child becomes its own BaseRefTypeExpressionHolder inner bean carrying type, name,
 * internalId, externalId and a specific-fields map, and the list of these definitions becomes the
 * records property. The preferences and connection settings follow, and the result goes to the
 * inherited helpers with the parser context.
 */
package org.mule.module.netsuite.config;

import com.talbemex.webservices.platform.messages_2013_2.holders.PreferencesExpressionHolder;

import org.mule.module.netsuite.api.holders.BaseRefTypeExpressionHolder;
import org.mule.module.netsuite.processors.AsyncDeleteListMessageProcessor;
import org.mule.security.oauth.config.AbstractDevkitBasedDefinitionParser;
import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.beans.factory.support.BeanDefinitionBuilder;
import org.springframework.beans.factory.xml.ParserContext;
import org.springframework.util.xml.DomUtils;
import org.w3c.dom.Element;

public class AsyncDeleteListDefinitionParser
    extends AbstractDevkitBasedDefinitionParser
{


    public BeanDefinition parse(Element element, ParserContext parserContext) {
        BeanDefinitionBuilder bean = BeanDefinitionBuilder.rootBeanDefinition(AsyncDeleteListMessageProcessor.class.getName());
        bean.addConstructorArgValue("asyncDeleteList");
        bean.setScope("prototype");
        parseConfigRef(element, bean);
        // Each record child is parsed into a new holder builder, so list entries share no state.
        // #[payload] is passed to the helper as the default.
        parseListWithDefaultAndSetProperty(element, bean, "records", "records", "record", "#[payload]", new ParseDelegate<BeanDefinition>() {


            public BeanDefinition parse(Element element) {
                // This holder builder is given the Class object, while the preferences holder
                // below is given the class name; both overloads of rootBeanDefinition describe a
                // root bean of that class.
                BeanDefinitionBuilder beanHolder = BeanDefinitionBuilder.rootBeanDefinition(BaseRefTypeExpressionHolder.class);
                parseProperty(beanHolder, element, "type", "type");
                parseProperty(beanHolder, element, "name", "name");
                parseProperty(beanHolder, element, "internalId", "internalId");
                parseProperty(beanHolder, element, "externalId", "externalId");
                // The record's specific-fields/specific-field children become a map on the holder,
                // with each value taken from a child's text content.
                parseMapAndSetProperty(element, beanHolder, "specificFields", "specific-fields", "specific-field", new ParseDelegate<String>() {


                    public String parse(Element element) {
                        return element.getTextContent();
                    }

                });
                // The returned definition becomes one list element, which makes each holder an
                // inner bean of the processor.
                return beanHolder.getBeanDefinition();
            }

        });
        // preferences comes from a reference when parseObjectRef returns true, otherwise from the
        // first nested preferences child. If both are absent, it stays unset.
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
