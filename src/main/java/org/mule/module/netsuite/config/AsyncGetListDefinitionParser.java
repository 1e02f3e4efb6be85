/*
 * Turns one async-get-list XML element into a prototype bean definition for
 * AsyncGetListMessageProcessor and attaches it as a message processor. A nested delegate builds
 * the records list, creating one BaseRefTypeExpressionHolder definition per record child, each
 * with an optional map of specific fields. Preferences come either from a referenced object or
 * from an inline child element, and connection attributes are copied last. The definition must be
 * fully populated before it is attached, so attachment is the final step.
 */
package org.mule.module.netsuite.config;

import com.talbemex.webservices.platform.messages_2013_2.holders.PreferencesExpressionHolder;

import org.mule.module.netsuite.api.holders.BaseRefTypeExpressionHolder;
import org.mule.module.netsuite.processors.AsyncGetListMessageProcessor;
import org.mule.security.oauth.config.AbstractDevkitBasedDefinitionParser;
import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.beans.factory.support.BeanDefinitionBuilder;
import org.springframework.beans.factory.xml.ParserContext;
import org.springframework.util.xml.DomUtils;
import org.w3c.dom.Element;

/**
 * Registers a bean definition parser for handling <code><netsuite:async-get-list></code> elements.
 *
 */
public class AsyncGetListDefinitionParser
    extends AbstractDevkitBasedDefinitionParser
{


    @Override
    public BeanDefinition parse(Element element, ParserContext parserContext) {
        BeanDefinitionBuilder builder = BeanDefinitionBuilder.rootBeanDefinition(AsyncGetListMessageProcessor.class.getName());
        builder.addConstructorArgValue("asyncGetList");
        // Prototype scope makes Spring create a fresh processor for every lookup, so processors
        // built from separate elements never share one instance.
        builder.setScope("prototype");
        parseConfigRef(element, builder);
        // Each record child becomes one holder definition, and #[payload] is passed as the default
        // value for the records property.
        parseListWithDefaultAndSetProperty(element, builder, "records", "records", "record", "#[payload]", new ParseDelegate<BeanDefinition>() {


            @Override
            public BeanDefinition parse(Element element) {
                // This builder is local to the delegate and shadows the processor builder, so the
                // properties below land on the record holder, not on the processor.
                BeanDefinitionBuilder builder = BeanDefinitionBuilder.rootBeanDefinition(BaseRefTypeExpressionHolder.class);
                parseProperty(builder, element, "type", "type");
                parseProperty(builder, element, "name", "name");
                parseProperty(builder, element, "internalId", "internalId");
                parseProperty(builder, element, "externalId", "externalId");
                // Every specific-field child is turned into a map value from its raw text content,
                // so all values in the map are Strings.
                parseMapAndSetProperty(element, builder, "specificFields", "specific-fields", "specific-field", new ParseDelegate<String>() {


                    @Override
                    public String parse(Element element) {
                        return element.getTextContent();
                    }

                });
                return builder.getBeanDefinition();
            }
        }
        );
        // An inline preferences holder is built only when parseObjectRef returns false; if the
        // preferences child is also absent, no preferences property is set at all.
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
        // These attributes are read from the operation element itself, not from the preferences
        // child, and go straight onto the processor builder.
        parseProperty(builder, element, "email", "email");
        parseProperty(builder, element, "password", "password");
        parseProperty(builder, element, "endpoint", "endpoint");
        parseProperty(builder, element, "account", "account");
        parseProperty(builder, element, "roleId", "roleId");
        parseProperty(builder, element, "connectionTimeout", "connectionTimeout");
        parseProperty(builder, element, "receiveTimeout", "receiveTimeout");
        // The definition is finished here; setNoRecurseOnDefinition and attachProcessorDefinition
        // act on this same object, and it is also returned to the caller.
        BeanDefinition definition = builder.getBeanDefinition();
        setNoRecurseOnDefinition(definition);
        attachProcessorDefinition(parserContext, definition);
        return definition;
    }

}
