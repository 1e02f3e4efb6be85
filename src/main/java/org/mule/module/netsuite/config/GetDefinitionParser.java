/*
 * Builds the Spring bean definition for a GetMessageProcessor from one operation element. The base
 * reference defaults to #[payload] and can instead be given as a nested element. That element
 * holds four scalar fields and a map of specific fields, each read as its text content.
 * Preferences and the flat connection attributes follow, and the definition is attached and
 * returned.
 */
package org.mule.module.netsuite.config;

import com.talbemex.webservices.platform.messages_2013_2.holders.PreferencesExpressionHolder;

import org.mule.module.netsuite.api.holders.BaseRefTypeExpressionHolder;
import org.mule.module.netsuite.processors.GetMessageProcessor;
import org.mule.security.oauth.config.AbstractDevkitBasedDefinitionParser;
import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.beans.factory.support.BeanDefinitionBuilder;
import org.springframework.beans.factory.xml.ParserContext;
import org.springframework.util.xml.DomUtils;
import org.w3c.dom.Element;

public class GetDefinitionParser extends AbstractDevkitBasedDefinitionParser {

    @SuppressWarnings("unchecked")
    @Override
    public BeanDefinition parse(Element element, ParserContext parserContext) {
        BeanDefinitionBuilder builder = BeanDefinitionBuilder.rootBeanDefinition(GetMessageProcessor.class.getName());
        builder.addConstructorArgValue("get");
        builder.setScope("prototype");
        this.parseConfigRef(element, builder);
        // #[payload] is passed as the default. The base-ref child is parsed only when this call
        // returns false.
        if (!this.parseObjectRefWithDefault(element, builder, "base-ref", "baseRef", "#[payload]")) {
            BeanDefinitionBuilder _baseRefTypeHolderBuilder = BeanDefinitionBuilder.rootBeanDefinition(BaseRefTypeExpressionHolder.class.getName());
            Element _baseRefTypeHolderChildElement = DomUtils.getChildElementByTagName(element, "base-ref");
            // Without a base-ref child, baseRef stays unset, and the specific-fields map is not
            // read either.
            if (_baseRefTypeHolderChildElement != null) {
                // This holder lists type first, and it has no serialVersionUID entry, unlike the
                // record-reference holders elsewhere.
                this.parseProperty(_baseRefTypeHolderBuilder, _baseRefTypeHolderChildElement, "type", "type");
                this.parseProperty(_baseRefTypeHolderBuilder, _baseRefTypeHolderChildElement, "name", "name");
                this.parseProperty(_baseRefTypeHolderBuilder, _baseRefTypeHolderChildElement, "internalId", "internalId");
                this.parseProperty(_baseRefTypeHolderBuilder, _baseRefTypeHolderChildElement, "externalId", "externalId");
                // The map is stored under the property specificFields and is read from the
                // specific-fields and specific-field elements inside base-ref.
                this.parseMapAndSetProperty(_baseRefTypeHolderChildElement, _baseRefTypeHolderBuilder, "specificFields", "specific-fields", "specific-field", new ParseDelegate<String>() {


                    // Each specific-field element's value is its full text content, so nested text
                    // or whitespace inside the element is kept as it is.
                    public String parse(Element element) {
                        return element.getTextContent();
                    }

                }
                );
                // baseRef is set only after the map has been added, so the holder is complete when
                // its definition is taken.
                builder.addPropertyValue("baseRef", _baseRefTypeHolderBuilder.getBeanDefinition());
            }
        }
        // Preferences are resolved from a reference or, failing that, from a preferences child
        // with four flags.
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
        // The connection attributes are read directly from the operation element.
        this.parseProperty(builder, element, "email", "email");
        this.parseProperty(builder, element, "password", "password");
        this.parseProperty(builder, element, "endpoint", "endpoint");
        this.parseProperty(builder, element, "account", "account");
        this.parseProperty(builder, element, "roleId", "roleId");
        this.parseProperty(builder, element, "connectionTimeout", "connectionTimeout");
        this.parseProperty(builder, element, "receiveTimeout", "receiveTimeout");
        // The one definition object is adjusted, attached and returned.
        BeanDefinition definition = builder.getBeanDefinition();
        setNoRecurseOnDefinition(definition);
        attachProcessorDefinition(parserContext, definition);
        return definition;
    }

}
