package org.mule.module.netsuite.config;

import com.talbemex.webservices.platform.core_2013_2.holders.RecordRefExpressionHolder;
import com.talbemex.webservices.platform.messages_2013_2.holders.PreferencesExpressionHolder;

import org.mule.module.netsuite.processors.DetachRecordMessageProcessor;
import org.mule.security.oauth.config.AbstractDevkitBasedDefinitionParser;
import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.beans.factory.support.BeanDefinitionBuilder;
import org.springframework.beans.factory.xml.ParserContext;
import org.springframework.util.xml.DomUtils;
import org.w3c.dom.Element;

/**
 * Parses detachRecord, which needs two record refs, source and destination, plus optional
 * preferences.
 */
public class DetachRecordDefinitionParser
    extends AbstractDevkitBasedDefinitionParser
{


    public BeanDefinition parse(Element element, ParserContext parserContext) {
        BeanDefinitionBuilder builder = BeanDefinitionBuilder.rootBeanDefinition(DetachRecordMessageProcessor.class.getName());
        builder.addConstructorArgValue("detachRecord");
        builder.setScope("prototype");
        parseConfigRef(element, builder);
        // Source and destination each use their own holder builder, so their definitions stay
        // separate.
        if (!parseObjectRef(element, builder, "source", "source")) {
            BeanDefinitionBuilder targetbuilder = BeanDefinitionBuilder.rootBeanDefinition(RecordRefExpressionHolder.class.getName());
            // Only the first source child is used. Without one, the source property stays unset.
            Element obj = DomUtils.getChildElementByTagName(element, "source");
            if (obj!= null) {
                parseProperty(targetbuilder, obj, "serialVersionUID", "serialVersionUID");
                parseProperty(targetbuilder, obj, "name", "name");
                parseProperty(targetbuilder, obj, "internalId", "internalId");
                parseProperty(targetbuilder, obj, "externalId", "externalId");
                parseProperty(targetbuilder, obj, "type", "type");
                builder.addPropertyValue("source", targetbuilder.getBeanDefinition());
            }
        }
        if (!parseObjectRef(element, builder, "destination", "destination")) {
            BeanDefinitionBuilder targetbuilder = BeanDefinitionBuilder.rootBeanDefinition(RecordRefExpressionHolder.class.getName());
            // The tag lookup and the property name must agree. Swapping "source" and "destination"
            // in one block would swap the two records.
            Element obj = DomUtils.getChildElementByTagName(element, "destination");
            if (obj!= null) {
                parseProperty(targetbuilder, obj, "serialVersionUID", "serialVersionUID");
                parseProperty(targetbuilder, obj, "name", "name");
                parseProperty(targetbuilder, obj, "internalId", "internalId");
                parseProperty(targetbuilder, obj, "externalId", "externalId");
                parseProperty(targetbuilder, obj, "type", "type");
                builder.addPropertyValue("destination", targetbuilder.getBeanDefinition());
            }
        }
        // Preferences are optional in the same way: the nested element is read only when
        // parseObjectRef returns false.
        if (!parseObjectRef(element, builder, "preferences", "preferences")) {
            BeanDefinitionBuilder targetbuilder = BeanDefinitionBuilder.rootBeanDefinition(PreferencesExpressionHolder.class.getName());
            Element obj = DomUtils.getChildElementByTagName(element, "preferences");
            if (obj!= null) {
                parseProperty(targetbuilder, obj, "warningAsError", "warningAsError");
                parseProperty(targetbuilder, obj, "disableMandatoryCustomFieldValidation", "disableMandatoryCustomFieldValidation");
                parseProperty(targetbuilder, obj, "disableSystemNotesForCustomFields", "disableSystemNotesForCustomFields");
                parseProperty(targetbuilder, obj, "ignoreReadOnlyFields", "ignoreReadOnlyFields");
                builder.addPropertyValue("preferences", targetbuilder.getBeanDefinition());
            }
        }
        // Connection settings are plain attributes on the operation element.
        parseProperty(builder, element, "email", "email");
        parseProperty(builder, element, "password", "password");
        parseProperty(builder, element, "endpoint", "endpoint");
        parseProperty(builder, element, "account", "account");
        parseProperty(builder, element, "roleId", "roleId");
        parseProperty(builder, element, "connectionTimeout", "connectionTimeout");
        parseProperty(builder, element, "receiveTimeout", "receiveTimeout");
        // The definition is taken only after all properties are set.
        BeanDefinition definition = builder.getBeanDefinition();
        setNoRecurseOnDefinition(definition);
        attachProcessorDefinition(parserContext, definition);
        return definition;
    }

}
