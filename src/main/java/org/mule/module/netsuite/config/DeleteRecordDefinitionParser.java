/*
 * Turns a delete-record XML element into a prototype-scoped Spring bean definition for
 * DeleteRecordMessageProcessor, built with the operation name "deleteRecord". The record reference
 * and the preferences each come from whatever parseObjectRef sets or, when it returns false, from
 * a nested child element whose attributes fill an expression-holder definition. Connection
 * attributes are then copied as flat properties, and the finished definition is passed to
 * attachProcessorDefinition before being returned.
 */
package org.mule.module.netsuite.config;

import com.talbemex.webservices.platform.core_2013_2.holders.RecordRefExpressionHolder;
import com.talbemex.webservices.platform.messages_2013_2.holders.PreferencesExpressionHolder;

import org.mule.module.netsuite.processors.DeleteRecordMessageProcessor;
import org.mule.security.oauth.config.AbstractDevkitBasedDefinitionParser;
import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.beans.factory.support.BeanDefinitionBuilder;
import org.springframework.beans.factory.xml.ParserContext;
import org.springframework.util.xml.DomUtils;
import org.w3c.dom.Element;

public class DeleteRecordDefinitionParser
    extends AbstractDevkitBasedDefinitionParser
{


    public BeanDefinition parse(Element element, ParserContext parserContext) {
        BeanDefinitionBuilder builder = BeanDefinitionBuilder.rootBeanDefinition(DeleteRecordMessageProcessor.class.getName());
        builder.addConstructorArgValue("deleteRecord");
        // Prototype scope makes Spring create a fresh processor each time the bean is requested,
        // so separate lookups never share one instance.
        builder.setScope("prototype");
        parseConfigRef(element, builder);
        // The inline path runs only when parseObjectRef returns false; a true result leaves
        // recordRef to whatever that call set and skips the child element entirely.
        if (!parseObjectRef(element, builder, "record-ref", "recordRef")) {
            BeanDefinitionBuilder _recordRefBuilder = BeanDefinitionBuilder.rootBeanDefinition(RecordRefExpressionHolder.class.getName());
            Element _recordRefChildElement = DomUtils.getChildElementByTagName(element, "record-ref");
            // DomUtils returns the first record-ref child or null; with no child, recordRef is
            // left unset rather than set to an empty holder.
            if (_recordRefChildElement!= null) {
                parseProperty(_recordRefBuilder, _recordRefChildElement, "serialVersionUID", "serialVersionUID");
                parseProperty(_recordRefBuilder, _recordRefChildElement, "name", "name");
                parseProperty(_recordRefBuilder, _recordRefChildElement, "internalId", "internalId");
                parseProperty(_recordRefBuilder, _recordRefChildElement, "externalId", "externalId");
                parseProperty(_recordRefBuilder, _recordRefChildElement, "type", "type");
                builder.addPropertyValue("recordRef", _recordRefBuilder.getBeanDefinition());
            }
        }
        if (!parseObjectRef(element, builder, "preferences", "preferences")) {
            BeanDefinitionBuilder _preferencesBuilder = BeanDefinitionBuilder.rootBeanDefinition(PreferencesExpressionHolder.class.getName());
            Element _preferencesChildElement = DomUtils.getChildElementByTagName(element, "preferences");
            if (_preferencesChildElement!= null) {
                parseProperty(_preferencesBuilder, _preferencesChildElement, "warningAsError", "warningAsError");
                parseProperty(_preferencesBuilder, _preferencesChildElement, "disableMandatoryCustomFieldValidation", "disableMandatoryCustomFieldValidation");
                parseProperty(_preferencesBuilder, _preferencesChildElement, "disableSystemNotesForCustomFields", "disableSystemNotesForCustomFields");
                parseProperty(_preferencesBuilder, _preferencesChildElement, "ignoreReadOnlyFields", "ignoreReadOnlyFields");
                builder.addPropertyValue("preferences", _preferencesBuilder.getBeanDefinition());
            }
        }
        // These attributes are read from the operation element itself, each mapped to a same-named
        // property on the processor definition.
        parseProperty(builder, element, "email", "email");
        parseProperty(builder, element, "password", "password");
        parseProperty(builder, element, "endpoint", "endpoint");
        parseProperty(builder, element, "account", "account");
        parseProperty(builder, element, "roleId", "roleId");
        parseProperty(builder, element, "connectionTimeout", "connectionTimeout");
        parseProperty(builder, element, "receiveTimeout", "receiveTimeout");
        BeanDefinition definition = builder.getBeanDefinition();
        // The definition is completed and flagged before attachProcessorDefinition receives it
        // with the parser context, and the same object is returned to the caller.
        setNoRecurseOnDefinition(definition);
        attachProcessorDefinition(parserContext, definition);
        return definition;
    }

}
