/*
 * Builds a Spring bean definition for UpsertRecordMessageProcessor from an upsert-record XML
 * element, using the parent parser's helpers to copy attributes and child elements onto bean
 * properties. It reads, in order, the record type, the attribute map, the preferences and seven
 * connection settings. It then marks the definition, attaches it through parserContext and returns
 * it.
 */
package org.mule.module.netsuite.config;

import com.talbemex.webservices.platform.messages_2013_2.holders.PreferencesExpressionHolder;

import org.mule.module.netsuite.processors.UpsertRecordMessageProcessor;
import org.mule.security.oauth.config.AbstractDevkitBasedDefinitionParser;
import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.beans.factory.support.BeanDefinitionBuilder;
import org.springframework.beans.factory.xml.ParserContext;
import org.springframework.util.xml.DomUtils;
import org.w3c.dom.Element;

public class UpsertRecordDefinitionParser
    extends AbstractDevkitBasedDefinitionParser
{

    public BeanDefinition parse(Element element, ParserContext parserContext) {
        BeanDefinitionBuilder builder = BeanDefinitionBuilder.rootBeanDefinition(UpsertRecordMessageProcessor.class.getName());
        builder.addConstructorArgValue("upsertRecord");
        // Prototype scope makes Spring create a new processor each time the bean is requested, so
        // instances do not share the state set here.
        builder.setScope("prototype");
        parseConfigRef(element, builder);
        parseProperty(builder, element, "recordType", "recordType");
        // Each attribute child element's text content becomes a map value, and "#[payload]" is
        // passed as the map's default.
        parseMapWithDefaultAndSetProperty(element, builder, "attributes", "attributes", "attribute", "#[payload]", (new AbstractDevkitBasedDefinitionParser.ParseDelegate<String>() {


            public String parse(Element element) {
                return element.getTextContent();
            }

        }));
        // If preferences is not given as an object reference, a nested PreferencesExpressionHolder
        // definition is built from the preferences child element instead. If that child is also
        // absent, no preferences property is set at all.
        if (!parseObjectRef(element, builder, "preferences", "preferences")) {
            {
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
        }
        parseProperty(builder, element, "email", "email");
        parseProperty(builder, element, "password", "password");
        parseProperty(builder, element, "endpoint", "endpoint");
        parseProperty(builder, element, "account", "account");
        parseProperty(builder, element, "roleId", "roleId");
        parseProperty(builder, element, "connectionTimeout", "connectionTimeout");
        parseProperty(builder, element, "receiveTimeout", "receiveTimeout");
        // One definition object is marked, passed to attachProcessorDefinition and returned, so
        // all three steps act on the same instance.
        BeanDefinition definition = builder.getBeanDefinition();
        setNoRecurseOnDefinition(definition);
        attachProcessorDefinition(parserContext, definition);
        return definition;
    }

}
