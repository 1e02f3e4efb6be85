/*
 * Turns one async-initialize-list XML element into a prototype bean definition for
 * AsyncInitializeListMessageProcessor and attaches it as a message processor. A delegate converts
 * each initialize-record child into an InitializeRecordExpressionHolder definition. That holder
 * may carry a reference, an aux reference and a reference list, each supplied either through
 * parseObjectRef or through an inline child element. The reference list nests a second delegate
 * that builds one InitializeRefExpressionHolder per initialize-ref child, so the tree has three
 * levels: processor, records, references. Preferences and connection attributes are handled after
 * the records.
 */
package org.mule.module.netsuite.config;

import com.talbemex.webservices.platform.core_2013_2.holders.InitializeAuxRefExpressionHolder;
import com.talbemex.webservices.platform.core_2013_2.holders.InitializeRecordExpressionHolder;
import com.talbemex.webservices.platform.core_2013_2.holders.InitializeRefExpressionHolder;
import com.talbemex.webservices.platform.core_2013_2.holders.InitializeRefListExpressionHolder;
import com.talbemex.webservices.platform.messages_2013_2.holders.PreferencesExpressionHolder;

import org.mule.module.netsuite.processors.AsyncInitializeListMessageProcessor;
import org.mule.security.oauth.config.AbstractDevkitBasedDefinitionParser;
import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.beans.factory.support.BeanDefinitionBuilder;
import org.springframework.beans.factory.xml.ParserContext;
import org.springframework.util.xml.DomUtils;
import org.w3c.dom.Element;

/**
 * Registers a bean definition parser for handling <code><netsuite:async-initialize-list></code> elements.
 *
 */
