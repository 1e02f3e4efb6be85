/* Stand-in for the host runtime's type of the same name: only what this project calls. */
package org.mule.security.oauth.config;

import java.util.List;

import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.beans.factory.config.RuntimeBeanReference;
import org.springframework.beans.factory.support.BeanDefinitionBuilder;
import org.springframework.beans.factory.support.BeanDefinitionReaderUtils;
import org.springframework.beans.factory.support.ManagedList;
import org.springframework.beans.factory.support.ManagedMap;
import org.springframework.beans.factory.xml.BeanDefinitionParser;
import org.springframework.beans.factory.xml.ParserContext;
import org.springframework.util.xml.DomUtils;
import org.w3c.dom.Element;

/**
 * Helpers of the operations' definition parsers: attributes become properties, a child element
 * with a ref attribute becomes a reference (an expression stays text to be evaluated later), and
 * list and map elements become managed lists and maps.
 */
public abstract class AbstractDevkitBasedDefinitionParser
    implements BeanDefinitionParser
{

    public interface ParseDelegate<T> {

        T parse(Element element);
    }

    protected void parseConfigRef(Element element, BeanDefinitionBuilder builder) {
        if (hasAttribute(element, "config-ref")) {
            builder.addPropertyValue("moduleObject", element.getAttribute("config-ref"));
        }
    }

    protected boolean hasAttribute(Element element, String attributeName) {
        String value = element.getAttribute(attributeName);
        return value != null && value.length() > 0;
    }

    protected void parseProperty(BeanDefinitionBuilder builder, Element element, String attributeName, String propertyName) {
        if (hasAttribute(element, attributeName)) {
            builder.addPropertyValue(propertyName, element.getAttribute(attributeName));
        }
    }

    protected boolean isMuleExpression(String value) {
        return value.startsWith("#[") && value.endsWith("]");
    }

    private Object reference(String ref) {
        return isMuleExpression(ref) ? ref : new RuntimeBeanReference(ref);
    }

    protected boolean parseObjectRef(Element element, BeanDefinitionBuilder builder, String elementName, String propertyName) {
        Element child = DomUtils.getChildElementByTagName(element, elementName);
        if (child != null && hasAttribute(child, "ref")) {
            builder.addPropertyValue(propertyName, reference(child.getAttribute("ref")));
            return true;
        }
        return false;
    }

    protected boolean parseObjectRefWithDefault(Element element, BeanDefinitionBuilder builder, String elementName, String propertyName, String defaultValue) {
        if (DomUtils.getChildElementByTagName(element, elementName) == null) {
            builder.addPropertyValue(propertyName, defaultValue);
            return true;
        }
        return parseObjectRef(element, builder, elementName, propertyName);
    }

    protected void parseListAndSetProperty(Element element, BeanDefinitionBuilder builder, String propertyName, String parentElementName, String childElementName, ParseDelegate parserDelegate) {
        Element parent = DomUtils.getChildElementByTagName(element, parentElementName);
        if (parent == null) {
            return;
        }
        if (hasAttribute(parent, "ref")) {
            builder.addPropertyValue(propertyName, reference(parent.getAttribute("ref")));
            return;
        }
        ManagedList<Object> list = new ManagedList<Object>();
        for (Element child : DomUtils.getChildElementsByTagName(parent, childElementName)) {
            list.add(parserDelegate.parse(child));
        }
        builder.addPropertyValue(propertyName, list);
    }

    protected void parseListWithDefaultAndSetProperty(Element element, BeanDefinitionBuilder builder, String propertyName, String parentElementName, String childElementName, String defaultValue, ParseDelegate parserDelegate) {
        if (DomUtils.getChildElementByTagName(element, parentElementName) == null) {
            builder.addPropertyValue(propertyName, defaultValue);
        } else {
            parseListAndSetProperty(element, builder, propertyName, parentElementName, childElementName, parserDelegate);
        }
    }

    protected ManagedMap<String, Object> parseMap(Element element, String childElementName, ParseDelegate parserDelegate) {
        ManagedMap<String, Object> map = new ManagedMap<String, Object>();
        List<Element> children = DomUtils.getChildElementsByTagName(element, childElementName);
        for (Element child : children) {
            if (hasAttribute(child, "value-ref")) {
                map.put(child.getAttribute("key"), reference(child.getAttribute("value-ref")));
            } else {
                map.put(child.getAttribute("key"), parserDelegate.parse(child));
            }
        }
        return map;
    }

    protected void parseMapAndSetProperty(Element element, BeanDefinitionBuilder builder, String propertyName, String parentElementName, String childElementName, ParseDelegate parserDelegate) {
        Element parent = DomUtils.getChildElementByTagName(element, parentElementName);
        if (parent == null) {
            return;
        }
        if (hasAttribute(parent, "ref")) {
            builder.addPropertyValue(propertyName, reference(parent.getAttribute("ref")));
        } else {
            builder.addPropertyValue(propertyName, parseMap(parent, childElementName, parserDelegate));
        }
    }

    protected void parseMapWithDefaultAndSetProperty(Element element, BeanDefinitionBuilder builder, String propertyName, String parentElementName, String childElementName, String defaultValue, ParseDelegate parserDelegate) {
        if (DomUtils.getChildElementByTagName(element, parentElementName) == null) {
            builder.addPropertyValue(propertyName, defaultValue);
        } else {
            parseMapAndSetProperty(element, builder, propertyName, parentElementName, childElementName, parserDelegate);
        }
    }

    protected void setNoRecurseOnDefinition(BeanDefinition definition) {
        definition.setAttribute("no-recurse", Boolean.TRUE);
    }

    /**
     * A processor inside a flow list is that list's item; one at the top level is registered
     * under its name attribute, or a generated one.
     */
    protected void attachProcessorDefinition(ParserContext parserContext, BeanDefinition definition) {
        // For a nested definition this stub returns without attaching it anywhere, unlike the
        // devkit parser, which adds it to the containing bean definition, usually to its
        // messageProcessors list.
        if (parserContext.isNested()) {
            return;
        }
        if (definition instanceof org.springframework.beans.factory.support.AbstractBeanDefinition) {
            BeanDefinitionReaderUtils.registerWithGeneratedName((org.springframework.beans.factory.support.AbstractBeanDefinition) definition, parserContext.getRegistry());
        }
    }
}
