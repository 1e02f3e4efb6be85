/*
 * Builds the Spring bean definition for an updateInviteeStatusList operation. The
 * inviteeStatusList property comes either from a list reference, with #[payload] passed as the
 * default, or from invitee-status-list children. An anonymous ParseDelegate turns each child into
 * an UpdateInviteeStatusReferenceExpressionHolder definition carrying an eventId and a
 * responseCode. Preferences and the login, endpoint, role and timeout attributes follow the same
 * pattern as the single-invitee parser. The definition is then flagged, attached to the parser
 * context and returned.
 */
package org.mule.module.netsuite.config;

import com.talbemex.webservices.platform.core_2013_2.holders.RecordRefExpressionHolder;
import com.talbemex.webservices.platform.core_2013_2.holders.UpdateInviteeStatusReferenceExpressionHolder;
import com.talbemex.webservices.platform.messages_2013_2.holders.PreferencesExpressionHolder;

import org.mule.module.netsuite.processors.UpdateInviteeStatusListMessageProcessor;
import org.mule.security.oauth.config.AbstractDevkitBasedDefinitionParser;
import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.beans.factory.support.BeanDefinitionBuilder;
import org.springframework.beans.factory.xml.ParserContext;
import org.springframework.util.xml.DomUtils;
import org.w3c.dom.Element;

public class UpdateInviteeStatusListDefinitionParser
    extends AbstractDevkitBasedDefinitionParser
{


    @Override
    public BeanDefinition parse(Element element, ParserContext parserContext) {
        BeanDefinitionBuilder bean = BeanDefinitionBuilder.rootBeanDefinition(UpdateInviteeStatusListMessageProcessor.class.getName());
        bean.addConstructorArgValue("updateInviteeStatusList");
        bean.setScope("prototype");
        parseConfigRef(element, bean);
        // Arguments are the property name, the wrapper and item tag names (both
        // invitee-status-list here), the default expression, and a delegate that turns one item
        // element into one list entry.
        parseListWithDefaultAndSetProperty(element, bean, "inviteeStatusList", "invitee-status-list", "invitee-status-list", "#[payload]", new ParseDelegate<BeanDefinition>() {

            // Receives one item element, so this element parameter shadows the outer one and every
            // lookup below is relative to the item.
            @Override
            public BeanDefinition parse(Element element) {
                // Unlike the other holders, this builder is given the Class object rather than its
                // name; either form yields a root bean definition.
                BeanDefinitionBuilder _inviteeStatusListBuilder = BeanDefinitionBuilder.rootBeanDefinition(UpdateInviteeStatusReferenceExpressionHolder.class);
                // Each item's eventId is either a reference on the item or a nested
                // RecordRefExpressionHolder from its event-id child; no default is passed, so an
                // item with neither gets no eventId property.
                if (!parseObjectRef(element, _inviteeStatusListBuilder, "event-id", "eventId")) {
                    BeanDefinitionBuilder _eventIdBuilder = BeanDefinitionBuilder.rootBeanDefinition(RecordRefExpressionHolder.class.getName());
                    Element _eventIdChildElement = DomUtils.getChildElementByTagName(element, "event-id");
                    if (_eventIdChildElement!= null) {
                        parseProperty(_eventIdBuilder, _eventIdChildElement, "serialVersionUID", "serialVersionUID");
                        parseProperty(_eventIdBuilder, _eventIdChildElement, "name", "name");
                        parseProperty(_eventIdBuilder, _eventIdChildElement, "internalId", "internalId");
                        parseProperty(_eventIdBuilder, _eventIdChildElement, "externalId", "externalId");
                        parseProperty(_eventIdBuilder, _eventIdChildElement, "type", "type");
                        _inviteeStatusListBuilder.addPropertyValue("eventId", _eventIdBuilder.getBeanDefinition());
                    }
                }
                // responseCode is a plain attribute of the item, copied as is.
                parseProperty(_inviteeStatusListBuilder, element, "responseCode", "responseCode");
                // The item's definition is returned to the list helper rather than set on the
                // outer bean.
                return _inviteeStatusListBuilder.getBeanDefinition();
            }

        });
        // Back on the outer element, preferences is built only when no reference is set and a
        // preferences child exists.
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
        // Login, endpoint, role and timeout attributes map one to one onto properties of the same
        // names.
        parseProperty(bean, element, "email", "email");
        parseProperty(bean, element, "password", "password");
        parseProperty(bean, element, "endpoint", "endpoint");
        parseProperty(bean, element, "account", "account");
        parseProperty(bean, element, "roleId", "roleId");
        parseProperty(bean, element, "connectionTimeout", "connectionTimeout");
        parseProperty(bean, element, "receiveTimeout", "receiveTimeout");
        BeanDefinition definition = bean.getBeanDefinition();
        // The finished definition is flagged with setNoRecurseOnDefinition and attached to the
        // parser context before being returned.
        setNoRecurseOnDefinition(definition);
        attachProcessorDefinition(parserContext, definition);
        return definition;
    }

}
