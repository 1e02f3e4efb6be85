/*
 * Builds the Spring bean definition for an updateRecord operation on UpdateRecordMessageProcessor.
 * The record is described by a recordType attribute and an attributes map. That map is either a
 * reference, with #[payload] passed as the default, or is built from attribute child elements.
 * Preferences and the login, endpoint, role and timeout attributes follow, after which the
 * definition is flagged, attached to the parser context and returned.
 */
package org.mule.module.netsuite.config;

import com.talbemex.webservices.platform.messages_2013_2.holders.PreferencesExpressionHolder;

import org.mule.module.netsuite.processors.UpdateRecordMessageProcessor;
import org.mule.security.oauth.config.AbstractDevkitBasedDefinitionParser;
import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.beans.factory.support.BeanDefinitionBuilder;
import org.springframework.beans.factory.xml.ParserContext;
import org.springframework.util.xml.DomUtils;
import org.w3c.dom.Element;

public class UpdateRecordDefinitionParser
    extends AbstractDevkitBasedDefinitionParser
{


    @Override
    public BeanDefinition parse(Element element, ParserContext parserContext) {
        BeanDefinitionBuilder bean = BeanDefinitionBuilder.rootBeanDefinition(UpdateRecordMessageProcessor.class.getName());
        bean.addConstructorArgValue("updateRecord");
        bean.setScope("prototype");
        parseConfigRef(element, bean);
        // recordType is a plain attribute copied onto the property of the same name.
        parseProperty(bean, element, "recordType", "recordType");
        // Arguments are the property name, the wrapper tag, the entry tag, the default expression
        // and a delegate for entry values; how keys are taken from each attribute element is left
        // to the inherited helper.
        parseMapWithDefaultAndSetProperty(element, bean, "attributes", "attributes", "attribute", "#[payload]", new ParseDelegate<String>() {

            // Each map value is the entry element's text content as a plain string, so any nested
            // markup is flattened to its text.
            @Override
            public String parse(Element element) {
                return element.getTextContent();
            }

        });
        // The nested PreferencesExpressionHolder is built only when no preferences reference is
        // set and a preferences child element exists.
        if (!parseObjectRef(element, bean, "preferences", "preferences")) {
            BeanDefinitionBuilder _preferencesBuilder = BeanDefinitionBuilder.rootBeanDefinition(PreferencesExpressionHolder.class.getName());
            Element _preferencesChildElement = DomUtils.getChildElementByTagName(element, "preferences");
            if (_preferencesChildElement!= null) {
                parseProperty(_preferencesBuilder, _preferencesChildElement, "warningAsError", "warningAsError");
                parseProperty(_preferencesBuilder, _preferencesChildElement, "disableMandatoryCustomFieldValidation", "disableMandatoryCustomFieldValidation");
                parseProperty(_preferencesBuilder, _preferencesChildElement, "disableSystemNotesForCustomFields", "disableSystemNotesForCustomFields");
                parseProperty(_preferencesBuilder, _preferencesChildElement, "ignoreReadOnlyFields", "ignoreReadOnlyFields");
                bean.addPropertyValue("preferences", _preferencesBuilder.getBeanDefinition());
            }
        }
        // Login, endpoint, role and timeout attributes are copied one to one onto properties of
        // the same names.
        parseProperty(bean, element, "email", "email");
        parseProperty(bean, element, "password", "password");
        parseProperty(bean, element, "endpoint", "endpoint");
        parseProperty(bean, element, "account", "account");
        parseProperty(bean, element, "roleId", "roleId");
        parseProperty(bean, element, "connectionTimeout", "connectionTimeout");
        parseProperty(bean, element, "receiveTimeout", "receiveTimeout");
        BeanDefinition definition = bean.getBeanDefinition();
        setNoRecurseOnDefinition(definition);
        attachProcessorDefinition(parserContext, definition);
        return definition;
    }

}
