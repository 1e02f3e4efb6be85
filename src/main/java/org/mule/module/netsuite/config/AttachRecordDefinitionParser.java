/*
 * Builds the Spring bean definition for AttachRecordMessageProcessor from an attachRecord XML
 * element. parse creates one prototype-scoped definition and resolves four record-reference
 * properties (source, destination, contact, role) plus optional preferences, each through the same
 * two-step pattern: parseObjectRef first, then a nested child element as the fallback. Each nested
 * record reference becomes a separate RecordRefExpressionHolder definition with the same five
 * properties. The connection settings follow, and the result is passed to
 * attachProcessorDefinition and returned.
 */
package org.mule.module.netsuite.config;

import com.talbemex.webservices.platform.core_2013_2.holders.RecordRefExpressionHolder;
import com.talbemex.webservices.platform.messages_2013_2.holders.PreferencesExpressionHolder;

import org.mule.module.netsuite.processors.AttachRecordMessageProcessor;
import org.mule.security.oauth.config.AbstractDevkitBasedDefinitionParser;
import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.beans.factory.support.BeanDefinitionBuilder;
import org.springframework.beans.factory.xml.ParserContext;
import org.springframework.util.xml.DomUtils;
import org.w3c.dom.Element;

public class AttachRecordDefinitionParser
    extends AbstractDevkitBasedDefinitionParser
{
    @SuppressWarnings("rawtypes")
    @Override
    public BeanDefinition parse(Element element, ParserContext parserContext) {
        BeanDefinitionBuilder bean = BeanDefinitionBuilder.rootBeanDefinition(AttachRecordMessageProcessor.class.getName());
        // The literal "attachRecord" is the processor's only constructor argument.
        bean.addConstructorArgValue("attachRecord");
        // Prototype scope gives each bean request its own processor instance.
        bean.setScope("prototype");
        parseConfigRef(element, bean);
        // The nested source child is consulted only when parseObjectRef returns false. A new
        // builder is created first, but it is attached only if DomUtils finds the child, so
        // leaving out both forms leaves source unset.
        if (!parseObjectRef(element, bean, "source", "source")) {
            BeanDefinitionBuilder sourceHolderBuilder = BeanDefinitionBuilder.rootBeanDefinition(RecordRefExpressionHolder.class.getName());
            Element nestedFieldElement = DomUtils.getChildElementByTagName(element, "source");
            if (nestedFieldElement!= null) {
                // Each attribute of the source child is copied onto the holder property of the
                // same name, five in all, from serialVersionUID to type.
                parseProperty(sourceHolderBuilder, nestedFieldElement, "serialVersionUID", "serialVersionUID");
                parseProperty(sourceHolderBuilder, nestedFieldElement, "name", "name");
                parseProperty(sourceHolderBuilder, nestedFieldElement, "internalId", "internalId");
                parseProperty(sourceHolderBuilder, nestedFieldElement, "externalId", "externalId");
                parseProperty(sourceHolderBuilder, nestedFieldElement, "type", "type");
                // The holder is added as a nested bean definition, so Spring builds it together
                // with the processor.
                bean.addPropertyValue("source", sourceHolderBuilder.getBeanDefinition());
            }
        }
        // Destination follows the same pattern as source but uses its own builder, so the two
        // holders stay separate definitions even when their attributes match.
        if (!parseObjectRef(element, bean, "destination", "destination")) {
            BeanDefinitionBuilder destinationHolderBuilder = BeanDefinitionBuilder.rootBeanDefinition(RecordRefExpressionHolder.class.getName());
            Element nestedFieldElement = DomUtils.getChildElementByTagName(element, "destination");
            if (nestedFieldElement!= null) {
                parseProperty(destinationHolderBuilder, nestedFieldElement, "serialVersionUID", "serialVersionUID");
                parseProperty(destinationHolderBuilder, nestedFieldElement, "name", "name");
                parseProperty(destinationHolderBuilder, nestedFieldElement, "internalId", "internalId");
                parseProperty(destinationHolderBuilder, nestedFieldElement, "externalId", "externalId");
                parseProperty(destinationHolderBuilder, nestedFieldElement, "type", "type");
                bean.addPropertyValue("destination", destinationHolderBuilder.getBeanDefinition());
            }
        }
        // Contact is resolved the same way, through a reference or a nested child carrying the
        // same five record-reference attributes.
        if (!parseObjectRef(element, bean, "contact", "contact")) {
            BeanDefinitionBuilder contactHolderBuilder = BeanDefinitionBuilder.rootBeanDefinition(RecordRefExpressionHolder.class.getName());
            Element nestedFieldElement = DomUtils.getChildElementByTagName(element, "contact");
            if (nestedFieldElement!= null) {
                parseProperty(contactHolderBuilder, nestedFieldElement, "serialVersionUID", "serialVersionUID");
                parseProperty(contactHolderBuilder, nestedFieldElement, "name", "name");
                parseProperty(contactHolderBuilder, nestedFieldElement, "internalId", "internalId");
                parseProperty(contactHolderBuilder, nestedFieldElement, "externalId", "externalId");
                parseProperty(contactHolderBuilder, nestedFieldElement, "type", "type");
                bean.addPropertyValue("contact", contactHolderBuilder.getBeanDefinition());
            }
        }
        // Role is the last record reference and uses the same fallback. Adding a new reference
        // property means repeating this whole block with its own builder and child tag name.
        if (!parseObjectRef(element, bean, "role", "role")) {
            BeanDefinitionBuilder roleHolderBuilder = BeanDefinitionBuilder.rootBeanDefinition(RecordRefExpressionHolder.class.getName());
            Element nestedFieldElement = DomUtils.getChildElementByTagName(element, "role");
            if (nestedFieldElement!= null) {
                parseProperty(roleHolderBuilder, nestedFieldElement, "serialVersionUID", "serialVersionUID");
                parseProperty(roleHolderBuilder, nestedFieldElement, "name", "name");
                parseProperty(roleHolderBuilder, nestedFieldElement, "internalId", "internalId");
                parseProperty(roleHolderBuilder, nestedFieldElement, "externalId", "externalId");
                parseProperty(roleHolderBuilder, nestedFieldElement, "type", "type");
                bean.addPropertyValue("role", roleHolderBuilder.getBeanDefinition());
            }
        }
        // Preferences use a different holder type, PreferencesExpressionHolder, and four
        // boolean-named attributes, but the same reference-first fallback.
        if (!parseObjectRef(element, bean, "preferences", "preferences")) {
            BeanDefinitionBuilder preferencesHolderBuilder = BeanDefinitionBuilder.rootBeanDefinition(PreferencesExpressionHolder.class.getName());
            Element nestedFieldElement = DomUtils.getChildElementByTagName(element, "preferences");
            if (nestedFieldElement!= null) {
                parseProperty(preferencesHolderBuilder, nestedFieldElement, "warningAsError", "warningAsError");
                parseProperty(preferencesHolderBuilder, nestedFieldElement, "disableMandatoryCustomFieldValidation", "disableMandatoryCustomFieldValidation");
                parseProperty(preferencesHolderBuilder, nestedFieldElement, "disableSystemNotesForCustomFields", "disableSystemNotesForCustomFields");
                parseProperty(preferencesHolderBuilder, nestedFieldElement, "ignoreReadOnlyFields", "ignoreReadOnlyFields");
                bean.addPropertyValue("preferences", preferencesHolderBuilder.getBeanDefinition());
            }
        }
        // The connection and credential settings are copied straight from the element's attributes
        // onto the processor's properties of the same names.
        parseProperty(bean, element, "email", "email");
        parseProperty(bean, element, "password", "password");
        parseProperty(bean, element, "endpoint", "endpoint");
        parseProperty(bean, element, "account", "account");
        parseProperty(bean, element, "roleId", "roleId");
        parseProperty(bean, element, "connectionTimeout", "connectionTimeout");
        parseProperty(bean, element, "receiveTimeout", "receiveTimeout");
        // The definition is taken only after all properties have been added, so every value parsed
        // above is included.
        BeanDefinition definition = bean.getBeanDefinition();
        setNoRecurseOnDefinition(definition);
        attachProcessorDefinition(parserContext, definition);
        return definition;
    }
}
