/*
 * Builds the bean definition for DeleteRecordsListMessageProcessor from its XML element, with
 * "deleteRecordsList" as the constructor argument and prototype scope. Unlike the single-record
 * delete, the records to remove come through parseListAndSetProperty, which is given an anonymous
 * ParseDelegate that turns each element it hands over into a RecordRefExpressionHolder definition.
 * Preferences and connection attributes are handled the same way as in the other operation
 * parsers.
 */
package org.mule.module.netsuite.config;

import com.talbemex.webservices.platform.core_2013_2.holders.RecordRefExpressionHolder;
import com.talbemex.webservices.platform.messages_2013_2.holders.PreferencesExpressionHolder;

import org.mule.module.netsuite.processors.DeleteRecordsListMessageProcessor;
import org.mule.security.oauth.config.AbstractDevkitBasedDefinitionParser;
import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.beans.factory.support.BeanDefinitionBuilder;
import org.springframework.beans.factory.xml.ParserContext;
import org.springframework.util.xml.DomUtils;
import org.w3c.dom.Element;

public class DeleteRecordsListDefinitionParser
    extends AbstractDevkitBasedDefinitionParser
{


    public BeanDefinition parse(Element element, ParserContext parserContext) {
        BeanDefinitionBuilder builder = BeanDefinitionBuilder.rootBeanDefinition(DeleteRecordsListMessageProcessor.class.getName());
        builder.addConstructorArgValue("deleteRecordsList");
        builder.setScope("prototype");
        parseConfigRef(element, builder);
        // The arguments name the wrapper element "records", the target property "records" and the
        // item tag "record"; the delegate decides how each item becomes a bean definition.
        parseListAndSetProperty(element, builder, "records", "records", "record", new ParseDelegate<BeanDefinition>() {

            // Here element is the delegate's own parameter, which shadows the outer operation
            // element, so attributes are read from the item and not from the enclosing tag.
            public BeanDefinition parse(Element element) {
                BeanDefinitionBuilder beanBuilder = BeanDefinitionBuilder.rootBeanDefinition(RecordRefExpressionHolder.class);
                parseProperty(beanBuilder, element, "serialVersionUID", "serialVersionUID");
                parseProperty(beanBuilder, element, "name", "name");
                parseProperty(beanBuilder, element, "internalId", "internalId");
                parseProperty(beanBuilder, element, "externalId", "externalId");
                parseProperty(beanBuilder, element, "type", "type");
                // Each call starts a new builder, so no two items share property values.
                return beanBuilder.getBeanDefinition();
            }

        }
        );
        // Preferences come from parseObjectRef when it returns true; otherwise a
        // PreferencesExpressionHolder is filled from the first preferences child, and nothing is
        // set if that child is absent.
        if (!parseObjectRef(element, builder, "preferences", "preferences")) {
            BeanDefinitionBuilder _preferencesBuilder = BeanDefinitionBuilder.rootBeanDefinition(PreferencesExpressionHolder.class.getName());
            Element _preferencesChildElement = DomUtils.getChildElementByTagName(element, "preferences");
            if (_preferencesChildElement!= null) {
                parseProperty(_preferencesBuilder, _preferencesChildElement, "warningAsError", "warningAsError");
                parseProperty(_preferencesBuilder, _preferencesChildElement, "disableMandatoryCustomFieldValidation", "disableMandatoryCustomFieldValidation");
                parseProperty(_preferencesBuilder, _preferencesChildElement, "disableSystemNotesForCustomFields", "disableSystemNotesForCustomFields");
                parseProperty(_preferencesBuilder, _preferencesChildElement, "ignoreReadOnlyFields", "ignoreReadOnlyFields");
                builder.addPropertyValue("preferences", _preferencesBuilder.getBeanDefinition());
            }
        }
        parseProperty(builder, element, "email", "email");
        parseProperty(builder, element, "password", "password");
        parseProperty(builder, element, "endpoint", "endpoint");
        parseProperty(builder, element, "account", "account");
        parseProperty(builder, element, "roleId", "roleId");
        parseProperty(builder, element, "connectionTimeout", "connectionTimeout");
        parseProperty(builder, element, "receiveTimeout", "receiveTimeout");
        // getBeanDefinition is called once all properties are added; the resulting object is
        // flagged, handed to attachProcessorDefinition and returned.
        BeanDefinition definition = builder.getBeanDefinition();
        setNoRecurseOnDefinition(definition);
        attachProcessorDefinition(parserContext, definition);
        return definition;
    }

}
