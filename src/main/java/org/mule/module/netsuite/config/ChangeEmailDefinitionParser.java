/*
 * Builds a prototype-scoped Spring bean definition for ChangeEmailMessageProcessor from a
 * changeEmail XML element. parse copies the new email, the justThisAccount flag and the connection
 * settings straight from attributes, with no nested elements, then attaches the definition as a
 * processor and returns it.
 */
package org.mule.module.netsuite.config;

import org.mule.module.netsuite.processors.ChangeEmailMessageProcessor;
import org.mule.security.oauth.config.AbstractDevkitBasedDefinitionParser;
import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.beans.factory.support.BeanDefinitionBuilder;
import org.springframework.beans.factory.xml.ParserContext;
import org.w3c.dom.Element;

public class ChangeEmailDefinitionParser
    extends AbstractDevkitBasedDefinitionParser
{
    @SuppressWarnings("rawtypes")
    @Override
    public BeanDefinition parse(Element element, ParserContext parserContext) {
        BeanDefinitionBuilder bean = BeanDefinitionBuilder.rootBeanDefinition(ChangeEmailMessageProcessor.class.getName());
        // The processor gets the literal "changeEmail" as its constructor argument, and prototype
        // scope gives a new instance per bean request.
        bean.addConstructorArgValue("changeEmail");
        bean.setScope("prototype");
        parseConfigRef(element, bean);
        // Only these two attributes are specific to this operation; the seven that follow are the
        // connection settings shared with the other parsers.
        parseProperty(bean, element, "newEmail", "newEmail");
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
