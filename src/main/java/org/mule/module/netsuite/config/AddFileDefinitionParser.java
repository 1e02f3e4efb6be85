/*
 * Converts an add-file XML element of the NetSuite connector configuration into a Spring bean
 * definition for AddFileMessageProcessor. The single parse method fills one BeanDefinitionBuilder
 * in a fixed order: the configuration reference, the folder-id record reference, the attribute
 * map, the content reference, the file name, the preferences and then the connection settings.
 * Nested folder-id and preferences children become inner bean definitions of expression-holder
 * classes. The finished definition is then handed to the inherited helpers together with the
 * parser context.
 */
package org.mule.module.netsuite.config;

import com.talbemex.webservices.platform.core_2013_2.holders.RecordRefExpressionHolder;
import com.talbemex.webservices.platform.messages_2013_2.holders.PreferencesExpressionHolder;

import org.mule.module.netsuite.processors.AddFileMessageProcessor;
import org.mule.security.oauth.config.AbstractDevkitBasedDefinitionParser;
import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.beans.factory.support.BeanDefinitionBuilder;
import org.springframework.beans.factory.xml.ParserContext;
import org.springframework.util.xml.DomUtils;
import org.w3c.dom.Element;

public class AddFileDefinitionParser
    extends AbstractDevkitBasedDefinitionParser
{


    public BeanDefinition parse(Element element, ParserContext parserContext) {
        BeanDefinitionBuilder bean = BeanDefinitionBuilder.rootBeanDefinition(AddFileMessageProcessor.class.getName());
        // The operation name addFile is passed to the processor as its first constructor argument.
        bean.addConstructorArgValue("addFile");
        // Prototype scope makes the container create a new processor instance each time this bean
        // is requested, so separate uses do not share one instance.
        bean.setScope("prototype");
        parseConfigRef(element, bean);
        // When parseObjectRef returns false, folderId is built from a nested folder-id child
        // instead; if that child is also absent, folderId is left unset.
        if (!parseObjectRef(element, bean, "folder-id", "folderId")) {
            BeanDefinitionBuilder beanHolder = BeanDefinitionBuilder.rootBeanDefinition(RecordRefExpressionHolder.class.getName());
            // getChildElementByTagName returns only the first direct child with this tag, or null,
            // so any further folder-id children are ignored.
            Element firstChildElement = DomUtils.getChildElementByTagName(element, "folder-id");
            if (firstChildElement!= null) {
                parseProperty(beanHolder, firstChildElement, "serialVersionUID", "serialVersionUID");
                parseProperty(beanHolder, firstChildElement, "name", "name");
                parseProperty(beanHolder, firstChildElement, "internalId", "internalId");
                parseProperty(beanHolder, firstChildElement, "externalId", "externalId");
                parseProperty(beanHolder, firstChildElement, "type", "type");
                // The holder is stored as an inner bean definition, so the container creates it as
                // part of the processor rather than as a separately named bean.
                bean.addPropertyValue("folderId", beanHolder.getBeanDefinition());
            }
        }
        parseMapAndSetProperty(element, bean, "attributes", "attributes", "attribute", new ParseDelegate<String>() {


            public String parse(Element element) {
                return element.getTextContent();
            }

        });
        // content is set only when a content-ref attribute is present. A value that already starts
        // with # is passed through unchanged. Any other value is treated as a registry name and
        // wrapped, so content-ref="myStream" becomes the expression #[registry:myStream].
        if (hasAttribute(element, "content-ref")) {
            if (element.getAttribute("content-ref").startsWith("#")) {
                bean.addPropertyValue("content", element.getAttribute("content-ref"));
            } else {
                bean.addPropertyValue("content", ("#[registry:"+ element.getAttribute("content-ref")+ "]"));
            }
        }
        parseProperty(bean, element, "fileName", "fileName");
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
