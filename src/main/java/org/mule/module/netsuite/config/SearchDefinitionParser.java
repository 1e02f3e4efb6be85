/*
 * Turns a search XML element into a prototype-scoped bean definition for SearchMessageProcessor.
 * Besides attributes copied to properties of the same name, it builds a criteria map from
 * criterium child elements through an inline ParseDelegate.
 */
package org.mule.module.netsuite.config;

import org.mule.module.netsuite.processors.SearchMessageProcessor;
import org.mule.security.oauth.config.AbstractDevkitBasedDefinitionParser;
import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.beans.factory.support.BeanDefinitionBuilder;
import org.springframework.beans.factory.xml.ParserContext;
import org.w3c.dom.Element;

public class SearchDefinitionParser
    extends AbstractDevkitBasedDefinitionParser
{


    public BeanDefinition parse(Element element, ParserContext parserContext) {
        BeanDefinitionBuilder builder = BeanDefinitionBuilder.rootBeanDefinition(SearchMessageProcessor.class.getName());
        // The literal search is the only constructor argument, and prototype scope gives each
        // lookup a fresh processor.
        builder.addConstructorArgValue("search");
        builder.setScope("prototype");

        parseConfigRef(element, builder);

        //parse attributes
        parseProperty(builder, element, "searchRecord", "searchRecord");
        // criteria is filled from criterium elements, with #[payload] passed as the default. Each
        // entry's value is the element's full text content, so <criterium>42</criterium> yields
        // the string "42", and any surrounding whitespace would be kept.
        parseMapWithDefaultAndSetProperty(element, builder, "criteria", "criteria", "criterium", "#[payload]", new ParseDelegate<String>() {

                public String parse(Element element) {
                    return element.getTextContent();
                }

            });
        // These paging and column options are the ones the other search parsers read as well.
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

        // setNoRecurseOnDefinition and attachProcessorDefinition run on the finished definition
        // before it is returned.
        BeanDefinition definition = builder.getBeanDefinition();
        setNoRecurseOnDefinition(definition);
        attachProcessorDefinition(parserContext, definition);
        return definition;
    }

}
