/*
 * Turns one async-update-list XML element into a prototype bean definition for
 * AsyncUpdateListMessageProcessor and attaches it as a message processor. Unlike the other list
 * parsers, the records are not holder beans. Each records-attribute child becomes a bean
 * reference, an expression string or a map of text values, so the resulting list can mix these
 * kinds. Preferences and connection attributes then follow the common pattern.
 */
package org.mule.module.netsuite.config;

import com.talbemex.webservices.platform.messages_2013_2.holders.PreferencesExpressionHolder;

import org.mule.module.netsuite.processors.AsyncUpdateListMessageProcessor;
import org.mule.security.oauth.config.AbstractDevkitBasedDefinitionParser;
import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.beans.factory.config.RuntimeBeanReference;
import org.springframework.beans.factory.support.BeanDefinitionBuilder;
import org.springframework.beans.factory.xml.ParserContext;
import org.springframework.util.xml.DomUtils;
import org.w3c.dom.Element;

/**
 * Registers a bean definition parser for handling <code><netsuite:async-update-list></code> elements.
 *
 */
public class AsyncUpdateListDefinitionParser
    extends AbstractDevkitBasedDefinitionParser
{


    @Override
    public BeanDefinition parse(Element element, ParserContext parserContext) {
        BeanDefinitionBuilder builder = BeanDefinitionBuilder.rootBeanDefinition(AsyncUpdateListMessageProcessor.class.getName());
        builder.addConstructorArgValue("asyncUpdateList");
        builder.setScope("prototype");
        parseConfigRef(element, builder);
        parseProperty(builder, element, "recordType", "recordType");
        // The delegate is typed to Object because its results differ in kind from child to child;
        // #[payload] is passed as the default for recordsAttributes.
        parseListWithDefaultAndSetProperty(element, builder, "recordsAttributes", "records-attributes", "records-attribute", "#[payload]", new ParseDelegate<Object>() {


            @Override
            public Object parse(Element element) {
                // A ref attribute takes precedence over any inner-records-attribute children,
                // which are read only when ref is absent.
                if (element.hasAttribute("ref")) {
                    // A ref that is not a Mule expression names a Spring bean resolved when the
                    // processor is created; for example, ref="customerFields" becomes a
                    // RuntimeBeanReference to customerFields, while a #[...] ref is kept as a
                    // plain string.
                    if (!isMuleExpression(element.getAttribute("ref"))) {
                        return new RuntimeBeanReference(element.getAttribute("ref"));
                    }
                    return element.getAttribute("ref");
                }
 else {
                    // Without ref, the inner-records-attribute children form a map whose values
                    // are their raw text content.
                    return parseMap(element, "inner-records-attribute", new ParseDelegate<String>() {


                        @Override
                        public String parse(Element element) {
                            return element.getTextContent();
                        }

                    }
                    );
                }
            }
        }
        );
        // Preferences come from a reference when parseObjectRef returns true, otherwise from an
        // inline child, and are left unset when neither exists.
        if (!parseObjectRef(element, builder, "preferences", "preferences")) {
            BeanDefinitionBuilder preferencesBuilder = BeanDefinitionBuilder.rootBeanDefinition(PreferencesExpressionHolder.class.getName());
            Element preferencesChildElement = DomUtils.getChildElementByTagName(element, "preferences");
            if (preferencesChildElement!= null) {
                parseProperty(preferencesBuilder, preferencesChildElement, "warningAsError", "warningAsError");
                parseProperty(preferencesBuilder, preferencesChildElement, "disableMandatoryCustomFieldValidation", "disableMandatoryCustomFieldValidation");
                parseProperty(preferencesBuilder, preferencesChildElement, "disableSystemNotesForCustomFields", "disableSystemNotesForCustomFields");
                parseProperty(preferencesBuilder, preferencesChildElement, "ignoreReadOnlyFields", "ignoreReadOnlyFields");
                builder.addPropertyValue("preferences", preferencesBuilder.getBeanDefinition());
            }
        }
        // These connection attributes come from the operation element itself and are set directly
        // on the processor builder.
        parseProperty(builder, element, "email", "email");
        parseProperty(builder, element, "password", "password");
        parseProperty(builder, element, "endpoint", "endpoint");
        parseProperty(builder, element, "account", "account");
        parseProperty(builder, element, "roleId", "roleId");
        parseProperty(builder, element, "connectionTimeout", "connectionTimeout");
        parseProperty(builder, element, "receiveTimeout", "receiveTimeout");
        // The definition is complete at this point and is both attached and returned.
        BeanDefinition definition = builder.getBeanDefinition();
        setNoRecurseOnDefinition(definition);
        attachProcessorDefinition(parserContext, definition);
        return definition;
    }

}
