/*
 * Turns a search-next XML element into a prototype-scoped bean definition for
 * SearchNextMessageProcessor. It reads no search id, page index or search record, only search
 * options and connection settings, each copied to the same-named property.
 */
package org.mule.module.netsuite.config;

import org.mule.module.netsuite.processors.SearchNextMessageProcessor;
import org.mule.security.oauth.config.AbstractDevkitBasedDefinitionParser;
import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.beans.factory.support.BeanDefinitionBuilder;
import org.springframework.beans.factory.xml.ParserContext;
import org.w3c.dom.Element;

public class SearchNextDefinitionParser
    extends AbstractDevkitBasedDefinitionParser
{


    public BeanDefinition parse(Element element, ParserContext parserContext) {
        BeanDefinitionBuilder builder = BeanDefinitionBuilder.rootBeanDefinition(SearchNextMessageProcessor.class.getName());
        // The literal searchNext is the only constructor argument; prototype scope makes every
        // lookup create a new processor.
        builder.addConstructorArgValue("searchNext");
        builder.setScope("prototype");

        parseConfigRef(element, builder);

        //parse attributes
        parseProperty(builder, element, "bodyFieldsOnly", "bodyFieldsOnly");
        // bodyFieldsOnly, read above, together with returnSearchColumns and pageSize, forms the
        // whole set of search options here.
        parseProperty(builder, element, "returnSearchColumns", "returnSearchColumns");
        parseProperty(builder, element, "pageSize", "pageSize");
        parseProperty(builder, element, "email", "email");
        parseProperty(builder, element, "password", "password");
        parseProperty(builder, element, "endpoint", "endpoint");
        parseProperty(builder, element, "account", "account");
        parseProperty(builder, element, "roleId", "roleId");
        parseProperty(builder, element, "connectionTimeout", "connectionTimeout");
        parseProperty(builder, element, "receiveTimeout", "receiveTimeout");

        // The definition goes through setNoRecurseOnDefinition and attachProcessorDefinition, then
        // is returned.
        BeanDefinition definition = builder.getBeanDefinition();
        setNoRecurseOnDefinition(definition);
        attachProcessorDefinition(parserContext, definition);
        return definition;
    }

}
