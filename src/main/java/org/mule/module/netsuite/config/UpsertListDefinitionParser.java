/*
 * Builds the Spring bean definition for an upsertList operation on UpsertListMessageProcessor.
 * After the recordType attribute, the records list is taken from a reference, with #[payload]
 * passed as the default, or from record children. Each record child yields a bean reference, an
 * expression string, or a map of inner-record text values. Preferences and the login, endpoint,
 * role and timeout attributes follow the same pattern as the update parsers, and the definition is
 * flagged, attached and returned.
 */
package org.mule.module.netsuite.config;

import com.talbemex.webservices.platform.messages_2013_2.holders.PreferencesExpressionHolder;

import org.mule.module.netsuite.processors.UpsertListMessageProcessor;
import org.mule.security.oauth.config.AbstractDevkitBasedDefinitionParser;
import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.beans.factory.config.RuntimeBeanReference;
import org.springframework.beans.factory.support.BeanDefinitionBuilder;
import org.springframework.beans.factory.xml.ParserContext;
import org.springframework.util.xml.DomUtils;
import org.w3c.dom.Element;

public class UpsertListDefinitionParser
    extends AbstractDevkitBasedDefinitionParser
{


    @Override
    public BeanDefinition parse(Element element, ParserContext parserContext) {
        BeanDefinitionBuilder bean = BeanDefinitionBuilder.rootBeanDefinition(UpsertListMessageProcessor.class.getName());
        bean.addConstructorArgValue("upsertList");
        bean.setScope("prototype");
        parseConfigRef(element, bean);
        parseProperty(bean, element, "recordType", "recordType");
        // The list helper receives property name, wrapper tag, item tag, default expression and a
        // delegate that maps one record element to one list entry of varying type.
        parseListWithDefaultAndSetProperty(element, bean, "records", "records", "record", "#[payload]", new ParseDelegate<Object>() {

            @Override
            public Object parse(Element element) {
                // When a record carries a ref attribute, it wins and any inner-record children of
                // that record are ignored.
                if (element.hasAttribute("ref")) {
                    // A plain bean name becomes a RuntimeBeanReference resolved by Spring; a Mule
                    // expression is passed on unchanged as a string.
                    if (!isMuleExpression(element.getAttribute("ref"))) {
                        return new RuntimeBeanReference(element.getAttribute("ref"));
                    } else {
                        return element.getAttribute("ref");
                    }
                }
                // Without a ref, inner-record children form a map whose values are each child's
                // full text content.
                return parseMap(element, "inner-record", new ParseDelegate<String>() {

                    @Override
                    public String parse(Element element) {
                        return element.getTextContent();
                    }

                });
            }

        });
        // The nested preferences holder is built only when no reference is set and a preferences
        // child exists.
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
        // Login, endpoint, role and timeout attributes are copied onto properties of the same
        // names.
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
