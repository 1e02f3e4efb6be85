/*
 * Builds the Spring bean definition for a GetConsolidatedExchangeRatesMessageProcessor from one
 * operation element in XML config. The parse method sets the operation name and scope and binds
 * the connector config. It then resolves three record-reference parameters and a preferences
 * block, each from an object reference or a nested child element, and copies seven flat connection
 * attributes. The finished definition is attached to the parser context and also returned.
 */
package org.mule.module.netsuite.config;

import com.talbemex.webservices.platform.core_2013_2.holders.RecordRefExpressionHolder;
import com.talbemex.webservices.platform.messages_2013_2.holders.PreferencesExpressionHolder;

import org.mule.module.netsuite.processors.GetConsolidatedExchangeRatesMessageProcessor;
import org.mule.security.oauth.config.AbstractDevkitBasedDefinitionParser;
import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.beans.factory.support.BeanDefinitionBuilder;
import org.springframework.beans.factory.xml.ParserContext;
import org.springframework.util.xml.DomUtils;
import org.w3c.dom.Element;

public class GetConsolidatedExchangeRatesDefinitionParser extends AbstractDevkitBasedDefinitionParser {

    @SuppressWarnings("unchecked")
    @Override
    public BeanDefinition parse(Element element, ParserContext parserContext) {
        BeanDefinitionBuilder builder = BeanDefinitionBuilder.rootBeanDefinition(GetConsolidatedExchangeRatesMessageProcessor.class.getName());
        builder.addConstructorArgValue("getConsolidatedExchangeRates");
        // Prototype scope makes Spring build a new processor for each lookup, so values parsed
        // from one element are never shared with another use.
        builder.setScope("prototype");
        this.parseConfigRef(element, builder);
        // The child element is looked at only when parseObjectRef returns false; when it returns
        // true, any nested period element is skipped.
        if (!this.parseObjectRef(element, builder, "period", "period")) {
            BeanDefinitionBuilder _recordRefBuilder = BeanDefinitionBuilder.rootBeanDefinition(RecordRefExpressionHolder.class.getName());
            // DomUtils gives the first direct child named period, or null when there is none.
            Element _recordRefChildElement = DomUtils.getChildElementByTagName(element, "period");
            // With no child element, period stays unset on the processor and the holder builder
            // created above is simply dropped.
            if (_recordRefChildElement != null) {
                this.parseProperty(_recordRefBuilder, _recordRefChildElement, "serialVersionUID", "serialVersionUID");
                this.parseProperty(_recordRefBuilder, _recordRefChildElement, "name", "name");
                this.parseProperty(_recordRefBuilder, _recordRefChildElement, "internalId", "internalId");
                this.parseProperty(_recordRefBuilder, _recordRefChildElement, "externalId", "externalId");
                this.parseProperty(_recordRefBuilder, _recordRefChildElement, "type", "type");
                // The holder is stored as an inner bean definition, so it has no name of its own
                // in the context.
                builder.addPropertyValue("period", _recordRefBuilder.getBeanDefinition());
            }
        }
        // This follows the same choice as period, but the XML name is hyphenated (from-subsidiary)
        // while the bean property is camel case (fromSubsidiary). Keep both names in step with the
        // schema and the processor's setter.
        if (!this.parseObjectRef(element, builder, "from-subsidiary", "fromSubsidiary")) {
            BeanDefinitionBuilder _recordRefBuilder = BeanDefinitionBuilder.rootBeanDefinition(RecordRefExpressionHolder.class.getName());
            Element _recordRefChildElement = DomUtils.getChildElementByTagName(element, "from-subsidiary");
            if (_recordRefChildElement != null) {
                this.parseProperty(_recordRefBuilder, _recordRefChildElement, "serialVersionUID", "serialVersionUID");
                this.parseProperty(_recordRefBuilder, _recordRefChildElement, "name", "name");
                this.parseProperty(_recordRefBuilder, _recordRefChildElement, "internalId", "internalId");
                this.parseProperty(_recordRefBuilder, _recordRefChildElement, "externalId", "externalId");
                this.parseProperty(_recordRefBuilder, _recordRefChildElement, "type", "type");
                builder.addPropertyValue("fromSubsidiary", _recordRefBuilder.getBeanDefinition());
            }
        }
        // This mirrors the from-subsidiary branch and writes into toSubsidiary.
        if (!this.parseObjectRef(element, builder, "to-subsidiary", "toSubsidiary")) {
            BeanDefinitionBuilder _recordRefBuilder = BeanDefinitionBuilder.rootBeanDefinition(RecordRefExpressionHolder.class.getName());
            Element _recordRefChildElement = DomUtils.getChildElementByTagName(element, "to-subsidiary");
            if (_recordRefChildElement != null) {
                this.parseProperty(_recordRefBuilder, _recordRefChildElement, "serialVersionUID", "serialVersionUID");
                this.parseProperty(_recordRefBuilder, _recordRefChildElement, "name", "name");
                this.parseProperty(_recordRefBuilder, _recordRefChildElement, "internalId", "internalId");
                this.parseProperty(_recordRefBuilder, _recordRefChildElement, "externalId", "externalId");
                this.parseProperty(_recordRefBuilder, _recordRefChildElement, "type", "type");
                builder.addPropertyValue("toSubsidiary", _recordRefBuilder.getBeanDefinition());
            }
        }
        // Preferences use a different holder with four flags. Like the references, it stays unset
        // when parseObjectRef returns false and no preferences child exists.
        if (!this.parseObjectRef(element, builder, "preferences", "preferences")) {
            BeanDefinitionBuilder _preferencesBuilder = BeanDefinitionBuilder.rootBeanDefinition(PreferencesExpressionHolder.class.getName());
            Element _preferencesChildElement = DomUtils.getChildElementByTagName(element, "preferences");
            if (_preferencesChildElement != null) {
                this.parseProperty(_preferencesBuilder, _preferencesChildElement, "warningAsError", "warningAsError");
                this.parseProperty(_preferencesBuilder, _preferencesChildElement, "disableMandatoryCustomFieldValidation", "disableMandatoryCustomFieldValidation");
                this.parseProperty(_preferencesBuilder, _preferencesChildElement, "disableSystemNotesForCustomFields", "disableSystemNotesForCustomFields");
                this.parseProperty(_preferencesBuilder, _preferencesChildElement, "ignoreReadOnlyFields", "ignoreReadOnlyFields");
                builder.addPropertyValue("preferences", _preferencesBuilder.getBeanDefinition());
            }
        }
        // These attributes sit directly on the operation element, and each is copied under the
        // same name.
        this.parseProperty(builder, element, "email", "email");
        this.parseProperty(builder, element, "password", "password");
        this.parseProperty(builder, element, "endpoint", "endpoint");
        this.parseProperty(builder, element, "account", "account");
        this.parseProperty(builder, element, "roleId", "roleId");
        this.parseProperty(builder, element, "connectionTimeout", "connectionTimeout");
        this.parseProperty(builder, element, "receiveTimeout", "receiveTimeout");
        // The one definition object is adjusted, attached and returned, so the parser context and
        // the caller hold the same instance.
        BeanDefinition definition = builder.getBeanDefinition();
        setNoRecurseOnDefinition(definition);
        // Attaching comes after setNoRecurseOnDefinition, so the attached definition already
        // carries that change.
        attachProcessorDefinition(parserContext, definition);
        return definition;
    }

}
