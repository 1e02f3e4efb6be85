/*
 * Converts an add-list XML element into a Spring bean definition for AddListMessageProcessor, with
 * the operation name addList and prototype scope. After the configuration reference and
 * recordType, it builds the records list. Each entry is a bean reference, a Mule expression string
 * or a map built from inner-record children. It then builds the optional preferences holder,
 * copies the connection settings and hands the finished definition to the inherited helpers.
 */
package org.mule.module.netsuite.config;

import com.talbemex.webservices.platform.messages_2013_2.holders.PreferencesExpressionHolder;

import org.mule.module.netsuite.processors.AddListMessageProcessor;
import org.mule.security.oauth.config.AbstractDevkitBasedDefinitionParser;
import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.beans.factory.config.RuntimeBeanReference;
import org.springframework.beans.factory.support.BeanDefinitionBuilder;
import org.springframework.beans.factory.xml.ParserContext;
import org.springframework.util.xml.DomUtils;
import org.w3c.dom.Element;

public class AddListDefinitionParser
    extends AbstractDevkitBasedDefinitionParser
{


    public BeanDefinition parse(Element element, ParserContext parserContext) {
        BeanDefinitionBuilder bean = BeanDefinitionBuilder.rootBeanDefinition(AddListMessageProcessor.class.getName());
        bean.addConstructorArgValue("addList");
        bean.setScope("prototype");
        parseConfigRef(element, bean);
        parseProperty(bean, element, "recordType", "recordType");
        // records/record children fill the records property, and #[payload], the Mule expression
        // for the current message payload, is passed to the helper as the default.
        parseListWithDefaultAndSetProperty(element, bean, "records", "records", "record", "#[payload]", new ParseDelegate<Object>() {


            public Object parse(Element element) {
                // A ref that is not a Mule expression becomes a RuntimeBeanReference, which the
                // container resolves to the named bean. An expression such as #[flowVars.rec] is
                // kept as a plain string.
                if (element.hasAttribute("ref")) {
                    if (!isMuleExpression(element.getAttribute("ref"))) {
                        return new RuntimeBeanReference(element.getAttribute("ref"));
                    } else {
                        return element.getAttribute("ref");
                    }
                } else {
                    // A record without a ref becomes a map built from its inner-record children,
                    // with each value taken from a child's text content.
                    return parseMap(element, "inner-record", new ParseDelegate<String>() {


                        public String parse(Element element) {
                            return element.getTextContent();
                        }

                    });
                }
            }

        });
        // preferences comes from a reference when parseObjectRef returns true. Otherwise it is
        // built from the first nested preferences child, with the four flags copied into a
        // PreferencesExpressionHolder inner bean. If neither is present, preferences stays unset.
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