public class AsyncInitializeListDefinitionParser
    extends AbstractDevkitBasedDefinitionParser
{


    @Override
    public BeanDefinition parse(Element element, ParserContext parserContext) {
        BeanDefinitionBuilder builder = BeanDefinitionBuilder.rootBeanDefinition(AsyncInitializeListMessageProcessor.class.getName());
        builder.addConstructorArgValue("asyncInitializeList");
        // Prototype scope gives each lookup a separate processor instance, so configured state is
        // never shared between instances.
        builder.setScope("prototype");
        parseConfigRef(element, builder);
        // The same tag, initialize-record, is passed for both the wrapper and the item names, and
        // #[payload] is passed as the default for the initializeRecord list.
        parseListWithDefaultAndSetProperty(element, builder, "initializeRecord", "initialize-record", "initialize-record", "#[payload]", new ParseDelegate<BeanDefinition>() {


            @Override
            public BeanDefinition parse(Element element) {
                // This builder is local to the delegate and shadows the processor builder;
                // everything added to it lands on the record holder, not on the processor.
                BeanDefinitionBuilder builder = BeanDefinitionBuilder.rootBeanDefinition(InitializeRecordExpressionHolder.class);
                parseProperty(builder, element, "type", "type");
                if (!parseObjectRef(element, builder, "reference", "reference")) {
                    BeanDefinitionBuilder _referenceBuilder = BeanDefinitionBuilder.rootBeanDefinition(InitializeRefExpressionHolder.class.getName());
                    Element _referenceChildElement = DomUtils.getChildElementByTagName(element, "reference");
                    // If there is neither a reference nor a reference child, the record holder
                    // gets no reference property, even though an empty builder was created.
                    if (_referenceChildElement!= null) {
                        parseProperty(_referenceBuilder, _referenceChildElement, "serialVersionUID", "serialVersionUID");
                        parseProperty(_referenceBuilder, _referenceChildElement, "name", "name");
                        parseProperty(_referenceBuilder, _referenceChildElement, "type", "type");
                        parseProperty(_referenceBuilder, _referenceChildElement, "internalId", "internalId");
                        parseProperty(_referenceBuilder, _referenceChildElement, "externalId", "externalId");
                        builder.addPropertyValue("reference", _referenceBuilder.getBeanDefinition());
                    }
                }
                // The hyphenated XML name aux-reference maps to the bean property auxReference;
                // the two strings differ and are not interchangeable.
                if (!parseObjectRef(element, builder, "aux-reference", "auxReference")) {
                    BeanDefinitionBuilder _auxReferenceBuilder = BeanDefinitionBuilder.rootBeanDefinition(InitializeAuxRefExpressionHolder.class.getName());
                    Element _auxReferenceChildElement = DomUtils.getChildElementByTagName(element, "aux-reference");
                    if (_auxReferenceChildElement!= null) {
                        parseProperty(_auxReferenceBuilder, _auxReferenceChildElement, "serialVersionUID", "serialVersionUID");
                        parseProperty(_auxReferenceBuilder, _auxReferenceChildElement, "name", "name");
                        parseProperty(_auxReferenceBuilder, _auxReferenceChildElement, "type", "type");
                        parseProperty(_auxReferenceBuilder, _auxReferenceChildElement, "internalId", "internalId");
                        parseProperty(_auxReferenceBuilder, _auxReferenceChildElement, "externalId", "externalId");
                        builder.addPropertyValue("auxReference", _auxReferenceBuilder.getBeanDefinition());
                    }
                }
                // Unlike reference and aux-reference, this holder is not filled from plain
                // attributes: its initialize-ref children are parsed into a list that becomes its
                // initializeRef property.
                if (!parseObjectRef(element, builder, "reference-list", "referenceList")) {
                    BeanDefinitionBuilder _referenceListBuilder = BeanDefinitionBuilder.rootBeanDefinition(InitializeRefListExpressionHolder.class.getName());
                    Element _referenceListChildElement = DomUtils.getChildElementByTagName(element, "reference-list");
                    if (_referenceListChildElement!= null) {
                        // Unlike the outer records call, this one takes no default value, so no
                        // #[payload] expression is supplied for initializeRef.
                        parseListAndSetProperty(_referenceListChildElement, _referenceListBuilder, "initializeRef", "initialize-ref", "initialize-ref", new ParseDelegate<BeanDefinition>() {


                            @Override
                            public BeanDefinition parse(Element element) {
                                // Each initialize-ref child gets the same five attributes as the
                                // single reference above, but as a separate holder for each list
                                // entry.
                                BeanDefinitionBuilder builder = BeanDefinitionBuilder.rootBeanDefinition(InitializeRefExpressionHolder.class);
                                parseProperty(builder, element, "serialVersionUID", "serialVersionUID");
                                parseProperty(builder, element, "name", "name");
                                parseProperty(builder, element, "type", "type");
                                parseProperty(builder, element, "internalId", "internalId");
                                parseProperty(builder, element, "externalId", "externalId");
                                return builder.getBeanDefinition();
                            }
                        }
                        );
                        // Outside the inner delegate, builder again means the record holder's
                        // builder, so referenceList is set on the record rather than on the
                        // processor.
                        builder.addPropertyValue("referenceList", _referenceListBuilder.getBeanDefinition());
                    }
                }
                // The returned record definition becomes one element of the initializeRecord list
                // on the processor.
                return builder.getBeanDefinition();
            }
        }
        );
        // Preferences follow the same rule as the nested references: a parseObjectRef reference
        // wins, then the inline child, and otherwise nothing is set.
        if (!parseObjectRef(element, builder, "preferences", "preferences")) {
            BeanDefinitionBuilder preferencesBuilder = BeanDefinitionBuilder.rootBeanDefinition(PreferencesExpressionHolder.class.getName());
            Element preferencesChildElement = DomUtils.getChildElementByTagName(element, "preferences");
            if (preferencesChildElement!= null) {
                parseProperty(preferencesBuilder, preferencesChildElement, "warningAsError", "warningAsError");
                parseProperty(preferencesBuilder, preferencesChildElement, "disableMandatoryCustomFieldValidation", "disableMandatoryCustomFieldValidation");
                parseProperty(preferencesBuilder, preferencesChildElement, "disableSystemNotesForCustomFields", "disableSystemNotesForCustomFields");
                parseProperty(preferencesBuilder, preferencesChildElement, "ignoreReadOnlyFields", "ignoreReadOnlyFields");
                builder.addPropertyValue("preferences", preferencesBuilder.getBeanDefinition());
            }
        }
        // These attributes are read from the operation element itself and set directly on the
        // processor builder.
        parseProperty(builder, element, "email", "email");
        parseProperty(builder, element, "password", "password");
        parseProperty(builder, element, "endpoint", "endpoint");
        parseProperty(builder, element, "account", "account");
        parseProperty(builder, element, "roleId", "roleId");
        parseProperty(builder, element, "connectionTimeout", "connectionTimeout");
        parseProperty(builder, element, "receiveTimeout", "receiveTimeout");
        // setNoRecurseOnDefinition and attachProcessorDefinition both receive this finished
        // definition, and it is then returned.
        BeanDefinition definition = builder.getBeanDefinition();
        setNoRecurseOnDefinition(definition);
        attachProcessorDefinition(parserContext, definition);
        return definition;
    }

}
