/*
 * Builds one bean definition for the connection manager by copying the listed XML attributes as
 * string property values, which Spring converts to the target property types, such as the Long
 * timeouts, when it creates the bean. An optional pooling child becomes a nested PoolingProfile
 * definition set on the manager's connectionPoolingProfile property. The definition is registered
 * under the element's name attribute and is also returned to the caller.
 */
package org.mule.module.netsuite.config;

import org.mule.config.PoolingProfile;
import org.mule.module.netsuite.connectivity.NetSuiteCloudConnectorConnectionManager;
import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.beans.factory.support.BeanDefinitionBuilder;
import org.springframework.beans.factory.xml.BeanDefinitionParser;
import org.springframework.beans.factory.xml.ParserContext;
import org.springframework.util.xml.DomUtils;
import org.w3c.dom.Element;

/**
 * Turns a netsuite:config element into the connection manager registered under its name, with
 * the connection settings and an optional connection-pooling-profile child.
 */
public class NetSuiteCloudConnectorConfigDefinitionParser
    implements BeanDefinitionParser
{

    /**
     * Only these attributes are copied; any other attribute on the element is ignored. Each name
     * must match a writable property of the target bean, or bean creation fails.
     */
    private static final String[] SETTINGS = {"email", "password", "endpoint", "account", "roleId", "connectionTimeout", "receiveTimeout"};
    private static final String[] POOLING = {"maxActive", "maxIdle", "maxWait"};

    public BeanDefinition parse(Element element, ParserContext parserContext) {
        BeanDefinitionBuilder builder = BeanDefinitionBuilder.rootBeanDefinition(NetSuiteCloudConnectorConnectionManager.class.getName());
        setAttributes(builder, element, SETTINGS);
        Element pooling = DomUtils.getChildElementByTagName(element, "connection-pooling-profile");
        if (pooling != null) {
            BeanDefinitionBuilder profile = BeanDefinitionBuilder.rootBeanDefinition(PoolingProfile.class.getName());
            setAttributes(profile, pooling, POOLING);
            // DOM getAttribute returns an empty string for an absent attribute, so length zero
            // keeps the profile's own default action.
            String action = pooling.getAttribute("exhaustedAction");
            if (action.length() > 0) {
                try {
                    // The action name is looked up as a public static field of PoolingProfile, and
                    // that field's int value is used. For example,
                    // exhaustedAction="WHEN_EXHAUSTED_GROW" reads
                    // PoolingProfile.WHEN_EXHAUSTED_GROW, and a name with no such field fails the
                    // whole parse.
                    profile.addPropertyValue("exhaustedAction", PoolingProfile.class.getField(action).getInt(null));
                } catch (ReflectiveOperationException e) {
                    throw new IllegalArgumentException("Unknown exhaustedAction " + action, e);
                }
            }
            builder.addPropertyValue("connectionPoolingProfile", profile.getBeanDefinition());
        }
        BeanDefinition definition = builder.getBeanDefinition();
        parserContext.getRegistry().registerBeanDefinition(element.getAttribute("name"), definition);
        return definition;
    }

    /**
     * Absent attributes are skipped rather than set to empty strings, so properties left out keep
     * the bean's own defaults.
     */
    private static void setAttributes(BeanDefinitionBuilder builder, Element element, String[] names) {
        for (String name: names) {
            if (element.hasAttribute(name)) {
                builder.addPropertyValue(name, element.getAttribute(name));
            }
        }
    }

}
