/*
 * Turns an initialize-list XML element into a prototype-scoped Spring bean definition for
 * InitializeListMessageProcessor. Each initialize-record child becomes an
 * InitializeRecordExpressionHolder definition, built by an anonymous ParseDelegate. That delegate
 * also builds holder definitions for the record's reference, aux-reference and reference-list
 * children, and the records are collected into the initializeRecord property. Preferences and
 * connection attributes are read next, and the finished definition goes to
 * attachProcessorDefinition. Every builder is a local variable, so separate calls to parse share
 * no state.
 */
package org.mule.module.netsuite.config;

import com.talbemex.webservices.platform.core_2013_2.holders.InitializeAuxRefExpressionHolder;
import com.talbemex.webservices.platform.core_2013_2.holders.InitializeRecordExpressionHolder;
import com.talbemex.webservices.platform.core_2013_2.holders.InitializeRefExpressionHolder;
import com.talbemex.webservices.platform.core_2013_2.holders.InitializeRefListExpressionHolder;
import com.talbemex.webservices.platform.messages_2013_2.holders.PreferencesExpressionHolder;

import org.mule.module.netsuite.processors.InitializeListMessageProcessor;
import org.mule.security.oauth.config.AbstractDevkitBasedDefinitionParser;
import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.beans.factory.support.BeanDefinitionBuilder;
import org.springframework.beans.factory.xml.ParserContext;
import org.springframework.util.xml.DomUtils;
import org.w3c.dom.Element;

