/*
 * Turns one ssoLogin XML element into a Spring bean definition for SsoLoginMessageProcessor. The
 * parse method copies the config reference and ten attributes onto bean properties of the same
 * names: partner and login details, endpoint, account, role and two timeouts. It then registers
 * the finished definition through attachProcessorDefinition and returns it.
 */
package org.mule.module.netsuite.config;

import org.mule.module.netsuite.processors.SsoLoginMessageProcessor;
import org.mule.security.oauth.config.AbstractDevkitBasedDefinitionParser;
import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.beans.factory.support.BeanDefinitionBuilder;
import org.springframework.beans.factory.xml.ParserContext;
import org.w3c.dom.Element;

public class SsoLoginDefinitionParser extends AbstractDevkitBasedDefinitionParser
{

    @Override
    public BeanDefinition parse(Element element, ParserContext parserContext)
    {
        BeanDefinitionBuilder bean = BeanDefinitionBuilder.rootBeanDefinition(SsoLoginMessageProcessor.class.getName());
        // The operation name string is the only constructor argument given to the processor bean.
        bean.addConstructorArgValue("ssoLogin");
        // Prototype scope makes Spring create a fresh processor each time the bean is requested,
        // rather than sharing one instance.
        bean.setScope("prototype");
        parseConfigRef(element, bean);
        parseProperty(bean, element, "partnerAccount", "partnerAccount");
        parseProperty(bean, element, "partnerId", "partnerId");
        parseProperty(bean, element, "authenticationToken", "authenticationToken");
        parseProperty(bean, element, "email", "email");
        parseProperty(bean, element, "password", "password");
        parseProperty(bean, element, "endpoint", "endpoint");
        parseProperty(bean, element, "account", "account");
        parseProperty(bean, element, "roleId", "roleId");
        parseProperty(bean, element, "connectionTimeout", "connectionTimeout");
        parseProperty(bean, element, "receiveTimeout", "receiveTimeout");
        BeanDefinition definition = bean.getBeanDefinition();
        // The built definition is flagged here and then handed to attachProcessorDefinition with
        // the parser context; the same object is also the return value.
        setNoRecurseOnDefinition(definition);
        attachProcessorDefinition(parserContext, definition);
        return definition;
    }

}
