/*
 * Builds the Spring bean definition for a GetCustomRecordMessageProcessor from one operation
 * element. The custom record reference defaults to #[payload] and can be given as a nested element
 * holding five fields. The preferences block and seven flat connection attributes follow. The
 * result is attached to the parser context and returned.
 */
package org.mule.module.netsuite.config;

import com.talbemex.webservices.platform.core_2013_2.holders.CustomRecordRefExpressionHolder;
import com.talbemex.webservices.platform.messages_2013_2.holders.PreferencesExpressionHolder;

import org.mule.module.netsuite.processors.GetCustomRecordMessageProcessor;
import org.mule.security.oauth.config.AbstractDevkitBasedDefinitionParser;
import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.beans.factory.support.BeanDefinitionBuilder;
import org.springframework.beans.factory.xml.ParserContext;
import org.springframework.util.xml.DomUtils;
import org.w3c.dom.Element;

public class GetCustomRecordDefinitionParser extends AbstractDevkitBasedDefinitionParser {

    @SuppressWarnings("unchecked")
    @Override
    public BeanDefinition parse(Element element, ParserContext parserContext) {
        BeanDefinitionBuilder builder = BeanDefinitionBuilder.rootBeanDefinition(GetCustomRecordMessageProcessor.class.getName());
        builder.addConstructorArgValue("getCustomRecord");
        // Prototype scope gives each lookup its own processor, with its own copy of the parsed
        // values.
        builder.setScope("prototype");
        this.parseConfigRef(element, builder);
        // #[payload] is passed as the default. The nested custom-record-ref element is only parsed
        // when this call returns false.
        if (!this.parseObjectRefWithDefault(element, builder, "custom-record-ref", "customRecordRef", "#[payload]")) {
            BeanDefinitionBuilder _customRecordRefHolderBuilder = BeanDefinitionBuilder.rootBeanDefinition(CustomRecordRefExpressionHolder.class.getName());
            Element _customRecordRefHolderChildElement = DomUtils.getChildElementByTagName(element, "custom-record-ref");
            // If no custom-record-ref child exists, customRecordRef stays unset and the holder
            // builder is discarded.
            if (_customRecordRefHolderChildElement != null) {
                this.parseProperty(_customRecordRefHolderBuilder, _customRecordRefHolderChildElement, "serialVersionUID", "serialVersionUID");
                this.parseProperty(_customRecordRefHolderBuilder, _customRecordRefHolderChildElement, "name", "name");
                this.parseProperty(_customRecordRefHolderBuilder, _customRecordRefHolderChildElement, "internalId", "internalId");
                this.parseProperty(_customRecordRefHolderBuilder, _customRecordRefHolderChildElement, "externalId", "externalId");
                // This holder takes typeId where the plain record-reference holders in the other
                // operations take type. A rename in the schema must follow that difference.
                this.parseProperty(_customRecordRefHolderBuilder, _customRecordRefHolderChildElement, "typeId", "typeId");
                // The holder is added as an inner bean definition under customRecordRef.
                builder.addPropertyValue("customRecordRef", _customRecordRefHolderBuilder.getBeanDefinition());
            }
        }
        // Preferences are resolved the same way: by reference first, otherwise from a preferences
        // child with four flags.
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
        // Flat connection attributes are copied under the same names from the operation element
        // itself.
        this.parseProperty(builder, element, "email", "email");
        this.parseProperty(builder, element, "password", "password");
        this.parseProperty(builder, element, "endpoint", "endpoint");
        this.parseProperty(builder, element, "account", "account");
        this.parseProperty(builder, element, "roleId", "roleId");
        this.parseProperty(builder, element, "connectionTimeout", "connectionTimeout");
        this.parseProperty(builder, element, "receiveTimeout", "receiveTimeout");
        // The definition is adjusted, then attached, then returned as the same object.
        BeanDefinition definition = builder.getBeanDefinition();
        setNoRecurseOnDefinition(definition);
        attachProcessorDefinition(parserContext, definition);
        return definition;
    }

}
