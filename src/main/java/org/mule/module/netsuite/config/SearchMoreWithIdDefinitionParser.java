/*
 * Turns a search-more-with-id XML element into a prototype-scoped bean definition for
 * SearchMoreWithIdMessageProcessor. It differs from the search-more parser only by also reading a
 * searchId attribute, and every attribute maps onto the bean property of the same name.
 */
package org.mule.module.netsuite.config;

import org.mule.module.netsuite.processors.SearchMoreWithIdMessageProcessor;
import org.mule.security.oauth.config.AbstractDevkitBasedDefinitionParser;
import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.beans.factory.support.BeanDefinitionBuilder;
import org.springframework.beans.factory.xml.ParserContext;
import org.w3c.dom.Element;

public class SearchMoreWithIdDefinitionParser
    extends AbstractDevkitBasedDefinitionParser
{


    public BeanDefinition parse(Element element, ParserContext parserContext) {
        BeanDefinitionBuilder builder = BeanDefinitionBuilder.rootBeanDefinition(SearchMoreWithIdMessageProcessor.class.getName());
        // The literal searchMoreWithId is the only constructor argument, and prototype scope gives
        // each lookup its own processor instance.
        builder.addConstructorArgValue("searchMoreWithId");
        builder.setScope("prototype");

        parseConfigRef(element, builder);

        //parse attributes
        parseProperty(builder, element, "searchId", "searchId");
        // searchId, read just above, and pageIndex together identify the result page; search
        // options and connection settings follow.
        parseProperty(builder, element, "pageIndex", "pageIndex");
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

        // setNoRecurseOnDefinition and attachProcessorDefinition both take this definition before
        // it is returned to the caller.
        BeanDefinition definition = builder.getBeanDefinition();
        setNoRecurseOnDefinition(definition);
        attachProcessorDefinition(parserContext, definition);
        return definition;
    }

}
