/*
 * Builds the Spring bean definition for an updateInviteeStatus operation from its XML element. The
 * parse method fills an UpdateInviteeStatusMessageProcessor definition in a fixed order. First
 * comes an eventId that is either a reference, with #[payload] passed as the default, or a nested
 * RecordRefExpressionHolder built from an event-id child. Then come a plain status attribute and
 * optional preferences, again either a reference or a nested PreferencesExpressionHolder, followed
 * by the shared login, endpoint, role and timeout attributes. The finished definition is flagged,
 * attached to the parser context and returned.
 */
package org.mule.module.netsuite.config;

import com.talbemex.webservices.platform.core_2013_2.holders.RecordRefExpressionHolder;
import com.talbemex.webservices.platform.messages_2013_2.holders.PreferencesExpressionHolder;

import org.mule.module.netsuite.processors.UpdateInviteeStatusMessageProcessor;
import org.mule.security.oauth.config.AbstractDevkitBasedDefinitionParser;
import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.beans.factory.support.BeanDefinitionBuilder;
import org.springframework.beans.factory.xml.ParserContext;
import org.springframework.util.xml.DomUtils;
import org.w3c.dom.Element;

public class UpdateInviteeStatusDefinitionParser
    extends AbstractDevkitBasedDefinitionParser
{


    @Override
    public BeanDefinition parse(Element element, ParserContext parserContext) {
        BeanDefinitionBuilder bean = BeanDefinitionBuilder.rootBeanDefinition(UpdateInviteeStatusMessageProcessor.class.getName());
        bean.addConstructorArgValue("updateInviteeStatus");
        bean.setScope("prototype");
        parseConfigRef(element, bean);
        // The helper returns true when it has set eventId itself; only on false is a nested holder
        // built from the event-id child element.
        if (!parseObjectRefWithDefault(element, bean, "event-id", "eventId", "#[payload]")) {
            // Each nested field is read from the child element's attributes, not from the outer
            // element, and the holder becomes an inner bean definition set as eventId.
            BeanDefinitionBuilder _eventIdBuilder = BeanDefinitionBuilder.rootBeanDefinition(RecordRefExpressionHolder.class.getName());
            Element _eventIdChildElement = DomUtils.getChildElementByTagName(element, "event-id");
            // Without an event-id child, this branch adds no eventId property at all.
            if (_eventIdChildElement!= null) {
                parseProperty(_eventIdBuilder, _eventIdChildElement, "serialVersionUID", "serialVersionUID");
                parseProperty(_eventIdBuilder, _eventIdChildElement, "name", "name");
                parseProperty(_eventIdBuilder, _eventIdChildElement, "internalId", "internalId");
                parseProperty(_eventIdBuilder, _eventIdChildElement, "externalId", "externalId");
                parseProperty(_eventIdBuilder, _eventIdChildElement, "type", "type");
                bean.addPropertyValue("eventId", _eventIdBuilder.getBeanDefinition());
            }
        }
        // status is a plain attribute copied onto the property of the same name.
        parseProperty(bean, element, "status", "status");
        // Unlike eventId, preferences has no default value passed; the nested holder is built only
        // when no reference is set and a preferences child exists.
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
        // Credential, endpoint, role and timeout attributes are copied one to one onto properties
        // of the same names.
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
