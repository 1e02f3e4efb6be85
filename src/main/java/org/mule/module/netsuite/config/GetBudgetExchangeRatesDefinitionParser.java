/*
 * Maps a get-budget-exchange-rates XML element to a prototype-scoped bean definition for
 * GetBudgetExchangeRatesMessageProcessor, with "getBudgetExchangeRates" as its constructor
 * argument. Three record references (period, from-subsidiary, to-subsidiary) and the preferences
 * each go through the same two-step choice: parseObjectRef first, and only if it returns false an
 * inline expression-holder definition built from the matching child element. Connection attributes
 * are then copied as flat properties, and the definition is attached to the parser context and
 * returned.
 */
package org.mule.module.netsuite.config;

import com.talbemex.webservices.platform.core_2013_2.holders.RecordRefExpressionHolder;
import com.talbemex.webservices.platform.messages_2013_2.holders.PreferencesExpressionHolder;

import org.mule.module.netsuite.processors.GetBudgetExchangeRatesMessageProcessor;
import org.mule.security.oauth.config.AbstractDevkitBasedDefinitionParser;
import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.beans.factory.support.BeanDefinitionBuilder;
import org.springframework.beans.factory.xml.ParserContext;
import org.springframework.util.xml.DomUtils;
import org.w3c.dom.Element;

public class GetBudgetExchangeRatesDefinitionParser
    extends AbstractDevkitBasedDefinitionParser
{


    public BeanDefinition parse(Element element, ParserContext parserContext) {
        BeanDefinitionBuilder builder = BeanDefinitionBuilder.rootBeanDefinition(GetBudgetExchangeRatesMessageProcessor.class.getName());
        builder.addConstructorArgValue("getBudgetExchangeRates");
        builder.setScope("prototype");
        parseConfigRef(element, builder);
        // Each reference block owns its builder and child lookup, so period can come from
        // parseObjectRef while the subsidiaries are built inline, or any other mix.
        if (!parseObjectRef(element, builder, "period", "period")) {
            BeanDefinitionBuilder _periodBuilder = BeanDefinitionBuilder.rootBeanDefinition(RecordRefExpressionHolder.class.getName());
            Element _periodChildElement = DomUtils.getChildElementByTagName(element, "period");
            // No period child means no period property is added here; the processor definition
            // simply lacks it.
            if (_periodChildElement!= null) {
                parseProperty(_periodBuilder, _periodChildElement, "serialVersionUID", "serialVersionUID");
                parseProperty(_periodBuilder, _periodChildElement, "name", "name");
                parseProperty(_periodBuilder, _periodChildElement, "internalId", "internalId");
                parseProperty(_periodBuilder, _periodChildElement, "externalId", "externalId");
                parseProperty(_periodBuilder, _periodChildElement, "type", "type");
                builder.addPropertyValue("period", _periodBuilder.getBeanDefinition());
            }
        }
        // The XML names are hyphenated while the property names are camel case: "from-subsidiary"
        // is looked up in the document, but the value lands on "fromSubsidiary", the name that
        // both the parseObjectRef call and the addPropertyValue below use.
        if (!parseObjectRef(element, builder, "from-subsidiary", "fromSubsidiary")) {
            BeanDefinitionBuilder _fromSubsidiaryBuilder = BeanDefinitionBuilder.rootBeanDefinition(RecordRefExpressionHolder.class.getName());
            Element _fromSubsidiaryChildElement = DomUtils.getChildElementByTagName(element, "from-subsidiary");
            if (_fromSubsidiaryChildElement!= null) {
                parseProperty(_fromSubsidiaryBuilder, _fromSubsidiaryChildElement, "serialVersionUID", "serialVersionUID");
                parseProperty(_fromSubsidiaryBuilder, _fromSubsidiaryChildElement, "name", "name");
                parseProperty(_fromSubsidiaryBuilder, _fromSubsidiaryChildElement, "internalId", "internalId");
                parseProperty(_fromSubsidiaryBuilder, _fromSubsidiaryChildElement, "externalId", "externalId");
                parseProperty(_fromSubsidiaryBuilder, _fromSubsidiaryChildElement, "type", "type");
                builder.addPropertyValue("fromSubsidiary", _fromSubsidiaryBuilder.getBeanDefinition());
            }
        }
        // The tag passed here must match the child tag searched below; otherwise a to-subsidiary
        // child would be ignored and no holder built for it.
        if (!parseObjectRef(element, builder, "to-subsidiary", "toSubsidiary")) {
            BeanDefinitionBuilder _toSubsidiaryBuilder = BeanDefinitionBuilder.rootBeanDefinition(RecordRefExpressionHolder.class.getName());
            Element _toSubsidiaryChildElement = DomUtils.getChildElementByTagName(element, "to-subsidiary");
            // For example, with a to-subsidiary child present and parseObjectRef returning false
            // for it, parseProperty fills name, internalId, externalId and type from that child,
            // and the holder is set as toSubsidiary.
            if (_toSubsidiaryChildElement!= null) {
                parseProperty(_toSubsidiaryBuilder, _toSubsidiaryChildElement, "serialVersionUID", "serialVersionUID");
                parseProperty(_toSubsidiaryBuilder, _toSubsidiaryChildElement, "name", "name");
                parseProperty(_toSubsidiaryBuilder, _toSubsidiaryChildElement, "internalId", "internalId");
                parseProperty(_toSubsidiaryBuilder, _toSubsidiaryChildElement, "externalId", "externalId");
                parseProperty(_toSubsidiaryBuilder, _toSubsidiaryChildElement, "type", "type");
                builder.addPropertyValue("toSubsidiary", _toSubsidiaryBuilder.getBeanDefinition());
            }
        }
        if (!parseObjectRef(element, builder, "preferences", "preferences")) {
            BeanDefinitionBuilder _preferencesBuilder = BeanDefinitionBuilder.rootBeanDefinition(PreferencesExpressionHolder.class.getName());
            Element _preferencesChildElement = DomUtils.getChildElementByTagName(element, "preferences");
            // Preferences follow the same rule with a PreferencesExpressionHolder and its four
            // flag properties; a missing child leaves preferences unset.
            if (_preferencesChildElement!= null) {
                parseProperty(_preferencesBuilder, _preferencesChildElement, "warningAsError", "warningAsError");
                parseProperty(_preferencesBuilder, _preferencesChildElement, "disableMandatoryCustomFieldValidation", "disableMandatoryCustomFieldValidation");
                parseProperty(_preferencesBuilder, _preferencesChildElement, "disableSystemNotesForCustomFields", "disableSystemNotesForCustomFields");
                parseProperty(_preferencesBuilder, _preferencesChildElement, "ignoreReadOnlyFields", "ignoreReadOnlyFields");
                builder.addPropertyValue("preferences", _preferencesBuilder.getBeanDefinition());
            }
        }
        // These connection attributes are read from the operation element itself, not from any
        // child, each under its own property name.
        parseProperty(builder, element, "email", "email");
        parseProperty(builder, element, "password", "password");
        parseProperty(builder, element, "endpoint", "endpoint");
        parseProperty(builder, element, "account", "account");
        parseProperty(builder, element, "roleId", "roleId");
        parseProperty(builder, element, "connectionTimeout", "connectionTimeout");
        parseProperty(builder, element, "receiveTimeout", "receiveTimeout");
        BeanDefinition definition = builder.getBeanDefinition();
        // The definition is flagged before attachProcessorDefinition receives it, and the same
        // object is returned to the Spring parser.
        setNoRecurseOnDefinition(definition);
        attachProcessorDefinition(parserContext, definition);
        return definition;
    }

}
