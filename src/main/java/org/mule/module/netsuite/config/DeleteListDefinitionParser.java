/*
 * Builds the Spring bean definition for DeleteListMessageProcessor from a deleteList XML element.
 * parse turns each record child under records into its own BaseRefTypeExpressionHolder definition
 * and collects them into the processor's records list. It then resolves optional preferences,
 * first through parseObjectRef and otherwise from a nested child, and copies the connection
 * settings. The prototype-scoped definition is attached as a processor and returned.
 */
package org.mule.module.netsuite.config;

import com.talbemex.webservices.platform.messages_2013_2.holders.PreferencesExpressionHolder;

import org.mule.module.netsuite.api.holders.BaseRefTypeExpressionHolder;
import org.mule.module.netsuite.processors.DeleteListMessageProcessor;
import org.mule.security.oauth.config.AbstractDevkitBasedDefinitionParser;
import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.beans.factory.support.BeanDefinitionBuilder;
import org.springframework.beans.factory.xml.ParserContext;
import org.springframework.util.xml.DomUtils;
import org.w3c.dom.Element;

public class DeleteListDefinitionParser
    extends AbstractDevkitBasedDefinitionParser
{
    @SuppressWarnings("rawtypes")
    @Override
    public BeanDefinition parse(Element element, ParserContext parserContext) {
        BeanDefinitionBuilder bean = BeanDefinitionBuilder.rootBeanDefinition(DeleteListMessageProcessor.class.getName());
        // The literal "deleteList" is the constructor argument, and prototype scope means a new
        // instance per bean request.
        bean.addConstructorArgValue("deleteList");
        bean.setScope("prototype");
        parseConfigRef(element, bean);
        // Each record child under records is handed to the delegate, and the definitions it
        // returns form the records list in element order.
        parseListAndSetProperty(element, bean, "records", "records", "record", (new ParseDelegate<BeanDefinition>() {
            public BeanDefinition parse(Element element) {
                // This local bean is a new builder for each record and hides the outer processor
                // builder of the same name, so properties set here go onto the record holder and
                // never onto the processor.
                BeanDefinitionBuilder bean = BeanDefinitionBuilder.rootBeanDefinition(BaseRefTypeExpressionHolder.class);
                parseProperty(bean, element, "type", "type");
                parseProperty(bean, element, "name", "name");
                parseProperty(bean, element, "internalId", "internalId");
                parseProperty(bean, element, "externalId", "externalId");
                // Within each record, specific-field children become that record's own
                // specificFields map, with values taken from each child's text content.
                parseMapAndSetProperty(element, bean, "specificFields", "specific-fields", "specific-field", (new ParseDelegate<String>() {
                    public String parse(Element element) {
                        return element.getTextContent();
                    }
                }));
                // The delegate returns a bean definition rather than an object, so Spring builds
                // each record holder together with the processor.
                return bean.getBeanDefinition();
            }
        }));
        // Preferences are read from a nested child only when parseObjectRef returns false; if that
        // child is missing, the property is left unset.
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
        // All properties, including the records list, are in place before the definition is built
        // and passed to attachProcessorDefinition.
        BeanDefinition definition = bean.getBeanDefinition();
        setNoRecurseOnDefinition(definition);
        attachProcessorDefinition(parserContext, definition);
        return definition;
    }
}
