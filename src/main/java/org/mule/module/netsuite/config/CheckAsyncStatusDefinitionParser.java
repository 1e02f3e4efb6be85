/*
 * Builds the Spring bean definition for CheckAsyncStatusMessageProcessor from a checkAsyncStatus
 * XML element. parse sets the job id from an attribute, resolves preferences first through
 * parseObjectRef and otherwise from a nested preferences child, and then copies the connection
 * settings. The prototype-scoped result is passed to attachProcessorDefinition and returned.
 */
package org.mule.module.netsuite.config;

import com.talbemex.webservices.platform.messages_2013_2.holders.PreferencesExpressionHolder;

import org.mule.module.netsuite.processors.CheckAsyncStatusMessageProcessor;
import org.mule.security.oauth.config.AbstractDevkitBasedDefinitionParser;
import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.beans.factory.support.BeanDefinitionBuilder;
import org.springframework.beans.factory.xml.ParserContext;
import org.springframework.util.xml.DomUtils;
import org.w3c.dom.Element;

public class CheckAsyncStatusDefinitionParser
    extends AbstractDevkitBasedDefinitionParser
{
    @SuppressWarnings("rawtypes")
    @Override
    public BeanDefinition parse(Element element, ParserContext parserContext) {
        BeanDefinitionBuilder bean = BeanDefinitionBuilder.rootBeanDefinition(CheckAsyncStatusMessageProcessor.class.getName());
        // The literal "checkAsyncStatus" is passed as the constructor argument, and prototype
        // scope means a new processor for each bean request.
        bean.addConstructorArgValue("checkAsyncStatus");
        bean.setScope("prototype");
        parseConfigRef(element, bean);
        // jobId is the single operation-specific attribute and is copied as is onto the property
        // of the same name.
        parseProperty(bean, element, "jobId", "jobId");
        // A nested preferences child is read only when parseObjectRef returns false; if that child
        // is missing, preferences stays unset.
        if (!parseObjectRef(element, bean, "preferences", "preferences")) {
            BeanDefinitionBuilder preferencesHolderBuilder = BeanDefinitionBuilder.rootBeanDefinition(PreferencesExpressionHolder.class.getName());
            Element nestedFieldElement = DomUtils.getChildElementByTagName(element, "preferences");
            if (nestedFieldElement!= null) {
                // The four preference attributes are copied onto a separate
                // PreferencesExpressionHolder definition, which becomes the processor's
                // preferences property.
                parseProperty(preferencesHolderBuilder, nestedFieldElement, "warningAsError", "warningAsError");
                parseProperty(preferencesHolderBuilder, nestedFieldElement, "disableMandatoryCustomFieldValidation", "disableMandatoryCustomFieldValidation");
                parseProperty(preferencesHolderBuilder, nestedFieldElement, "disableSystemNotesForCustomFields", "disableSystemNotesForCustomFields");
                parseProperty(preferencesHolderBuilder, nestedFieldElement, "ignoreReadOnlyFields", "ignoreReadOnlyFields");
                bean.addPropertyValue("preferences", preferencesHolderBuilder.getBeanDefinition());
            }
        }
        // The credential and timeout attributes are copied last and straight onto the processor,
        // so they are independent of the preferences branch.
        parseProperty(bean, element, "email", "email");
        parseProperty(bean, element, "password", "password");
        parseProperty(bean, element, "endpoint", "endpoint");
        parseProperty(bean, element, "account", "account");
        parseProperty(bean, element, "roleId", "roleId");
        parseProperty(bean, element, "connectionTimeout", "connectionTimeout");
        parseProperty(bean, element, "receiveTimeout", "receiveTimeout");
        // The definition is built only after every property has been added, then passed through
        // setNoRecurseOnDefinition and attachProcessorDefinition.
        BeanDefinition definition = bean.getBeanDefinition();
        setNoRecurseOnDefinition(definition);
        attachProcessorDefinition(parserContext, definition);
        return definition;
    }
}
