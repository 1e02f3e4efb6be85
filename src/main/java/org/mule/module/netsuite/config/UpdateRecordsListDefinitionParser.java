/*
 * Builds the Spring bean definition for an updateRecordsList operation on
 * UpdateRecordsListMessageProcessor. Its records list is read from record children as plain text.
 * Preferences and the login, endpoint, role and timeout attributes are then set, and the
 * definition is flagged, attached to the parser context and returned.
 */
package org.mule.module.netsuite.config;

import com.talbemex.webservices.platform.messages_2013_2.holders.PreferencesExpressionHolder;

import org.mule.module.netsuite.processors.UpdateRecordsListMessageProcessor;
import org.mule.security.oauth.config.AbstractDevkitBasedDefinitionParser;
import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.beans.factory.support.BeanDefinitionBuilder;
import org.springframework.beans.factory.xml.ParserContext;
import org.springframework.util.xml.DomUtils;
import org.w3c.dom.Element;

public class UpdateRecordsListDefinitionParser
    extends AbstractDevkitBasedDefinitionParser
{


    @Override
    public BeanDefinition parse(Element element, ParserContext parserContext) {
        BeanDefinitionBuilder bean = BeanDefinitionBuilder.rootBeanDefinition(UpdateRecordsListMessageProcessor.class.getName());
        bean.addConstructorArgValue("updateRecordsList");
        bean.setScope("prototype");
        parseConfigRef(element, bean);
        // Unlike the updateList and upsertList parsers, this call passes no default expression,
        // and its delegate handles no ref attribute or inner map, so each record is taken only as
        // text.
        parseListAndSetProperty(element, bean, "records", "records", "record", new ParseDelegate<String>() {

            // Each list entry is the record element's whole text content as a string.
            @Override
            public String parse(Element element) {
                return element.getTextContent();
            }

        });
        // Preferences come from a reference or else from a preferences child's four flag
        // attributes; with neither, the property stays unset.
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
        // Credential, endpoint, role and timeout attributes map directly onto properties of the
        // same names.
        parseProperty(bean, element, "email", "email");
        parseProperty(bean, element, "password", "password");
        parseProperty(bean, element, "endpoint", "endpoint");
        parseProperty(bean, element, "account", "account");
        parseProperty(bean, element, "roleId", "roleId");
        parseProperty(bean, element, "connectionTimeout", "connectionTimeout");
        parseProperty(bean, element, "receiveTimeout", "receiveTimeout");
        BeanDefinition definition = bean.getBeanDefinition();
        // The built definition is flagged, then attached to the parser context, and that same
        // object is returned.
        setNoRecurseOnDefinition(definition);
        attachProcessorDefinition(parserContext, definition);
        return definition;
    }

}
