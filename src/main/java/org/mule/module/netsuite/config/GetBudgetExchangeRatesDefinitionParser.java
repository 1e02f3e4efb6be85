package org.mule.module.netsuite.config;

import com.talbemex.webservices.platform.core_2013_2.holders.RecordRefExpressionHolder;
import com.talbemex.webservices.platform.messages_2013_2.holders.PreferencesExpressionHolder;

import org.mule.module.netsuite.processors.GetBudgetExchangeRatesMessageProcessor;
import org.mule.security.oauth.config.AbstractDevkitBasedDefinitionParser;
import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.beans.factory.support.BeanDefinitionBuilder;
import org.springframework.beans.factory.xml.ParserContext;
import org.springframework.util.xml.DomUtils;
import org.w3c.dom.Element;

/**
 * Parses getBudgetExchangeRates, which has three record refs (period, fromSubsidiary,
 * toSubsidiary) and optional preferences, each built the same way.
 */
public class GetBudgetExchangeRatesDefinitionParser
    extends AbstractDevkitBasedDefinitionParser
{


    public BeanDefinition parse(Element element, ParserContext parserContext) {
        BeanDefinitionBuilder builder = BeanDefinitionBuilder.rootBeanDefinition(GetBudgetExchangeRatesMessageProcessor.class.getName());
        builder.addConstructorArgValue("getBudgetExchangeRates");
        // Prototype scope gives each lookup a new processor, so property values are not shared
        // between instances.
        builder.setScope("prototype");
        parseConfigRef(element, builder);
        // For each ref, the nested element is used only when parseObjectRef returns false. A
        // missing child leaves that property unset.
        if (!parseObjectRef(element, builder, "period", "period")) {
            BeanDefinitionBuilder targetbuilder = BeanDefinitionBuilder.rootBeanDefinition(RecordRefExpressionHolder.class.getName());
            Element obj = DomUtils.getChildElementByTagName(element, "period");
            if (obj!= null) {
                parseProperty(targetbuilder, obj, "serialVersionUID", "serialVersionUID");
                parseProperty(targetbuilder, obj, "name", "name");
                parseProperty(targetbuilder, obj, "internalId", "internalId");
                parseProperty(targetbuilder, obj, "externalId", "externalId");
                parseProperty(targetbuilder, obj, "type", "type");
                builder.addPropertyValue("period", targetbuilder.getBeanDefinition());
            }
        }
        // XML names are hyphenated and bean properties are camelCase, so "from-subsidiary" becomes
        // "fromSubsidiary". Both strings here and the child lookup must change together.
        if (!parseObjectRef(element, builder, "from-subsidiary", "fromSubsidiary")) {
            BeanDefinitionBuilder targetbuilder = BeanDefinitionBuilder.rootBeanDefinition(RecordRefExpressionHolder.class.getName());
            // Only the first from-subsidiary child is read, and any duplicates are ignored.
            Element obj = DomUtils.getChildElementByTagName(element, "from-subsidiary");
            if (obj!= null) {
                parseProperty(targetbuilder, obj, "serialVersionUID", "serialVersionUID");
                parseProperty(targetbuilder, obj, "name", "name");
                parseProperty(targetbuilder, obj, "internalId", "internalId");
                parseProperty(targetbuilder, obj, "externalId", "externalId");
                parseProperty(targetbuilder, obj, "type", "type");
                builder.addPropertyValue("fromSubsidiary", targetbuilder.getBeanDefinition());
            }
        }
        // The to-subsidiary block mirrors from-subsidiary with its own builder, so the two
        // subsidiaries stay separate definitions.
        if (!parseObjectRef(element, builder, "to-subsidiary", "toSubsidiary")) {
            BeanDefinitionBuilder targetbuilder = BeanDefinitionBuilder.rootBeanDefinition(RecordRefExpressionHolder.class.getName());
            Element obj = DomUtils.getChildElementByTagName(element, "to-subsidiary");
            if (obj!= null) {
                parseProperty(targetbuilder, obj, "serialVersionUID", "serialVersionUID");
                parseProperty(targetbuilder, obj, "name", "name");
                parseProperty(targetbuilder, obj, "internalId", "internalId");
                parseProperty(targetbuilder, obj, "externalId", "externalId");
                parseProperty(targetbuilder, obj, "type", "type");
                builder.addPropertyValue("toSubsidiary", targetbuilder.getBeanDefinition());
            }
        }
        // The same rule applies to preferences: they are read from the child only when
        // parseObjectRef returns false.
        if (!parseObjectRef(element, builder, "preferences", "preferences")) {
            BeanDefinitionBuilder targetbuilder = BeanDefinitionBuilder.rootBeanDefinition(PreferencesExpressionHolder.class.getName());
            Element obj = DomUtils.getChildElementByTagName(element, "preferences");
            if (obj!= null) {
                parseProperty(targetbuilder, obj, "warningAsError", "warningAsError");
                parseProperty(targetbuilder, obj, "disableMandatoryCustomFieldValidation", "disableMandatoryCustomFieldValidation");
                parseProperty(targetbuilder, obj, "disableSystemNotesForCustomFields", "disableSystemNotesForCustomFields");
                parseProperty(targetbuilder, obj, "ignoreReadOnlyFields", "ignoreReadOnlyFields");
                builder.addPropertyValue("preferences", targetbuilder.getBeanDefinition());
            }
        }
        // Connection settings are attributes of the operation element itself.
        parseProperty(builder, element, "email", "email");
        parseProperty(builder, element, "password", "password");
        parseProperty(builder, element, "endpoint", "endpoint");
        parseProperty(builder, element, "account", "account");
        parseProperty(builder, element, "roleId", "roleId");
        parseProperty(builder, element, "connectionTimeout", "connectionTimeout");
        parseProperty(builder, element, "receiveTimeout", "receiveTimeout");
        // Every property must be added before the definition is taken here.
        BeanDefinition definition = builder.getBeanDefinition();
        setNoRecurseOnDefinition(definition);
        attachProcessorDefinition(parserContext, definition);
        return definition;
    }

}
