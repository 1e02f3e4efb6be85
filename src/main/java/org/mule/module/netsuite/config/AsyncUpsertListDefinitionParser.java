/*
 * Turns an asyncUpsertList XML element into a Spring bean definition for
 * AsyncUpsertListMessageProcessor. parse builds one prototype-scoped definition and fills it from
 * the element in a fixed order: the config reference, the record type, a list of record attribute
 * entries, optional preferences, and then the connection settings. Nested preferences become their
 * own PreferencesExpressionHolder definition, which is set as a property of the processor. The
 * finished definition goes through setNoRecurseOnDefinition and attachProcessorDefinition before
 * it is returned.
 */
package org.mule.module.netsuite.config;

import com.talbemex.webservices.platform.messages_2013_2.holders.PreferencesExpressionHolder;

import org.mule.module.netsuite.processors.AsyncUpsertListMessageProcessor;
import org.mule.security.oauth.config.AbstractDevkitBasedDefinitionParser;
import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.beans.factory.config.RuntimeBeanReference;
import org.springframework.beans.factory.support.BeanDefinitionBuilder;
import org.springframework.beans.factory.xml.ParserContext;
import org.springframework.util.xml.DomUtils;
import org.w3c.dom.Element;

public class AsyncUpsertListDefinitionParser
    extends AbstractDevkitBasedDefinitionParser
{
    @SuppressWarnings("rawtypes")
    @Override
    public BeanDefinition parse(Element element, ParserContext parserContext) {
        BeanDefinitionBuilder bean = BeanDefinitionBuilder.rootBeanDefinition(AsyncUpsertListMessageProcessor.class.getName());
        // The processor gets the literal "asyncUpsertList" as its only constructor argument.
        bean.addConstructorArgValue("asyncUpsertList");
        // Prototype scope makes Spring create a new processor instance each time the bean is
        // requested, so instances are never shared between uses.
        bean.setScope("prototype");
        parseConfigRef(element, bean);
        parseProperty(bean, element, "recordType", "recordType");
        // The delegate below turns each records-attribute child into one list entry, and
        // "#[payload]" is passed as the default argument for the recordsAttributes property.
        parseListWithDefaultAndSetProperty(element, bean, "recordsAttributes", "records-attributes", "records-attribute", "#[payload]", (new ParseDelegate<Object>() {
            public Object parse(Element element) {
                if (element.hasAttribute("ref")) {
                    // If isMuleExpression rejects the ref value, it becomes a RuntimeBeanReference
                    // that Spring resolves to the bean of that name; if it accepts the value, the
                    // raw string is kept as is.
                    if (!isMuleExpression(element.getAttribute("ref"))) {
                        return new RuntimeBeanReference(element.getAttribute("ref"));
                    } else {
                        return element.getAttribute("ref");
                    }
                } else {
                    // Without a ref attribute, the entry is a map built from
                    // inner-records-attribute children, and each value is that child's text
                    // content.
                    return parseMap(element, "inner-records-attribute", (new ParseDelegate<String>() {
                        public String parse(Element element) {
                            return element.getTextContent();
                        }
                    }));
                }
            }
        }));
        // Preferences are read from a nested child only when parseObjectRef returns false; if
        // there is no preferences child either, the property stays unset.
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
        // Every property is added before the definition is taken from the builder, so the returned
        // definition carries all the values parsed above.
        BeanDefinition definition = bean.getBeanDefinition();
        setNoRecurseOnDefinition(definition);
        attachProcessorDefinition(parserContext, definition);
        return definition;
    }
}
