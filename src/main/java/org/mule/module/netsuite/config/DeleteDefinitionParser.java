/*
 * Builds the Spring bean definition for DeleteMessageProcessor from a delete XML element. parse
 * resolves the record to delete as a baseRef property, either through parseObjectRef or from a
 * nested base-ref child turned into a BaseRefTypeExpressionHolder definition that includes a map
 * of specific fields. Preferences use the same reference-or-nested fallback with
 * PreferencesExpressionHolder. The connection settings come last, and the prototype-scoped
 * definition is attached as a processor and returned.
 */
package org.mule.module.netsuite.config;

import com.talbemex.webservices.platform.messages_2013_2.holders.PreferencesExpressionHolder;

import org.mule.module.netsuite.api.holders.BaseRefTypeExpressionHolder;
import org.mule.module.netsuite.processors.DeleteMessageProcessor;
import org.mule.security.oauth.config.AbstractDevkitBasedDefinitionParser;
import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.beans.factory.support.BeanDefinitionBuilder;
import org.springframework.beans.factory.xml.ParserContext;
import org.springframework.util.xml.DomUtils;
import org.w3c.dom.Element;

public class DeleteDefinitionParser
    extends AbstractDevkitBasedDefinitionParser
{
    @SuppressWarnings("rawtypes")
    @Override
    public BeanDefinition parse(Element element, ParserContext parserContext) {
        BeanDefinitionBuilder bean = BeanDefinitionBuilder.rootBeanDefinition(DeleteMessageProcessor.class.getName());
        // The literal "delete" is the constructor argument, and prototype scope means each bean
        // request gets a new instance.
        bean.addConstructorArgValue("delete");
        bean.setScope("prototype");
        parseConfigRef(element, bean);
        // The XML name is base-ref while the bean property is baseRef, so both names must change
        // together if either is renamed. The nested child is read only when parseObjectRef returns
        // false.
        if (!parseObjectRef(element, bean, "base-ref", "baseRef")) {
            BeanDefinitionBuilder baseRefTypeHolderBuilder = BeanDefinitionBuilder.rootBeanDefinition(BaseRefTypeExpressionHolder.class.getName());
            Element nestedFieldElement = DomUtils.getChildElementByTagName(element, "base-ref");
            if (nestedFieldElement!= null) {
                // The type, name, internalId and externalId attributes are copied onto the
                // holder's properties of the same names.
                parseProperty(baseRefTypeHolderBuilder, nestedFieldElement, "type", "type");
                parseProperty(baseRefTypeHolderBuilder, nestedFieldElement, "name", "name");
                parseProperty(baseRefTypeHolderBuilder, nestedFieldElement, "internalId", "internalId");
                parseProperty(baseRefTypeHolderBuilder, nestedFieldElement, "externalId", "externalId");
                // specific-field entries under specific-fields become the holder's specificFields
                // map, with each value taken from the child's text content.
                parseMapAndSetProperty(nestedFieldElement, baseRefTypeHolderBuilder, "specificFields", "specific-fields", "specific-field", (new ParseDelegate<String>() {
                    public String parse(Element element) {
                        return element.getTextContent();
                    }
                }));
                // The holder definition is attached only when the base-ref child exists; otherwise
                // baseRef stays unset.
                bean.addPropertyValue("baseRef", baseRefTypeHolderBuilder.getBeanDefinition());
            }
        }
        // Preferences follow the same fallback: first a reference through parseObjectRef, then a
        // nested child, and if neither exists the property is left unset.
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
        parseProperty(bean, element, "email", "email");
        parseProperty(bean, element, "password", "password");
        parseProperty(bean, element, "endpoint", "endpoint");
        parseProperty(bean, element, "account", "account");
        parseProperty(bean, element, "roleId", "roleId");
        parseProperty(bean, element, "connectionTimeout", "connectionTimeout");
        parseProperty(bean, element, "receiveTimeout", "receiveTimeout");
        // The definition is taken only after all properties have been set, so the returned
        // definition carries them all.
        BeanDefinition definition = bean.getBeanDefinition();
        setNoRecurseOnDefinition(definition);
        attachProcessorDefinition(parserContext, definition);
        return definition;
    }
}
