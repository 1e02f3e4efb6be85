/*
 * Produces the prototype-scoped bean definition for DetachRecordMessageProcessor, whose
 * constructor receives "detachRecord". Two record references, source and destination, are resolved
 * independently through the same pattern: parseObjectRef first, then an inline
 * RecordRefExpressionHolder built from the matching child element when that call returns false.
 * Preferences follow the same pattern with a PreferencesExpressionHolder. Connection settings are
 * copied straight from the operation element before the definition is attached and returned.
 */
package org.mule.module.netsuite.config;

import com.talbemex.webservices.platform.core_2013_2.holders.RecordRefExpressionHolder;
import com.talbemex.webservices.platform.messages_2013_2.holders.PreferencesExpressionHolder;

import org.mule.module.netsuite.processors.DetachRecordMessageProcessor;
import org.mule.security.oauth.config.AbstractDevkitBasedDefinitionParser;
import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.beans.factory.support.BeanDefinitionBuilder;
import org.springframework.beans.factory.xml.ParserContext;
import org.springframework.util.xml.DomUtils;
import org.w3c.dom.Element;

public class DetachRecordDefinitionParser
    extends AbstractDevkitBasedDefinitionParser
{


    public BeanDefinition parse(Element element, ParserContext parserContext) {
        BeanDefinitionBuilder builder = BeanDefinitionBuilder.rootBeanDefinition(DetachRecordMessageProcessor.class.getName());
        builder.addConstructorArgValue("detachRecord");
        builder.setScope("prototype");
        parseConfigRef(element, builder);
        // Source and destination use separate builders and separate child lookups, so one may come
        // from parseObjectRef while the other is built inline; each choice depends only on its own
        // parseObjectRef result.
        if (!parseObjectRef(element, builder, "source", "source")) {
            BeanDefinitionBuilder _sourceBuilder = BeanDefinitionBuilder.rootBeanDefinition(RecordRefExpressionHolder.class.getName());
            Element _sourceChildElement = DomUtils.getChildElementByTagName(element, "source");
            // Without a source child the source property stays unset; no empty holder is attached.
            if (_sourceChildElement!= null) {
                parseProperty(_sourceBuilder, _sourceChildElement, "serialVersionUID", "serialVersionUID");
                parseProperty(_sourceBuilder, _sourceChildElement, "name", "name");
                parseProperty(_sourceBuilder, _sourceChildElement, "internalId", "internalId");
                parseProperty(_sourceBuilder, _sourceChildElement, "externalId", "externalId");
                parseProperty(_sourceBuilder, _sourceChildElement, "type", "type");
                // The property name here has to match the one given to parseObjectRef above,
                // otherwise the reference path and the inline path would fill different
                // properties.
                builder.addPropertyValue("source", _sourceBuilder.getBeanDefinition());
            }
        }
        if (!parseObjectRef(element, builder, "destination", "destination")) {
            BeanDefinitionBuilder _destinationBuilder = BeanDefinitionBuilder.rootBeanDefinition(RecordRefExpressionHolder.class.getName());
            Element _destinationChildElement = DomUtils.getChildElementByTagName(element, "destination");
            // For example, a detach element with a destination child and parseObjectRef returning
            // false yields a destination holder filled via parseProperty from that child's name,
            // internalId, externalId and type, while source remains whatever its own branch
            // produced.
            if (_destinationChildElement!= null) {
                parseProperty(_destinationBuilder, _destinationChildElement, "serialVersionUID", "serialVersionUID");
                parseProperty(_destinationBuilder, _destinationChildElement, "name", "name");
                parseProperty(_destinationBuilder, _destinationChildElement, "internalId", "internalId");
                parseProperty(_destinationBuilder, _destinationChildElement, "externalId", "externalId");
                parseProperty(_destinationBuilder, _destinationChildElement, "type", "type");
                builder.addPropertyValue("destination", _destinationBuilder.getBeanDefinition());
            }
        }
        if (!parseObjectRef(element, builder, "preferences", "preferences")) {
            BeanDefinitionBuilder _preferencesBuilder = BeanDefinitionBuilder.rootBeanDefinition(PreferencesExpressionHolder.class.getName());
            Element _preferencesChildElement = DomUtils.getChildElementByTagName(element, "preferences");
            // Preferences follow the same rule: the first preferences child feeds the four flag
            // properties, and its absence leaves preferences unset.
            if (_preferencesChildElement!= null) {
                parseProperty(_preferencesBuilder, _preferencesChildElement, "warningAsError", "warningAsError");
                parseProperty(_preferencesBuilder, _preferencesChildElement, "disableMandatoryCustomFieldValidation", "disableMandatoryCustomFieldValidation");
                parseProperty(_preferencesBuilder, _preferencesChildElement, "disableSystemNotesForCustomFields", "disableSystemNotesForCustomFields");
                parseProperty(_preferencesBuilder, _preferencesChildElement, "ignoreReadOnlyFields", "ignoreReadOnlyFields");
                builder.addPropertyValue("preferences", _preferencesBuilder.getBeanDefinition());
            }
        }
        // Connection attributes are read from the detach element itself, not from any child.
        parseProperty(builder, element, "email", "email");
        parseProperty(builder, element, "password", "password");
        parseProperty(builder, element, "endpoint", "endpoint");
        parseProperty(builder, element, "account", "account");
        parseProperty(builder, element, "roleId", "roleId");
        parseProperty(builder, element, "connectionTimeout", "connectionTimeout");
        parseProperty(builder, element, "receiveTimeout", "receiveTimeout");
        BeanDefinition definition = builder.getBeanDefinition();
        setNoRecurseOnDefinition(definition);
        // The definition is flagged with setNoRecurseOnDefinition before attachProcessorDefinition
        // sees it, and that same object is the return value.
        attachProcessorDefinition(parserContext, definition);
        return definition;
    }

}
