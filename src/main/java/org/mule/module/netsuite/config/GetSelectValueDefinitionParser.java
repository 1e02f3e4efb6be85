/*
 * Converts a getSelectValue element into a prototype Spring bean definition for
 * GetSelectValueMessageProcessor. The field descriptor is resolved through
 * parseObjectRefWithDefault with #[payload] as the default. Only when that call returns false is a
 * GetSelectValueFieldDescriptionExpressionHolder definition assembled from a field-descriptor
 * child element. Inside it, custom-record-type, custom-form, filter and filter-by-value-list each
 * repeat the same pattern one level down: try a reference, otherwise build a holder from the child
 * with that tag. Each nested definition is added to its parent builder, so the bean tree mirrors
 * the XML nesting.
 */
package org.mule.module.netsuite.config;

import com.talbemex.webservices.platform.core_2013_2.holders.GetSelectFilterByFieldValueExpressionHolder;
import com.talbemex.webservices.platform.core_2013_2.holders.GetSelectFilterByFieldValueListExpressionHolder;
import com.talbemex.webservices.platform.core_2013_2.holders.GetSelectValueFieldDescriptionExpressionHolder;
import com.talbemex.webservices.platform.core_2013_2.holders.GetSelectValueFilterExpressionHolder;
import com.talbemex.webservices.platform.core_2013_2.holders.RecordRefExpressionHolder;
import com.talbemex.webservices.platform.messages_2013_2.holders.PreferencesExpressionHolder;

import org.mule.module.netsuite.processors.GetSelectValueMessageProcessor;
import org.mule.security.oauth.config.AbstractDevkitBasedDefinitionParser;
import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.beans.factory.support.BeanDefinitionBuilder;
import org.springframework.beans.factory.xml.ParserContext;
import org.springframework.util.xml.DomUtils;
import org.w3c.dom.Element;

/**
 * Configuration definition parser for the "getSelectValue" message processor
 */
