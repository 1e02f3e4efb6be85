/*
 * Builds the prototype Spring bean definition for GetSavedSearchMessageProcessor from a
 * getSavedSearch element, maps each attribute to the bean property of the same name, and attaches
 * the result to the parser context.
 */
package org.mule.module.netsuite.config;

import org.mule.module.netsuite.processors.GetSavedSearchMessageProcessor;
import org.mule.security.oauth.config.AbstractDevkitBasedDefinitionParser;
import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.beans.factory.support.BeanDefinitionBuilder;
import org.springframework.beans.factory.xml.ParserContext;
import org.w3c.dom.Element;

/**
 * Configuration definition parser for the "getSavedSearch" message processor
 */
public class GetSavedSearchDefinitionParser
    extends AbstractDevkitBasedDefinitionParser
{


    public BeanDefinition parse(Element element, ParserContext parserContext) {
        BeanDefinitionBuilder builder = BeanDefinitionBuilder.rootBeanDefinition(GetSavedSearchMessageProcessor.class.getName());
        builder.addConstructorArgValue("getSavedSearch");
        builder.setScope(BeanDefinition.SCOPE_PROTOTYPE);
        this.parseConfigRef(element, builder);
        // The only operation-specific value is type, a plain attribute with no nested child
        // element; the rest are connection settings.
        this.parseProperty(builder, element, "type", "type");
        this.parseProperty(builder, element, "email", "email");
        this.parseProperty(builder, element, "password", "password");
        this.parseProperty(builder, element, "endpoint", "endpoint");
        this.parseProperty(builder, element, "account", "account");
        this.parseProperty(builder, element, "roleId", "roleId");
        this.parseProperty(builder, element, "connectionTimeout", "connectionTimeout");
        this.parseProperty(builder, element, "receiveTimeout", "receiveTimeout");
        // The definition is taken only after all properties are added. The no-recurse flag and the
        // attachment then act on that finished object before it is returned.
        BeanDefinition definition = builder.getBeanDefinition();
        setNoRecurseOnDefinition(definition);
        this.attachProcessorDefinition(parserContext, definition);
        return definition;
    }

}
