/*
 * Converts an initialize element into a prototype Spring bean definition for
 * InitializeMessageProcessor. The record is resolved through parseObjectRefWithDefault with
 * #[payload] as the default. Only when that call returns false is an
 * InitializeRecordExpressionHolder definition built from a record child element. That record
 * holder gets reference, aux-reference and reference-list, each either as a reference or as a
 * nested holder from the child with that tag. After that come the optional preferences and the
 * connection attributes. The finished processor definition then goes through the two inherited
 * hooks and is attached to the parser context.
 */
package org.mule.module.netsuite.config;

import com.talbemex.webservices.platform.core_2013_2.holders.InitializeAuxRefExpressionHolder;
import com.talbemex.webservices.platform.core_2013_2.holders.InitializeRecordExpressionHolder;
import com.talbemex.webservices.platform.core_2013_2.holders.InitializeRefExpressionHolder;
import com.talbemex.webservices.platform.core_2013_2.holders.InitializeRefListExpressionHolder;
import com.talbemex.webservices.platform.messages_2013_2.holders.PreferencesExpressionHolder;

import org.mule.module.netsuite.processors.InitializeMessageProcessor;
import org.mule.security.oauth.config.AbstractDevkitBasedDefinitionParser;
import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.beans.factory.support.BeanDefinitionBuilder;
import org.springframework.beans.factory.xml.ParserContext;
import org.springframework.util.xml.DomUtils;
import org.w3c.dom.Element;

/**
 * Configuration definition parser for the "initialize" message processor
 */
