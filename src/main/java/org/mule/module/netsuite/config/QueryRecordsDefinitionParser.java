/*
 * Turns a query-records XML element into a prototype-scoped bean definition for
 * QueryRecordsMessageProcessor. Only attributes are read, each one copied to the bean property of
 * the same name, and there are no child elements.
 */
package org.mule.module.netsuite.config;

import org.mule.module.netsuite.processors.QueryRecordsMessageProcessor;
import org.mule.security.oauth.config.AbstractDevkitBasedDefinitionParser;
import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.beans.factory.support.BeanDefinitionBuilder;
import org.springframework.beans.factory.xml.ParserContext;
import org.w3c.dom.Element;

public class QueryRecordsDefinitionParser
    extends AbstractDevkitBasedDefinitionParser
{


    public BeanDefinition parse(Element element, ParserContext parserContext) {
        BeanDefinitionBuilder builder = BeanDefinitionBuilder.rootBeanDefinition(QueryRecordsMessageProcessor.class.getName());
        // The literal queryRecords is the only constructor argument; prototype scope means each
        // lookup builds a new processor.
        builder.addConstructorArgValue("queryRecords");
        builder.setScope("prototype");

        parseConfigRef(element, builder);

        //parse attributes
        parseProperty(builder, element, "query", "query");
        // query, read above, and bodyFieldsOnly describe the query; connection and timeout
        // settings follow.
        parseProperty(builder, element, "bodyFieldsOnly", "bodyFieldsOnly");
        parseProperty(builder, element, "email", "email");
        parseProperty(builder, element, "password", "password");
        parseProperty(builder, element, "endpoint", "endpoint");
        parseProperty(builder, element, "account", "account");
        parseProperty(builder, element, "roleId", "roleId");
        parseProperty(builder, element, "connectionTimeout", "connectionTimeout");
        parseProperty(builder, element, "receiveTimeout", "receiveTimeout");
        // Unlike the native-result parser, this one reads fetchSize and no pageSize, and it reads
        // fetchSize after the timeouts.
        parseProperty(builder, element, "fetchSize", "fetchSize");

        // The definition is processed by setNoRecurseOnDefinition and attachProcessorDefinition
        // before it is returned.
        BeanDefinition definition = builder.getBeanDefinition();
        setNoRecurseOnDefinition(definition);
        attachProcessorDefinition(parserContext, definition);
        return definition;
    }

}
