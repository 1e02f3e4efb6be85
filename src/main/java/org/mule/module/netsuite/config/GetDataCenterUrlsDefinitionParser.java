/*
 * Builds the Spring bean definition for a GetDataCenterUrlsMessageProcessor, copying only flat
 * attributes from the operation element with no nested holders. The definition is attached to the
 * parser context and returned.
 */
package org.mule.module.netsuite.config;

import org.mule.module.netsuite.processors.GetDataCenterUrlsMessageProcessor;
import org.mule.security.oauth.config.AbstractDevkitBasedDefinitionParser;
import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.beans.factory.support.BeanDefinitionBuilder;
import org.springframework.beans.factory.xml.ParserContext;
import org.w3c.dom.Element;

public class GetDataCenterUrlsDefinitionParser extends AbstractDevkitBasedDefinitionParser {

    @SuppressWarnings("unchecked")
    @Override
    public BeanDefinition parse(Element element, ParserContext parserContext) {
        BeanDefinitionBuilder builder = BeanDefinitionBuilder.rootBeanDefinition(GetDataCenterUrlsMessageProcessor.class.getName());
        builder.addConstructorArgValue("getDataCenterUrls");
        builder.setScope("prototype");
        this.parseConfigRef(element, builder);
        // accountId is the operation's own parameter and is set separately from the connection
        // attribute account below.
        this.parseProperty(builder, element, "accountId", "accountId");
        this.parseProperty(builder, element, "email", "email");
        this.parseProperty(builder, element, "password", "password");
        this.parseProperty(builder, element, "endpoint", "endpoint");
        this.parseProperty(builder, element, "account", "account");
        this.parseProperty(builder, element, "roleId", "roleId");
        this.parseProperty(builder, element, "connectionTimeout", "connectionTimeout");
        this.parseProperty(builder, element, "receiveTimeout", "receiveTimeout");
        // The single definition object is adjusted, attached and returned.
        BeanDefinition definition = builder.getBeanDefinition();
        setNoRecurseOnDefinition(definition);
        attachProcessorDefinition(parserContext, definition);
        return definition;
    }

}
