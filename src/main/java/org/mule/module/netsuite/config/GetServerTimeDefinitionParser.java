/*
 * Maps a getServerTime element onto a prototype Spring bean definition for
 * GetServerTimeMessageProcessor, using only the config reference and the connection attributes.
 */
package org.mule.module.netsuite.config;

import org.mule.module.netsuite.processors.GetServerTimeMessageProcessor;
import org.mule.security.oauth.config.AbstractDevkitBasedDefinitionParser;
import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.beans.factory.support.BeanDefinitionBuilder;
import org.springframework.beans.factory.xml.ParserContext;
import org.w3c.dom.Element;

/**
 * Configuration definition parser for the "getServerTime" message processor
 */
public class GetServerTimeDefinitionParser
    extends AbstractDevkitBasedDefinitionParser
{


    public BeanDefinition parse(Element element, ParserContext parserContext) {
        BeanDefinitionBuilder builder = BeanDefinitionBuilder.rootBeanDefinition(GetServerTimeMessageProcessor.class.getName());
        // The operation name is the only constructor argument, added before any property values.
        builder.addConstructorArgValue("getServerTime");
        // Prototype scope gives each lookup of the definition a new processor instance.
        builder.setScope(BeanDefinition.SCOPE_PROTOTYPE);
        // Apart from the config reference, this operation takes no operation-specific values. The
        // seven calls below copy connection settings, each from an attribute to the property of
        // the same name.
        this.parseConfigRef(element, builder);
        this.parseProperty(builder, element, "email", "email");
        this.parseProperty(builder, element, "password", "password");
        this.parseProperty(builder, element, "endpoint", "endpoint");
        this.parseProperty(builder, element, "account", "account");
        this.parseProperty(builder, element, "roleId", "roleId");
        this.parseProperty(builder, element, "connectionTimeout", "connectionTimeout");
        this.parseProperty(builder, element, "receiveTimeout", "receiveTimeout");
        // These three steps must stay in this order: the definition is complete before it is
        // flagged and attached, and the same object is returned.
        BeanDefinition definition = builder.getBeanDefinition();
        setNoRecurseOnDefinition(definition);
        this.attachProcessorDefinition(parserContext, definition);
        return definition;
    }

}
