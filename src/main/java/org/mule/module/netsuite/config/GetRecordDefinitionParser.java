/*
 * Builds a prototype Spring bean definition for GetRecordMessageProcessor from one XML element,
 * following the same steps as GetPostingTransactionSummaryDefinitionParser. The record reference
 * comes either from the helper, which is given a #[payload] default, or from an inline record-ref
 * child. Preferences and connection settings follow, and the definition is passed to base-class
 * helpers before it is returned.
 */
package org.mule.module.netsuite.config;

import com.talbemex.webservices.platform.core_2013_2.holders.RecordRefExpressionHolder;
import com.talbemex.webservices.platform.messages_2013_2.holders.PreferencesExpressionHolder;

import org.mule.module.netsuite.processors.GetRecordMessageProcessor;
import org.mule.security.oauth.config.AbstractDevkitBasedDefinitionParser;
import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.beans.factory.support.BeanDefinitionBuilder;
import org.springframework.beans.factory.xml.ParserContext;
import org.springframework.util.xml.DomUtils;
import org.w3c.dom.Element;

public class GetRecordDefinitionParser
    extends AbstractDevkitBasedDefinitionParser
{


    @Override
    public BeanDefinition parse(Element element, ParserContext parserContext) {
        BeanDefinitionBuilder builder = BeanDefinitionBuilder.rootBeanDefinition(GetRecordMessageProcessor.class.getName());
        // getRecord is the only constructor argument. Prototype scope gives each lookup its own
        // processor instance.
        builder.addConstructorArgValue("getRecord");
        builder.setScope("prototype");
        parseConfigRef(element, builder);
        // Unlike preferences, the record reference is looked up with #[payload] passed to the
        // helper as the default expression. The inline record-ref element is read only when the
        // helper returns false.
        if (!parseObjectRefWithDefault(element, builder, "record-ref", "recordRef", "#[payload]")) {
            BeanDefinitionBuilder _recordRefBuilder = BeanDefinitionBuilder.rootBeanDefinition(RecordRefExpressionHolder.class.getName());
            Element _recordRefChildElement = DomUtils.getChildElementByTagName(element, "record-ref");
            if (_recordRefChildElement!= null) {
                // These are the same five properties as each record-ref entry in the
                // posting-summary filters, but here they form a single reference rather than a
                // list.
                parseProperty(_recordRefBuilder, _recordRefChildElement, "serialVersionUID", "serialVersionUID");
                parseProperty(_recordRefBuilder, _recordRefChildElement, "name", "name");
                parseProperty(_recordRefBuilder, _recordRefChildElement, "internalId", "internalId");
                parseProperty(_recordRefBuilder, _recordRefChildElement, "externalId", "externalId");
                parseProperty(_recordRefBuilder, _recordRefChildElement, "type", "type");
                // Set only when the record-ref child exists; otherwise no recordRef property is
                // added here.
                builder.addPropertyValue("recordRef", _recordRefBuilder.getBeanDefinition());
            }
        }
        // Preferences are handled as in the posting-summary parser: a reference first, then four
        // flat flags from the child element.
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
        // Connection settings are copied straight onto the processor from the operation element.
        parseProperty(builder, element, "email", "email");
        parseProperty(builder, element, "password", "password");
        parseProperty(builder, element, "endpoint", "endpoint");
        parseProperty(builder, element, "account", "account");
        parseProperty(builder, element, "roleId", "roleId");
        parseProperty(builder, element, "connectionTimeout", "connectionTimeout");
        parseProperty(builder, element, "receiveTimeout", "receiveTimeout");
        // Taken only after all properties are set, so the helpers receive the complete definition.
        BeanDefinition definition = builder.getBeanDefinition();
        setNoRecurseOnDefinition(definition);
        attachProcessorDefinition(parserContext, definition);
        return definition;
    }

}
