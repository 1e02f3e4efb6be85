/*
 * Builds the Spring bean definition for a GetCurrentRateMessageProcessor from one operation
 * element. The rate filter is the only parameter that nests further: its holder carries two record
 * references of its own and an effective-date expression. Each of these is resolved from a
 * reference or a child element before the filter holder is attached to the processor. Preferences
 * and seven flat connection attributes follow, and the definition is attached to the parser
 * context and returned.
 */
package org.mule.module.netsuite.config;

import com.talbemex.webservices.platform.core_2013_2.holders.CurrencyRateFilterExpressionHolder;
import com.talbemex.webservices.platform.core_2013_2.holders.RecordRefExpressionHolder;
import com.talbemex.webservices.platform.messages_2013_2.holders.PreferencesExpressionHolder;

import org.mule.module.netsuite.processors.GetCurrentRateMessageProcessor;
import org.mule.security.oauth.config.AbstractDevkitBasedDefinitionParser;
import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.beans.factory.support.BeanDefinitionBuilder;
import org.springframework.beans.factory.xml.ParserContext;
import org.springframework.util.xml.DomUtils;
import org.w3c.dom.Element;

public class GetCurrentRateDefinitionParser extends AbstractDevkitBasedDefinitionParser {

    @SuppressWarnings("unchecked")
    @Override
    public BeanDefinition parse(Element element, ParserContext parserContext) {
        BeanDefinitionBuilder builder = BeanDefinitionBuilder.rootBeanDefinition(GetCurrentRateMessageProcessor.class.getName());
        builder.addConstructorArgValue("getCurrentRate");
        // Prototype scope makes Spring create a new processor per lookup, so the nested filter
        // holders are not shared between uses.
        builder.setScope("prototype");
        this.parseConfigRef(element, builder);
        // Unlike the plain parseObjectRef calls, this one passes #[payload] as a default value.
        // The nested rate-filter element is read only when the call returns false.
        if (!this.parseObjectRefWithDefault(element, builder, "rate-filter", "rateFilter", "#[payload]")) {
            BeanDefinitionBuilder _CurrencyRateFilterExpressionHolderBuilder = BeanDefinitionBuilder.rootBeanDefinition(CurrencyRateFilterExpressionHolder.class.getName());
            Element _CurrencyRateFilterExpressionHolderChildElement = DomUtils.getChildElementByTagName(element, "rate-filter");
            // Without a rate-filter child, rateFilter stays unset, and none of the inner
            // references or the effective date are read.
            if (_CurrencyRateFilterExpressionHolderChildElement != null) {
                // The inner lookups are made against the rate-filter element and the filter's own
                // builder, not the operation element. A base-currency placed directly on the
                // operation is therefore not seen here.
                if (!this.parseObjectRef(_CurrencyRateFilterExpressionHolderChildElement, _CurrencyRateFilterExpressionHolderBuilder, "base-currency", "baseCurrency")) {
                    BeanDefinitionBuilder _recordRefBuilder = BeanDefinitionBuilder.rootBeanDefinition(RecordRefExpressionHolder.class.getName());
                    Element _recordRefChildElement = DomUtils.getChildElementByTagName(_CurrencyRateFilterExpressionHolderChildElement, "base-currency");
                    if (_recordRefChildElement != null) {
                        this.parseProperty(_recordRefBuilder, _recordRefChildElement, "serialVersionUID", "serialVersionUID");
                        this.parseProperty(_recordRefBuilder, _recordRefChildElement, "name", "name");
                        this.parseProperty(_recordRefBuilder, _recordRefChildElement, "internalId", "internalId");
                        this.parseProperty(_recordRefBuilder, _recordRefChildElement, "externalId", "externalId");
                        this.parseProperty(_recordRefBuilder, _recordRefChildElement, "type", "type");
                        _CurrencyRateFilterExpressionHolderBuilder.addPropertyValue("baseCurrency", _recordRefBuilder.getBeanDefinition());
                    }
                }
                // This is the same pattern for from-currency, stored as fromCurrency on the filter
                // holder.
                if (!this.parseObjectRef(_CurrencyRateFilterExpressionHolderChildElement, _CurrencyRateFilterExpressionHolderBuilder, "from-currency", "fromCurrency")) {
                    BeanDefinitionBuilder _recordRefBuilder = BeanDefinitionBuilder.rootBeanDefinition(RecordRefExpressionHolder.class.getName());
                    Element _recordRefChildElement = DomUtils.getChildElementByTagName(_CurrencyRateFilterExpressionHolderChildElement, "from-currency");
                    if (_recordRefChildElement != null) {
                        this.parseProperty(_recordRefBuilder, _recordRefChildElement, "serialVersionUID", "serialVersionUID");
                        this.parseProperty(_recordRefBuilder, _recordRefChildElement, "name", "name");
                        this.parseProperty(_recordRefBuilder, _recordRefChildElement, "internalId", "internalId");
                        this.parseProperty(_recordRefBuilder, _recordRefChildElement, "externalId", "externalId");
                        this.parseProperty(_recordRefBuilder, _recordRefChildElement, "type", "type");
                        _CurrencyRateFilterExpressionHolderBuilder.addPropertyValue("fromCurrency", _recordRefBuilder.getBeanDefinition());
                    }
                }
                // The effective date comes only from the effectiveDate-ref attribute; there is no
                // child-element path for it.
                if (this.hasAttribute(_CurrencyRateFilterExpressionHolderChildElement, "effectiveDate-ref")) {
                    // A value that already starts with # is taken to be an expression and is
                    // passed on unchanged.
                    if (_CurrencyRateFilterExpressionHolderChildElement.getAttribute("effectiveDate-ref").startsWith("#")) {
                        _CurrencyRateFilterExpressionHolderBuilder.addPropertyValue("effectiveDate", _CurrencyRateFilterExpressionHolderChildElement.getAttribute("effectiveDate-ref"));
                    } else {
                        // Any other value is wrapped as a registry lookup. For example,
                        // effectiveDate-ref="today" becomes the string #[registry:today], while
                        // "#[payload]" stays as given.
                        _CurrencyRateFilterExpressionHolderBuilder.addPropertyValue("effectiveDate", ("#[registry:"+ _CurrencyRateFilterExpressionHolderChildElement.getAttribute("effectiveDate-ref")+"]"));
                    }
                }
                // The filter holder is attached only after all three of its parts are set, because
                // getBeanDefinition is taken from the finished builder.
                builder.addPropertyValue("rateFilter", _CurrencyRateFilterExpressionHolderBuilder.getBeanDefinition());
            }
        }
        // Preferences use the same four-flag holder as the other operations and stay unset when
        // neither a reference nor a child is present.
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
        // Connection attributes are read straight off the operation element, each under the same
        // name.
        this.parseProperty(builder, element, "email", "email");
        this.parseProperty(builder, element, "password", "password");
        this.parseProperty(builder, element, "endpoint", "endpoint");
        this.parseProperty(builder, element, "account", "account");
        this.parseProperty(builder, element, "roleId", "roleId");
        this.parseProperty(builder, element, "connectionTimeout", "connectionTimeout");
        this.parseProperty(builder, element, "receiveTimeout", "receiveTimeout");
        // The same definition object is adjusted, attached and returned.
        BeanDefinition definition = builder.getBeanDefinition();
        setNoRecurseOnDefinition(definition);
        attachProcessorDefinition(parserContext, definition);
        return definition;
    }

}
