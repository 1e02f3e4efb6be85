/*
 * Turns a map-sso XML element into a prototype-scoped bean definition for MapSsoMessageProcessor.
 * User and token attributes, an optional user role and the connection attributes all go onto one
 * builder. The user role is handled by parseObjectRef, or else it is built from a user-role child
 * element as a RecordRefExpressionHolder definition.
 */
package org.mule.module.netsuite.config;

import com.talbemex.webservices.platform.core_2013_2.holders.RecordRefExpressionHolder;

import org.mule.module.netsuite.processors.MapSsoMessageProcessor;
import org.mule.security.oauth.config.AbstractDevkitBasedDefinitionParser;
import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.beans.factory.support.BeanDefinitionBuilder;
import org.springframework.beans.factory.xml.ParserContext;
import org.springframework.util.xml.DomUtils;
import org.w3c.dom.Element;

public class MapSsoDefinitionParser
    extends AbstractDevkitBasedDefinitionParser
{


    public BeanDefinition parse(Element element, ParserContext parserContext) {
        BeanDefinitionBuilder builder = BeanDefinitionBuilder.rootBeanDefinition(MapSsoMessageProcessor.class.getName());
        // The literal mapSso is the only constructor argument, and prototype scope gives each
        // lookup its own processor instance.
        builder.addConstructorArgValue("mapSso");
        builder.setScope("prototype");

        parseConfigRef(element, builder);

        //parse attributes
        parseProperty(builder, element, "userAccount", "userAccount");
        // These attributes, like userAccount just above, map to bean properties of the same name.
        parseProperty(builder, element, "userPartnerId", "userPartnerId");
        parseProperty(builder, element, "authenticationToken", "authenticationToken");
        parseProperty(builder, element, "userEmail", "userEmail");
        parseProperty(builder, element, "userPassword", "userPassword");

        //parse child elements
        if (!parseObjectRef(element, builder, "user-role", "userRole")) {
            // This branch runs only when parseObjectRef returned false. The nested definition is
            // attached as userRole only if a user-role child exists; otherwise userRole is left
            // unset. The child's five attributes are copied by name.
            BeanDefinitionBuilder userRoleBuilder = BeanDefinitionBuilder.rootBeanDefinition(RecordRefExpressionHolder.class.getName());
            Element userRoleChildElement = DomUtils.getChildElementByTagName(element, "user-role");
            if (userRoleChildElement != null) {
                parseProperty(userRoleBuilder, userRoleChildElement, "serialVersionUID", "serialVersionUID");
                parseProperty(userRoleBuilder, userRoleChildElement, "name", "name");
                parseProperty(userRoleBuilder, userRoleChildElement, "internalId", "internalId");
                parseProperty(userRoleBuilder, userRoleChildElement, "externalId", "externalId");
                parseProperty(userRoleBuilder, userRoleChildElement, "type", "type");
                builder.addPropertyValue("userRole", userRoleBuilder.getBeanDefinition());
            }
        }

        // These are the connection and timeout attributes that every operation parser in this
        // package reads.
        parseProperty(builder, element, "email", "email");
        parseProperty(builder, element, "password", "password");
        parseProperty(builder, element, "endpoint", "endpoint");
        parseProperty(builder, element, "account", "account");
        parseProperty(builder, element, "roleId", "roleId");
        parseProperty(builder, element, "connectionTimeout", "connectionTimeout");
        parseProperty(builder, element, "receiveTimeout", "receiveTimeout");

        // The definition is marked by setNoRecurseOnDefinition and passed to
        // attachProcessorDefinition with the parser context, then returned.
        BeanDefinition definition = builder.getBeanDefinition();
        setNoRecurseOnDefinition(definition);
        attachProcessorDefinition(parserContext, definition);
        return definition;
    }

}
