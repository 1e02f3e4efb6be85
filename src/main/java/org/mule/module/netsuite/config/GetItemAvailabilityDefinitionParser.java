/*
 * Converts one XML operation element into a Spring bean definition for
 * GetItemAvailabilityMessageProcessor. It follows the same sequence as the other operation
 * parsers: operation name, prototype scope, config reference, then the operation's arguments and
 * finally the connection settings. Two arguments, record and preferences, can be given either as
 * an object reference or as a nested child element. When the reference is absent, a separate
 * builder produces an inner definition from that child's attributes, and that inner definition
 * becomes the outer property's value.
 */
package org.mule.module.netsuite.config;

import com.talbemex.webservices.platform.core_2013_2.holders.RecordRefExpressionHolder;
import com.talbemex.webservices.platform.messages_2013_2.holders.PreferencesExpressionHolder;

import org.mule.module.netsuite.processors.GetItemAvailabilityMessageProcessor;
import org.mule.security.oauth.config.AbstractDevkitBasedDefinitionParser;
import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.beans.factory.support.BeanDefinitionBuilder;
import org.springframework.beans.factory.xml.ParserContext;
import org.springframework.util.xml.DomUtils;
import org.w3c.dom.Element;

public class GetItemAvailabilityDefinitionParser extends AbstractDevkitBasedDefinitionParser {

    public BeanDefinition parse(Element element, ParserContext parserContext) {
        BeanDefinitionBuilder builder = BeanDefinitionBuilder.rootBeanDefinition(GetItemAvailabilityMessageProcessor.class.getName());
        // This name is the processor's constructor argument and ties the bean to the
        // getItemAvailability operation.
        builder.addConstructorArgValue("getItemAvailability");
        builder.setScope(BeanDefinition.SCOPE_PROTOTYPE);
        parseConfigRef(element, builder);
        // A record reference takes priority. The child element is consulted only when
        // parseObjectRef reports that no reference was found.
        if (!parseObjectRef(element, builder, "record", "record")) {
            // The inner definition describes a RecordRefExpressionHolder rather than the
            // processor, so the record's fields are kept as a separate bean that is nested in the
            // processor's definition.
            BeanDefinitionBuilder recordBuilder = BeanDefinitionBuilder.rootBeanDefinition(RecordRefExpressionHolder.class.getName());
            Element recordChildElement = DomUtils.getChildElementByTagName(element, "record");
            if (recordChildElement!= null) {
                parseProperty(recordBuilder, recordChildElement, "serialVersionUID", "serialVersionUID");
                parseProperty(recordBuilder, recordChildElement, "name", "name");
                parseProperty(recordBuilder, recordChildElement, "internalId", "internalId");
                parseProperty(recordBuilder, recordChildElement, "externalId", "externalId");
                parseProperty(recordBuilder, recordChildElement, "type", "type");
                // The record property is added only when a record child exists. An element that
                // has neither a reference nor a child leaves record unset on the processor.
                builder.addPropertyValue("record", recordBuilder.getBeanDefinition());
            }
        }
        // ifModifiedSince is a plain property read from the operation element itself, between the
        // two nested arguments.
        parseProperty(builder, element, "ifModifiedSince", "ifModifiedSince");
        // Preferences use the same reference-or-child fallback as record, with a
        // PreferencesExpressionHolder carrying the four flags.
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
        parseProperty(builder, element, "email", "email");
        parseProperty(builder, element, "password", "password");
        parseProperty(builder, element, "endpoint", "endpoint");
        parseProperty(builder, element, "account", "account");
        parseProperty(builder, element, "roleId", "roleId");
        parseProperty(builder, element, "connectionTimeout", "connectionTimeout");
        parseProperty(builder, element, "receiveTimeout", "receiveTimeout");

        // The definition is finalized only after all properties are added, so nothing added after
        // this point would reach the processor.
        BeanDefinition definition = builder.getBeanDefinition();
        setNoRecurseOnDefinition(definition);
        attachProcessorDefinition(parserContext, definition);
        return definition;
    }
}