public class InitializeListDefinitionParser
    extends AbstractDevkitBasedDefinitionParser
{


    /**
     * Everything is added to the one processor builder before getBeanDefinition is called: the
     * constructor argument and scope, then the config reference, records, preferences and plain
     * attributes.
     */
    public BeanDefinition parse(Element element, ParserContext parserContext) {
        // The processor class is given by name, and its only constructor argument is the literal
        // initializeList.
        BeanDefinitionBuilder builder = BeanDefinitionBuilder.rootBeanDefinition(InitializeListMessageProcessor.class.getName());
        builder.addConstructorArgValue("initializeList");
        // Prototype scope makes Spring create a new processor instance each time this definition
        // is looked up.
        builder.setScope("prototype");

        // The initialize-record list parsed next is set as property initializeRecord, with
        // #[payload] passed as its default.
        parseConfigRef(element, builder);

        //parse child elements
        parseListWithDefaultAndSetProperty(element, builder, "initializeRecord", "initialize-record", "initialize-record",
            "#[payload]", new AbstractDevkitBasedDefinitionParser.ParseDelegate<BeanDefinition>() {

                // Runs once for each initialize-record element and returns one list entry.
                public BeanDefinition parse(Element element) {
                    // This local builder shadows the enclosing method's processor builder, so
                    // every property set in this delegate goes onto the record holder and not onto
                    // the processor.
                    BeanDefinitionBuilder builder = BeanDefinitionBuilder.rootBeanDefinition(InitializeRecordExpressionHolder.class);

                    parseProperty(builder, element, "type", "type");

                    // When parseObjectRef returns true the reference child element is not read.
                    // Otherwise a nested InitializeRefExpressionHolder is built from that child's
                    // five attributes, and if the child is absent the property stays unset.
                    if (!parseObjectRef(element, builder, "reference", "reference")) {
                        BeanDefinitionBuilder _referenceBuilder = BeanDefinitionBuilder.rootBeanDefinition(InitializeRefExpressionHolder.class.getName());
                        Element _referenceChildElement = DomUtils.getChildElementByTagName(element, "reference");
                        if (_referenceChildElement != null) {
                            parseProperty(_referenceBuilder, _referenceChildElement, "serialVersionUID", "serialVersionUID");
                            parseProperty(_referenceBuilder, _referenceChildElement, "name", "name");
                            parseProperty(_referenceBuilder, _referenceChildElement, "type", "type");
                            parseProperty(_referenceBuilder, _referenceChildElement, "internalId", "internalId");
                            parseProperty(_referenceBuilder, _referenceChildElement, "externalId", "externalId");
                            builder.addPropertyValue("reference", _referenceBuilder.getBeanDefinition());
                        }
                    }

                    // Same pattern as reference: an InitializeAuxRefExpressionHolder is set under
                    // auxReference.
                    if (!parseObjectRef(element, builder, "aux-reference", "auxReference")) {
                        BeanDefinitionBuilder _auxReferenceBuilder = BeanDefinitionBuilder.rootBeanDefinition(InitializeAuxRefExpressionHolder.class.getName());
                        Element _auxReferenceChildElement = DomUtils.getChildElementByTagName(element, "aux-reference");
                        if (_auxReferenceChildElement != null){
                            parseProperty(_auxReferenceBuilder, _auxReferenceChildElement, "serialVersionUID", "serialVersionUID");
                            parseProperty(_auxReferenceBuilder, _auxReferenceChildElement, "name", "name");
                            parseProperty(_auxReferenceBuilder, _auxReferenceChildElement, "type", "type");
                            parseProperty(_auxReferenceBuilder, _auxReferenceChildElement, "internalId", "internalId");
                            parseProperty(_auxReferenceBuilder, _auxReferenceChildElement, "externalId", "externalId");
                            builder.addPropertyValue("auxReference", _auxReferenceBuilder.getBeanDefinition());
                        }
                    }

                    // This nests one level deeper. The reference-list child holds initialize-ref
                    // elements, and the inner delegate turns each one into an
                    // InitializeRefExpressionHolder; they are collected into the list holder's
                    // initializeRef property.
                    if (!parseObjectRef(element, builder, "reference-list", "referenceList")) {
                        BeanDefinitionBuilder _referenceListBuilder = BeanDefinitionBuilder.rootBeanDefinition(InitializeRefListExpressionHolder.class.getName());
                        Element _referenceListChildElement = DomUtils.getChildElementByTagName(element, "reference-list");
                        if (_referenceListChildElement != null) {
                            parseListAndSetProperty(_referenceListChildElement, _referenceListBuilder, "initializeRef", "initialize-ref", "initialize-ref", new ParseDelegate<BeanDefinition>() {

                                public BeanDefinition parse(Element element) {
                                    // This builder again shadows the outer ones and holds a single
                                    // initialize-ref entry.
                                    BeanDefinitionBuilder builder = BeanDefinitionBuilder.rootBeanDefinition(InitializeRefExpressionHolder.class);

                                    parseProperty(builder, element, "serialVersionUID", "serialVersionUID");
                                    parseProperty(builder, element, "name", "name");
                                    parseProperty(builder, element, "type", "type");
                                    parseProperty(builder, element, "internalId", "internalId");
                                    parseProperty(builder, element, "externalId", "externalId");

                                    return builder.getBeanDefinition();
                                }

                            });
                            builder.addPropertyValue("referenceList", _referenceListBuilder.getBeanDefinition());
                        }
                    }

                    return builder.getBeanDefinition();
                }

            });

        // Preferences use the same choice between parseObjectRef and a child element, giving a
        // PreferencesExpressionHolder with four flags.
        if (!parseObjectRef(element, builder, "preferences", "preferences")) {
            BeanDefinitionBuilder preferencesBuilder = BeanDefinitionBuilder.rootBeanDefinition(PreferencesExpressionHolder.class.getName());
            Element preferencesChildElement = DomUtils.getChildElementByTagName(element, "preferences");
            if (preferencesChildElement != null) {
                parseProperty(preferencesBuilder, preferencesChildElement, "warningAsError", "warningAsError");
                parseProperty(preferencesBuilder, preferencesChildElement, "disableMandatoryCustomFieldValidation", "disableMandatoryCustomFieldValidation");
                parseProperty(preferencesBuilder, preferencesChildElement, "disableSystemNotesForCustomFields", "disableSystemNotesForCustomFields");
                parseProperty(preferencesBuilder, preferencesChildElement, "ignoreReadOnlyFields", "ignoreReadOnlyFields");
                builder.addPropertyValue("preferences", preferencesBuilder.getBeanDefinition());
            }
        }

        parseProperty(builder, element, "email", "email");
        parseProperty(builder, element, "password", "password");
        parseProperty(builder, element, "endpoint", "endpoint");
        parseProperty(builder, element, "account", "account");
        parseProperty(builder, element, "roleId", "roleId");
        parseProperty(builder, element, "connectionTimeout", "connectionTimeout");
        parseProperty(builder, element, "receiveTimeout", "receiveTimeout");

        // The finished definition passes through setNoRecurseOnDefinition and
        // attachProcessorDefinition, and that same object is returned.
        BeanDefinition definition = builder.getBeanDefinition();
        setNoRecurseOnDefinition(definition);
        attachProcessorDefinition(parserContext, definition);
        return definition;
    }

}
