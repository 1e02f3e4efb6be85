/*
 * Converts an add-record-objects XML element into a Spring bean definition for
 * AddRecordObjectsMessageProcessor, with the operation name addRecordObjects and prototype scope.
 * It reads the records list and the connection settings, then passes the finished definition to
 * the inherited helpers with the parser context.
 */
package org.mule.module.netsuite.config;

import org.mule.module.netsuite.processors.AddRecordObjectsMessageProcessor;
import org.mule.security.oauth.config.AbstractDevkitBasedDefinitionParser;
import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.beans.factory.support.BeanDefinitionBuilder;
import org.springframework.beans.factory.xml.ParserContext;
import org.w3c.dom.Element;

public class AddRecordObjectsDefinitionParser
    extends AbstractDevkitBasedDefinitionParser
{


    public BeanDefinition parse(Element element, ParserContext parserContext) {
        BeanDefinitionBuilder bean = BeanDefinitionBuilder.rootBeanDefinition(AddRecordObjectsMessageProcessor.class.getName());
        bean.addConstructorArgValue("addRecordObjects");
        bean.setScope("prototype");
        parseConfigRef(element, bean);
        // Unlike the other list operations here, records has no default value, and each entry is
        // simply a record child's text content, with no ref form and no map form.
        parseListAndSetProperty(element, bean, "records", "records", "record", new ParseDelegate<String>() {


            public String parse(Element element) {
                return element.getTextContent();
            }

        });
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
