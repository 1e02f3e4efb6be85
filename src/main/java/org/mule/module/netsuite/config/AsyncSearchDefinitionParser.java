/*
 * Turns one async-search XML element into a prototype bean definition for
 * AsyncSearchMessageProcessor and attaches it as a message processor. Unlike the list operations,
 * it has no nested children and no preferences. Every setting, from the search record type and
 * expression to paging and connection details, is copied from attributes of the element itself.
 */
package org.mule.module.netsuite.config;

import org.mule.module.netsuite.processors.AsyncSearchMessageProcessor;
import org.mule.security.oauth.config.AbstractDevkitBasedDefinitionParser;
import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.beans.factory.support.BeanDefinitionBuilder;
import org.springframework.beans.factory.xml.ParserContext;
import org.w3c.dom.Element;

/**
 * Registers a bean definition parser for handling <code><netsuite:async-search></code> elements.
 *
 */
public class AsyncSearchDefinitionParser
    extends AbstractDevkitBasedDefinitionParser
{


    @Override
    public BeanDefinition parse(Element element, ParserContext parserContext) {
        BeanDefinitionBuilder builder = BeanDefinitionBuilder.rootBeanDefinition(AsyncSearchMessageProcessor.class.getName());
        builder.addConstructorArgValue("asyncSearch");
        // Prototype scope makes each lookup produce a new processor instance.
        builder.setScope("prototype");
        parseConfigRef(element, builder);
        // Search settings are copied before the connection attributes; both go straight onto the
        // processor builder, with matching XML and property names.
        parseProperty(builder, element, "recordType", "recordType");
        parseProperty(builder, element, "expression", "expression");
        parseProperty(builder, element, "bodyFieldsOnly", "bodyFieldsOnly");
        parseProperty(builder, element, "returnSearchColumns", "returnSearchColumns");
        parseProperty(builder, element, "pageSize", "pageSize");
        parseProperty(builder, element, "email", "email");
        parseProperty(builder, element, "password", "password");
        parseProperty(builder, element, "endpoint", "endpoint");
        parseProperty(builder, element, "account", "account");
        parseProperty(builder, element, "roleId", "roleId");
        parseProperty(builder, element, "connectionTimeout", "connectionTimeout");
        parseProperty(builder, element, "receiveTimeout", "receiveTimeout");
        // The definition is complete only after every attribute above has been copied, which is
        // why attachment follows here.
        BeanDefinition definition = builder.getBeanDefinition();
        setNoRecurseOnDefinition(definition);
        attachProcessorDefinition(parserContext, definition);
        return definition;
    }

}
