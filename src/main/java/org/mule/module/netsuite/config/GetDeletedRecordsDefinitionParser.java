/*
 * Converts one XML operation element into a Spring bean definition for
 * GetDeletedRecordsMessageProcessor. The single parse method fills a builder in a fixed order: the
 * operation name, the scope, the config reference, the query settings, an optional nested
 * preferences definition and then the connection settings. It then finalizes the definition,
 * attaches it through the parser context and returns it.
 */
package org.mule.module.netsuite.config;

import com.talbemex.webservices.platform.messages_2013_2.holders.PreferencesExpressionHolder;

import org.mule.module.netsuite.processors.GetDeletedRecordsMessageProcessor;
import org.mule.security.oauth.config.AbstractDevkitBasedDefinitionParser;
import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.beans.factory.support.BeanDefinitionBuilder;
import org.springframework.beans.factory.xml.ParserContext;
import org.springframework.util.xml.DomUtils;
import org.w3c.dom.Element;

public class GetDeletedRecordsDefinitionParser extends AbstractDevkitBasedDefinitionParser {

    public BeanDefinition parse(Element element, ParserContext parserContext) {
        BeanDefinitionBuilder builder = BeanDefinitionBuilder.rootBeanDefinition(GetDeletedRecordsMessageProcessor.class.getName());
        // The operation name is passed as the processor's only constructor argument.
        builder.addConstructorArgValue("getDeletedRecords");
        // Prototype scope makes Spring create a new processor instance on every request for this
        // bean instead of sharing one.
        builder.setScope(BeanDefinition.SCOPE_PROTOTYPE);
        parseConfigRef(element, builder);
        parseProperty(builder, element, "type", "type");
        parseProperty(builder, element, "whenExpression", "whenExpression");
        parseProperty(builder, element, "date1", "date1");
        parseProperty(builder, element, "date2", "date2");
        parseProperty(builder, element, "operator", "operator");
        // When parseObjectRef returns false, the preferences come from a nested preferences child
        // element instead. If that child is also missing, getChildElementByTagName returns null
        // and no preferences property is set.
        if (!parseObjectRef(element, builder, "preferences", "preferences")) {
            BeanDefinitionBuilder preferencesBuilder = BeanDefinitionBuilder.rootBeanDefinition(PreferencesExpressionHolder.class.getName());
            Element preferencesChildElement = DomUtils.getChildElementByTagName(element, "preferences");
            if (preferencesChildElement!= null) {
                parseProperty(preferencesBuilder, preferencesChildElement, "warningAsError", "warningAsError");
                parseProperty(preferencesBuilder, preferencesChildElement, "disableMandatoryCustomFieldValidation", "disableMandatoryCustomFieldValidation");
                parseProperty(preferencesBuilder, preferencesChildElement, "disableSystemNotesForCustomFields", "disableSystemNotesForCustomFields");
                parseProperty(preferencesBuilder, preferencesChildElement, "ignoreReadOnlyFields", "ignoreReadOnlyFields");
                // The nested definition is added only inside the null check, so the four flags are
                // never attached without their parent element.
                builder.addPropertyValue("preferences", preferencesBuilder.getBeanDefinition());
            }
        }
        // Each connection setting uses the same name for the attribute and the property, and is
        // read from the operation element itself rather than from a child.
        parseProperty(builder, element, "email", "email");
        parseProperty(builder, element, "password", "password");
        parseProperty(builder, element, "endpoint", "endpoint");
        parseProperty(builder, element, "account", "account");
        parseProperty(builder, element, "roleId", "roleId");
        parseProperty(builder, element, "connectionTimeout", "connectionTimeout");
        parseProperty(builder, element, "receiveTimeout", "receiveTimeout");

        BeanDefinition definition = builder.getBeanDefinition();
        setNoRecurseOnDefinition(definition);
        attachProcessorDefinition(parserContext, definition);
        return definition;
    }
}
