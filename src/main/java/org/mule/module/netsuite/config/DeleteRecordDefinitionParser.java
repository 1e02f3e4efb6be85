package org.mule.module.netsuite.config;

import com.talbemex.webservices.platform.core_2013_2.holders.RecordRefExpressionHolder;
import com.talbemex.webservices.platform.messages_2013_2.holders.PreferencesExpressionHolder;

import org.mule.module.netsuite.processors.DeleteRecordMessageProcessor;
import org.mule.security.oauth.config.AbstractDevkitBasedDefinitionParser;
import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.beans.factory.support.BeanDefinitionBuilder;
import org.springframework.beans.factory.xml.ParserContext;
import org.springframework.util.xml.DomUtils;
import org.w3c.dom.Element;

/**
 * Parses the deleteRecord element into a prototype DeleteRecordMessageProcessor bean definition.
 * Each call to parse yields a new, independent definition.
 */
public class DeleteRecordDefinitionParser
    extends AbstractDevkitBasedDefinitionParser
{


    public BeanDefinition parse(Element element, ParserContext parserContext) {
        BeanDefinitionBuilder builder = BeanDefinitionBuilder.rootBeanDefinition(DeleteRecordMessageProcessor.class.getName());
        builder.addConstructorArgValue("deleteRecord");
        // Prototype scope means each lookup creates a new processor, so property values are not
        // shared between instances.
        builder.setScope("prototype");
        parseConfigRef(element, builder);
        // The XML name "record-ref" maps to the bean property "recordRef". The nested element is
        // read only when parseObjectRef returns false.
        if (!parseObjectRef(element, builder, "record-ref", "recordRef")) {
            BeanDefinitionBuilder targetbuilder = BeanDefinitionBuilder.rootBeanDefinition(RecordRefExpressionHolder.class.getName());
            // Only the first record-ref child is used. With no such child the result is null and
            // recordRef stays unset.
            Element obj = DomUtils.getChildElementByTagName(element, "record-ref");
            if (obj!= null) {
                parseProperty(targetbuilder, obj, "serialVersionUID", "serialVersionUID");
                parseProperty(targetbuilder, obj, "name", "name");
                parseProperty(targetbuilder, obj, "internalId", "internalId");
                parseProperty(targetbuilder, obj, "externalId", "externalId");
                parseProperty(targetbuilder, obj, "type", "type");
                builder.addPropertyValue("recordRef", targetbuilder.getBeanDefinition());
            }
        }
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
        // Connection settings are read from attributes of the operation element itself, not from a
        // child.
        parseProperty(builder, element, "email", "email");
        parseProperty(builder, element, "password", "password");
        parseProperty(builder, element, "endpoint", "endpoint");
        parseProperty(builder, element, "account", "account");
        parseProperty(builder, element, "roleId", "roleId");
        parseProperty(builder, element, "connectionTimeout", "connectionTimeout");
        parseProperty(builder, element, "receiveTimeout", "receiveTimeout");
        // Every property must be added before this line, because the definition is taken from the
        // builder here and then passed on.
        BeanDefinition definition = builder.getBeanDefinition();
        setNoRecurseOnDefinition(definition);
        attachProcessorDefinition(parserContext, definition);
        return definition;
    }

}
