/*
 * Converts an async-delete-list-records XML element into a Spring bean definition for
 * AsyncDeleteListRecordsMessageProcessor, with the operation name asyncDeleteListRecords and
 * prototype scope. Each record child becomes a RecordRefExpressionHolder inner bean, and the list
 * of these definitions becomes the records property. The preferences and connection settings
 * follow before the definition is handed to the inherited helpers with the parser context.
 */
package org.mule.module.netsuite.config;

import com.talbemex.webservices.platform.core_2013_2.holders.RecordRefExpressionHolder;
import com.talbemex.webservices.platform.messages_2013_2.holders.PreferencesExpressionHolder;

import org.mule.module.netsuite.processors.AsyncDeleteListRecordsMessageProcessor;
import org.mule.security.oauth.config.AbstractDevkitBasedDefinitionParser;
import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.beans.factory.support.BeanDefinitionBuilder;
import org.springframework.beans.factory.xml.ParserContext;
import org.springframework.util.xml.DomUtils;
import org.w3c.dom.Element;

public class AsyncDeleteListRecordsDefinitionParser
    extends AbstractDevkitBasedDefinitionParser
{


    public BeanDefinition parse(Element element, ParserContext parserContext) {
        BeanDefinitionBuilder bean = BeanDefinitionBuilder.rootBeanDefinition(AsyncDeleteListRecordsMessageProcessor.class.getName());
        bean.addConstructorArgValue("asyncDeleteListRecords");
        bean.setScope("prototype");
        parseConfigRef(element, bean);
        // #[payload] is passed to the helper as the default for records. Each record child yields
        // one holder with serialVersionUID, name, internalId, externalId and type copied by
        // parseProperty.
        parseListWithDefaultAndSetProperty(element, bean, "records", "records", "record", "#[payload]", new ParseDelegate<BeanDefinition>() {


            public BeanDefinition parse(Element element) {
                // A fresh builder for each child keeps every list entry a separate definition, so
                // values from one record never carry over into the next.
                BeanDefinitionBuilder beanHolder = BeanDefinitionBuilder.rootBeanDefinition(RecordRefExpressionHolder.class);
                parseProperty(beanHolder, element, "serialVersionUID", "serialVersionUID");
                parseProperty(beanHolder, element, "name", "name");
                parseProperty(beanHolder, element, "internalId", "internalId");
                parseProperty(beanHolder, element, "externalId", "externalId");
                parseProperty(beanHolder, element, "type", "type");
                return beanHolder.getBeanDefinition();
            }

        });
        // preferences comes from a reference when parseObjectRef returns true. Otherwise it is
        // built from the first nested preferences child, copying the four flags into a
        // PreferencesExpressionHolder inner bean. If neither exists, preferences stays unset.
        if (!parseObjectRef(element, bean, "preferences", "preferences")) {
            BeanDefinitionBuilder beanHolder = BeanDefinitionBuilder.rootBeanDefinition(PreferencesExpressionHolder.class.getName());
            Element firstChildElement = DomUtils.getChildElementByTagName(element, "preferences");
            if (firstChildElement!= null) {
                parseProperty(beanHolder, firstChildElement, "warningAsError", "warningAsError");
                parseProperty(beanHolder, firstChildElement, "disableMandatoryCustomFieldValidation", "disableMandatoryCustomFieldValidation");
                parseProperty(beanHolder, firstChildElement, "disableSystemNotesForCustomFields", "disableSystemNotesForCustomFields");
                parseProperty(beanHolder, firstChildElement, "ignoreReadOnlyFields", "ignoreReadOnlyFields");
                bean.addPropertyValue("preferences", beanHolder.getBeanDefinition());
            }
        }
        // The connection settings are copied by parseProperty from the element under the same
        // names.
        parseProperty(bean, element, "email", "email");
        parseProperty(bean, element, "password", "password");
        parseProperty(bean, element, "endpoint", "endpoint");
        parseProperty(bean, element, "account", "account");
        parseProperty(bean, element, "roleId", "roleId");
        parseProperty(bean, element, "connectionTimeout", "connectionTimeout");
        parseProperty(bean, element, "receiveTimeout", "receiveTimeout");
        BeanDefinition definition = bean.getBeanDefinition();
        setNoRecurseOnDefinition(definition);
        attachProcessorDefinition(parserContext, definition);
        return definition;
    }

}
