/*
 * Converts one XML operation element into a Spring bean definition for GetListMessageProcessor.
 * Besides the usual config reference and connection settings, it fills a references list from
 * child elements. Each entry is converted by a small delegate that returns an element's text.
 * Preferences follow the same pattern as in the other operation parsers: an object reference if
 * one is given, otherwise an inner definition built from a nested child element.
 */
package org.mule.module.netsuite.config;

import com.talbemex.webservices.platform.messages_2013_2.holders.PreferencesExpressionHolder;

import org.mule.module.netsuite.processors.GetListMessageProcessor;
import org.mule.security.oauth.config.AbstractDevkitBasedDefinitionParser;
import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.beans.factory.support.BeanDefinitionBuilder;
import org.springframework.beans.factory.xml.ParserContext;
import org.springframework.util.xml.DomUtils;
import org.w3c.dom.Element;

public class GetListDefinitionParser extends AbstractDevkitBasedDefinitionParser {

    public BeanDefinition parse(Element element, ParserContext parserContext) {
        BeanDefinitionBuilder builder = BeanDefinitionBuilder.rootBeanDefinition(GetListMessageProcessor.class.getName());
        // The operation name is the processor's only constructor argument.
        builder.addConstructorArgValue("getList");
        builder.setScope(BeanDefinition.SCOPE_PROTOTYPE);
        parseConfigRef(element, builder);

        // The references property is filled from reference entries inside a references wrapper,
        // with the delegate below converting each entry into a String.
        parseListAndSetProperty(element, builder, "references", "references", "reference", new ParseDelegate<String>() {
            // This element parameter shadows the outer one, so getTextContent reads the element
            // passed to the delegate, not the operation element. An entry whose text is 42 becomes
            // the string "42".
            public String parse(Element element) {
                return element.getTextContent();
            }
        });

        // Preferences fall back to a nested child only when no object reference is found. Without
        // either one, the property is left unset.
        if (!parseObjectRef(element, builder, "preferences", "preferences")) {
            BeanDefinitionBuilder preferencesBuilder = BeanDefinitionBuilder.rootBeanDefinition(PreferencesExpressionHolder.class.getName());
            Element preferencesChildElement = DomUtils.getChildElementByTagName(element, "preferences");
            if (preferencesChildElement != null) {
                parseProperty(preferencesBuilder, preferencesChildElement, "warningAsError", "warningAsError");
                parseProperty(preferencesBuilder, preferencesChildElement, "disableMandatoryCustomFieldValidation", "disableMandatoryCustomFieldValidation");
                parseProperty(preferencesBuilder, preferencesChildElement, "disableSystemNotesForCustomFields", "disableSystemNotesForCustomFields");
                parseProperty(preferencesBuilder, preferencesChildElement, "ignoreReadOnlyFields", "ignoreReadOnlyFields");
                builder.addPropertyValue("preferences", preferencesBuilder.getBeanDefinition());
            }
        }
        // Connection settings are read directly from the operation element after the nested
        // arguments, each using the same name on both sides of the mapping.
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
