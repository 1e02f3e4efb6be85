/*
 * Builds the Spring bean definition for a GetCustomizationIdsMessageProcessor from one operation
 * element. Its two operation parameters, type and includeInactives, are plain attributes, so
 * preferences are the only nested structure. The flat connection attributes follow, and the
 * definition is attached and returned.
 */
package org.mule.module.netsuite.config;

import com.talbemex.webservices.platform.messages_2013_2.holders.PreferencesExpressionHolder;

import org.mule.module.netsuite.processors.GetCustomizationIdsMessageProcessor;
import org.mule.security.oauth.config.AbstractDevkitBasedDefinitionParser;
import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.beans.factory.support.BeanDefinitionBuilder;
import org.springframework.beans.factory.xml.ParserContext;
import org.springframework.util.xml.DomUtils;
import org.w3c.dom.Element;

public class GetCustomizationIdsDefinitionParser extends AbstractDevkitBasedDefinitionParser {

    @SuppressWarnings("unchecked")
    @Override
    public BeanDefinition parse(Element element, ParserContext parserContext) {
        BeanDefinitionBuilder builder = BeanDefinitionBuilder.rootBeanDefinition(GetCustomizationIdsMessageProcessor.class.getName());
        builder.addConstructorArgValue("getCustomizationIds");
        builder.setScope("prototype");
        this.parseConfigRef(element, builder);
        // Both parameters are copied as raw attributes with no reference lookup, so each is set
        // only through parseProperty.
        this.parseProperty(builder, element, "type", "type");
        this.parseProperty(builder, element, "includeInactives", "includeInactives");
        // Preferences come from a reference when parseObjectRef returns true, or otherwise from a
        // preferences child. With neither, the property stays unset.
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
        // The connection attributes are copied under identical names.
        this.parseProperty(builder, element, "email", "email");
        this.parseProperty(builder, element, "password", "password");
        this.parseProperty(builder, element, "endpoint", "endpoint");
        this.parseProperty(builder, element, "account", "account");
        this.parseProperty(builder, element, "roleId", "roleId");
        this.parseProperty(builder, element, "connectionTimeout", "connectionTimeout");
        this.parseProperty(builder, element, "receiveTimeout", "receiveTimeout");
        // The same object is adjusted, attached and returned.
        BeanDefinition definition = builder.getBeanDefinition();
        setNoRecurseOnDefinition(definition);
        attachProcessorDefinition(parserContext, definition);
        return definition;
    }

}
