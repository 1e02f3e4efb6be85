/*
 * Builds a prototype-scoped Spring bean definition for ChangePasswordMessageProcessor from a
 * changePassword XML element. parse copies the new password, the justThisAccount flag and the
 * connection settings from attributes, with no nested elements, then attaches the definition as a
 * processor and returns it.
 */
package org.mule.module.netsuite.config;

import org.mule.module.netsuite.processors.ChangePasswordMessageProcessor;
import org.mule.security.oauth.config.AbstractDevkitBasedDefinitionParser;
import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.beans.factory.support.BeanDefinitionBuilder;
import org.springframework.beans.factory.xml.ParserContext;
import org.w3c.dom.Element;

public class ChangePasswordDefinitionParser
    extends AbstractDevkitBasedDefinitionParser
{
    @SuppressWarnings("rawtypes")
    @Override
    public BeanDefinition parse(Element element, ParserContext parserContext) {
        BeanDefinitionBuilder bean = BeanDefinitionBuilder.rootBeanDefinition(ChangePasswordMessageProcessor.class.getName());
        // The literal "changePassword" is the only constructor argument, and prototype scope means
        // each bean request gets its own instance.
        bean.addConstructorArgValue("changePassword");
        bean.setScope("prototype");
        parseConfigRef(element, bean);
        // newPassword and justThisAccount are the only operation-specific attributes; the seven
        // lines that follow hold the shared connection settings.
        parseProperty(bean, element, "newPassword", "newPassword");
        parseProperty(bean, element, "justThisAccount", "justThisAccount");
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