public class GetSelectValueDefinitionParser
    extends AbstractDevkitBasedDefinitionParser
{


    public BeanDefinition parse(Element element, ParserContext parserContext) {
        BeanDefinitionBuilder builder = BeanDefinitionBuilder.rootBeanDefinition(GetSelectValueMessageProcessor.class.getName());
        builder.addConstructorArgValue("getSelectValue");
        builder.setScope(BeanDefinition.SCOPE_PROTOTYPE);
        this.parseConfigRef(element, builder);
        // page is copied as given to the page property; this parser checks no range on it.
        this.parseProperty(builder, element, "page", "page");
        // Tag names are hyphenated while bean properties are camelCase, so field-descriptor maps
        // to fieldDescriptor. The two strings in each call must be changed together.
        if (!this.parseObjectRefWithDefault(element, builder, "field-descriptor", "fieldDescriptor", "#[payload]")) {
            BeanDefinitionBuilder _fieldDescriptorBuilder = BeanDefinitionBuilder.rootBeanDefinition(GetSelectValueFieldDescriptionExpressionHolder.class.getName());
            Element _fieldDescriptorChildElement = DomUtils.getChildElementByTagName(element, "field-descriptor");
            // DomUtils returns the first field-descriptor child or null. A second such child is
            // ignored, and a missing one leaves fieldDescriptor unset.
            if (_fieldDescriptorChildElement!= null) {
                this.parseProperty(_fieldDescriptorBuilder, _fieldDescriptorChildElement, "recordType", "recordType");
                // customRecordType and customForm are built from the same
                // RecordRefExpressionHolder class with the same five attributes; only the tag and
                // the target property differ.
                if (!this.parseObjectRef(_fieldDescriptorChildElement, _fieldDescriptorBuilder, "custom-record-type", "customRecordType")) {
                    BeanDefinitionBuilder _customRecordTypeBuilder = BeanDefinitionBuilder.rootBeanDefinition(RecordRefExpressionHolder.class.getName());
                    Element _customRecordTypeChildElement = DomUtils.getChildElementByTagName(_fieldDescriptorChildElement, "custom-record-type");
                    if (_customRecordTypeChildElement!= null) {
                        this.parseProperty(_customRecordTypeBuilder, _customRecordTypeChildElement, "serialVersionUID", "serialVersionUID");
                        this.parseProperty(_customRecordTypeBuilder, _customRecordTypeChildElement, "name", "name");
                        this.parseProperty(_customRecordTypeBuilder, _customRecordTypeChildElement, "internalId", "internalId");
                        this.parseProperty(_customRecordTypeBuilder, _customRecordTypeChildElement, "externalId", "externalId");
                        this.parseProperty(_customRecordTypeBuilder, _customRecordTypeChildElement, "type", "type");
                        _fieldDescriptorBuilder.addPropertyValue("customRecordType", _customRecordTypeBuilder.getBeanDefinition());
                    }
                }
                this.parseProperty(_fieldDescriptorBuilder, _fieldDescriptorChildElement, "sublist", "sublist");
                this.parseProperty(_fieldDescriptorBuilder, _fieldDescriptorChildElement, "field", "field");
                if (!this.parseObjectRef(_fieldDescriptorChildElement, _fieldDescriptorBuilder, "custom-form", "customForm")) {
                    BeanDefinitionBuilder _customFormBuilder = BeanDefinitionBuilder.rootBeanDefinition(RecordRefExpressionHolder.class.getName());
                    Element _customFormChildElement = DomUtils.getChildElementByTagName(_fieldDescriptorChildElement, "custom-form");
                    if (_customFormChildElement!= null) {
                        this.parseProperty(_customFormBuilder, _customFormChildElement, "serialVersionUID", "serialVersionUID");
                        this.parseProperty(_customFormBuilder, _customFormChildElement, "name", "name");
                        this.parseProperty(_customFormBuilder, _customFormChildElement, "internalId", "internalId");
                        this.parseProperty(_customFormBuilder, _customFormChildElement, "externalId", "externalId");
                        this.parseProperty(_customFormBuilder, _customFormChildElement, "type", "type");
                        _fieldDescriptorBuilder.addPropertyValue("customForm", _customFormBuilder.getBeanDefinition());
                    }
                }
                // The filter holder carries just two values. For example, a filter child with
                // operator and filterValue attributes yields one
                // GetSelectValueFilterExpressionHolder, set on the descriptor's filter property.
                if (!this.parseObjectRef(_fieldDescriptorChildElement, _fieldDescriptorBuilder, "filter", "filter")) {
                    BeanDefinitionBuilder _filterBuilder = BeanDefinitionBuilder.rootBeanDefinition(GetSelectValueFilterExpressionHolder.class.getName());
                    Element _filterChildElement = DomUtils.getChildElementByTagName(_fieldDescriptorChildElement, "filter");
                    if (_filterChildElement!= null) {
                        this.parseProperty(_filterBuilder, _filterChildElement, "filterValue", "filterValue");
                        this.parseProperty(_filterBuilder, _filterChildElement, "operator", "operator");
                        _fieldDescriptorBuilder.addPropertyValue("filter", _filterBuilder.getBeanDefinition());
                    }
                }
                if (!this.parseObjectRef(_fieldDescriptorChildElement, _fieldDescriptorBuilder, "filter-by-value-list", "filterByValueList")) {
                    BeanDefinitionBuilder _filterByValueListBuilder = BeanDefinitionBuilder.rootBeanDefinition(GetSelectFilterByFieldValueListExpressionHolder.class.getName());
                    Element _filterByValueListChildElement = DomUtils.getChildElementByTagName(_fieldDescriptorChildElement, "filter-by-value-list");
                    if (_filterByValueListChildElement!= null) {
                        // The list helper gets the list holder's property name filterBy and the
                        // tag filter-by twice, and uses the delegate below to turn item elements
                        // into bean definitions. Two filter-by items would give two
                        // GetSelectFilterByFieldValueExpressionHolder definitions under filterBy.
                        this.parseListAndSetProperty(_filterByValueListChildElement, _filterByValueListBuilder, "filterBy", "filter-by", "filter-by", new ParseDelegate<BeanDefinition>() {


                            // Here element is the single list item, not the outer getSelectValue
                            // element, and builder is a new local that shadows the processor
                            // builder. Properties set in this method therefore land only on the
                            // item holder.
                            public BeanDefinition parse(Element element) {
                                BeanDefinitionBuilder builder = BeanDefinitionBuilder.rootBeanDefinition(GetSelectFilterByFieldValueExpressionHolder.class);
                                parseProperty(builder, element, "sublist", "sublist");
                                parseProperty(builder, element, "field", "field");
                                parseProperty(builder, element, "internalId", "internalId");
                                return builder.getBeanDefinition();
                            }

                        }
                        );
                        // The list holder is attached as filterByValueList only after its items
                        // have been collected, and only when the filter-by-value-list child
                        // exists.
                        _fieldDescriptorBuilder.addPropertyValue("filterByValueList", _filterByValueListBuilder.getBeanDefinition());
                    }
                }
                // The descriptor is set on the processor only after all four nested slots have
                // been tried, and only when the field-descriptor child exists.
                builder.addPropertyValue("fieldDescriptor", _fieldDescriptorBuilder.getBeanDefinition());
            }
        }
        // Preferences follow the same reference-or-child pattern but without a default. Omitting
        // both the reference and the child leaves preferences unset.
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
        // Connection settings are copied after the nested structures, each from the attribute of
        // the same name.
        this.parseProperty(builder, element, "email", "email");
        this.parseProperty(builder, element, "password", "password");
        this.parseProperty(builder, element, "endpoint", "endpoint");
        this.parseProperty(builder, element, "account", "account");
        this.parseProperty(builder, element, "roleId", "roleId");
        this.parseProperty(builder, element, "connectionTimeout", "connectionTimeout");
        this.parseProperty(builder, element, "receiveTimeout", "receiveTimeout");
        // The finished definition is flagged and attached to the parser context in this order, and
        // that same object is returned.
        BeanDefinition definition = builder.getBeanDefinition();
        setNoRecurseOnDefinition(definition);
        this.attachProcessorDefinition(parserContext, definition);
        return definition;
    }

}