public class InitializeDefinitionParser
    extends AbstractDevkitBasedDefinitionParser
{


    public BeanDefinition parse(Element element, ParserContext parserContext) {
        BeanDefinitionBuilder builder = BeanDefinitionBuilder.rootBeanDefinition(InitializeMessageProcessor.class.getName());
        // The operation name is passed as the only constructor argument, before any property
        // values are added.
        builder.addConstructorArgValue("initialize");
        builder.setScope(BeanDefinition.SCOPE_PROTOTYPE);
        this.parseConfigRef(element, builder);
        // Unlike preferences below, the record lookup supplies #[payload] as a default expression.
        // The nested branch runs only when this call returns false.
        if (!this.parseObjectRefWithDefault(element, builder, "record", "record", "#[payload]")) {
            BeanDefinitionBuilder _recordBuilder = BeanDefinitionBuilder.rootBeanDefinition(InitializeRecordExpressionHolder.class.getName());
            Element _recordChildElement = DomUtils.getChildElementByTagName(element, "record");
            // If the record child is absent, neither the record holder nor any of its nested
            // references is attached, even though the empty builder was already created.
            if (_recordChildElement!= null) {
                this.parseProperty(_recordBuilder, _recordChildElement, "type", "type");
                // reference and the items of reference-list share InitializeRefExpressionHolder
                // and the same five attributes. aux-reference uses
                // InitializeAuxRefExpressionHolder with identical attribute names.
                if (!this.parseObjectRef(_recordChildElement, _recordBuilder, "reference", "reference")) {
                    BeanDefinitionBuilder _referenceBuilder = BeanDefinitionBuilder.rootBeanDefinition(InitializeRefExpressionHolder.class.getName());
                    Element _referenceChildElement = DomUtils.getChildElementByTagName(_recordChildElement, "reference");
                    if (_referenceChildElement!= null) {
                        this.parseProperty(_referenceBuilder, _referenceChildElement, "serialVersionUID", "serialVersionUID");
                        this.parseProperty(_referenceBuilder, _referenceChildElement, "name", "name");
                        this.parseProperty(_referenceBuilder, _referenceChildElement, "type", "type");
                        this.parseProperty(_referenceBuilder, _referenceChildElement, "internalId", "internalId");
                        this.parseProperty(_referenceBuilder, _referenceChildElement, "externalId", "externalId");
                        _recordBuilder.addPropertyValue("reference", _referenceBuilder.getBeanDefinition());
                    }
                }
                if (!this.parseObjectRef(_recordChildElement, _recordBuilder, "aux-reference", "auxReference")) {
                    BeanDefinitionBuilder _auxReferenceBuilder = BeanDefinitionBuilder.rootBeanDefinition(InitializeAuxRefExpressionHolder.class.getName());
                    Element _auxReferenceChildElement = DomUtils.getChildElementByTagName(_recordChildElement, "aux-reference");
                    // DomUtils yields only the first aux-reference child, so any later children
                    // with that tag are not read.
                    if (_auxReferenceChildElement!= null) {
                        this.parseProperty(_auxReferenceBuilder, _auxReferenceChildElement, "serialVersionUID", "serialVersionUID");
                        this.parseProperty(_auxReferenceBuilder, _auxReferenceChildElement, "name", "name");
                        this.parseProperty(_auxReferenceBuilder, _auxReferenceChildElement, "type", "type");
                        this.parseProperty(_auxReferenceBuilder, _auxReferenceChildElement, "internalId", "internalId");
                        this.parseProperty(_auxReferenceBuilder, _auxReferenceChildElement, "externalId", "externalId");
                        _recordBuilder.addPropertyValue("auxReference", _auxReferenceBuilder.getBeanDefinition());
                    }
                }
                if (!this.parseObjectRef(_recordChildElement, _recordBuilder, "reference-list", "referenceList")) {
                    BeanDefinitionBuilder _referenceListBuilder = BeanDefinitionBuilder.rootBeanDefinition(InitializeRefListExpressionHolder.class.getName());
                    Element _referenceListChildElement = DomUtils.getChildElementByTagName(_recordChildElement, "reference-list");
                    if (_referenceListChildElement!= null) {
                        // Each item element handed to the delegate becomes one
                        // InitializeRefExpressionHolder definition, collected into the list
                        // holder's initializeRef property. Three initialize-ref items would give
                        // three definitions.
                        this.parseListAndSetProperty(_referenceListChildElement, _referenceListBuilder, "initializeRef", "initialize-ref", "initialize-ref", new ParseDelegate<BeanDefinition>() {


                            // element here is one list item, not the outer initialize element, and
                            // builder is a local that shadows the processor builder. Its
                            // properties land only on the item holder.
                            public BeanDefinition parse(Element element) {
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
                        // The list holder is attached as referenceList only when the
                        // reference-list child exists, after its items have been collected.
                        _recordBuilder.addPropertyValue("referenceList", _referenceListBuilder.getBeanDefinition());
                    }
                }
                // The record definition is set on the processor only after all three nested slots
                // have been tried.
                builder.addPropertyValue("record", _recordBuilder.getBeanDefinition());
            }
        }
        // Preferences have no default. If parseObjectRef returns false and there is no preferences
        // child, the property stays unset.
        if (!this.parseObjectRef(element, builder, "preferences", "preferences")) {
            BeanDefinitionBuilder _preferencesBuilder = BeanDefinitionBuilder.rootBeanDefinition(PreferencesExpressionHolder.class.getName());
            Element _preferencesChildElement = DomUtils.getChildElementByTagName(element, "preferences");
            if (_preferencesChildElement!= null) {
                this.parseProperty(_preferencesBuilder, _preferencesChildElement, "warningAsError", "warningAsError");
                this.parseProperty(_preferencesBuilder, _preferencesChildElement, "disableMandatoryCustomFieldValidation", "disableMandatoryCustomFieldValidation");
                this.parseProperty(_preferencesBuilder, _preferencesChildElement, "disableSystemNotesForCustomFields", "disableSystemNotesForCustomFields");
                this.parseProperty(_preferencesBuilder, _preferencesChildElement, "ignoreReadOnlyFields", "ignoreReadOnlyFields");
                builder.addPropertyValue("preferences", _preferencesBuilder.getBeanDefinition());
            }
        }
        // Connection settings are copied last, each from the attribute of the same name to the
        // matching bean property.
        this.parseProperty(builder, element, "email", "email");
        this.parseProperty(builder, element, "password", "password");
        this.parseProperty(builder, element, "endpoint", "endpoint");
        this.parseProperty(builder, element, "account", "account");
        this.parseProperty(builder, element, "roleId", "roleId");
        this.parseProperty(builder, element, "connectionTimeout", "connectionTimeout");
        this.parseProperty(builder, element, "receiveTimeout", "receiveTimeout");
        // The definition is taken only after every property is added. It is then flagged and
        // attached to the parser context, and the same object is returned.
        BeanDefinition definition = builder.getBeanDefinition();
        setNoRecurseOnDefinition(definition);
        this.attachProcessorDefinition(parserContext, definition);
        return definition;
    }

}
