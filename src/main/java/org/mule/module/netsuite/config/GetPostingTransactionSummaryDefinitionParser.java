/*
 * Turns one XML element that configures a posting-transaction-summary call into a prototype Spring
 * bean definition for GetPostingTransactionSummaryMessageProcessor. Each complex argument (fields,
 * filters, preferences) is first looked up through parseObjectRef. Only when that returns false is
 * it built from a nested child element into an expression-holder bean definition. Filters nest one
 * level deeper: each filter is a RecordRefListExpressionHolder whose recordRef list is filled from
 * record-ref children by an anonymous ParseDelegate. Simple settings such as pageIndex and the
 * connection values go straight onto the processor builder, and the finished definition is passed
 * to base-class helpers before it is returned.
 */
package org.mule.module.netsuite.config;

import com.talbemex.webservices.platform.core_2013_2.holders.PostingTransactionSummaryFieldExpressionHolder;
import com.talbemex.webservices.platform.core_2013_2.holders.PostingTransactionSummaryFilterExpressionHolder;
import com.talbemex.webservices.platform.core_2013_2.holders.RecordRefExpressionHolder;
import com.talbemex.webservices.platform.core_2013_2.holders.RecordRefListExpressionHolder;
import com.talbemex.webservices.platform.messages_2013_2.holders.PreferencesExpressionHolder;

import org.mule.module.netsuite.processors.GetPostingTransactionSummaryMessageProcessor;
import org.mule.security.oauth.config.AbstractDevkitBasedDefinitionParser;
import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.beans.factory.support.BeanDefinitionBuilder;
import org.springframework.beans.factory.xml.ParserContext;
import org.springframework.util.xml.DomUtils;
import org.w3c.dom.Element;

/**
 * Declares no fields, so all state lives in the builders that parse creates locally on each call.
 */
public class GetPostingTransactionSummaryDefinitionParser
    extends AbstractDevkitBasedDefinitionParser
{


    /**
     * parserContext is used only by the final attachProcessorDefinition call. The method returns
     * the same definition object it hands to that helper.
     */
    @Override
    public BeanDefinition parse(Element element, ParserContext parserContext) {
        // The processor class is given as a name string, so the definition carries a class name
        // rather than a Class object; the record-ref delegates below pass the Class itself.
        BeanDefinitionBuilder builder = BeanDefinitionBuilder.rootBeanDefinition(GetPostingTransactionSummaryMessageProcessor.class.getName());
        // The operation name is the only constructor argument; every other value below is set as a
        // property.
        builder.addConstructorArgValue("getPostingTransactionSummary");
        // Prototype scope makes Spring create a fresh processor for each lookup instead of sharing
        // one instance.
        builder.setScope("prototype");
        parseConfigRef(element, builder);
        // A fields reference takes precedence: when parseObjectRef returns true, the inline fields
        // element is never read, even if it is present.
        if (!parseObjectRef(element, builder, "fields", "fields")) {
            // The holder builder is created before the child lookup. If there is no fields element
            // it is simply dropped, and the processor gets no fields property at all.
            BeanDefinitionBuilder _fieldsBuilder = BeanDefinitionBuilder.rootBeanDefinition(PostingTransactionSummaryFieldExpressionHolder.class.getName());
            Element _fieldsChildElement = DomUtils.getChildElementByTagName(element, "fields");
            if (_fieldsChildElement!= null) {
                // The nine calls map settings of the fields element one-to-one onto same-named
                // holder properties. Unlike the filters below, each field is a flat value, not a
                // list of record references.
                parseProperty(_fieldsBuilder, _fieldsChildElement, "period", "period");
                parseProperty(_fieldsBuilder, _fieldsChildElement, "account", "account");
                parseProperty(_fieldsBuilder, _fieldsChildElement, "parentItem", "parentItem");
                parseProperty(_fieldsBuilder, _fieldsChildElement, "item", "item");
                parseProperty(_fieldsBuilder, _fieldsChildElement, "entity", "entity");
                parseProperty(_fieldsBuilder, _fieldsChildElement, "department", "department");
                parseProperty(_fieldsBuilder, _fieldsChildElement, "clazz", "clazz");
                parseProperty(_fieldsBuilder, _fieldsChildElement, "location", "location");
                parseProperty(_fieldsBuilder, _fieldsChildElement, "subsidiary", "subsidiary");
                // A BeanDefinition used as a property value is treated by Spring as an inner bean,
                // so the holder is built as part of this processor rather than as a separately
                // named bean.
                builder.addPropertyValue("fields", _fieldsBuilder.getBeanDefinition());
            }
        }
        // Same reference-first rule as fields: the inline filters element is read only when
        // parseObjectRef returns false.
        if (!parseObjectRef(element, builder, "filters", "filters")) {
            BeanDefinitionBuilder _filtersBuilder = BeanDefinitionBuilder.rootBeanDefinition(PostingTransactionSummaryFilterExpressionHolder.class.getName());
            Element _filtersChildElement = DomUtils.getChildElementByTagName(element, "filters");
            // Each filter below is optional and independent. A missing child leaves that one
            // property unset while the others still apply, and filters is still added at the end
            // even if this element has no children.
            if (_filtersChildElement!= null) {
                // Filter references are resolved against the filters child element, not the
                // operation element, so a period attribute on the operation element is not used by
                // this filter.
                if (!parseObjectRef(_filtersChildElement, _filtersBuilder, "period", "period")) {
                    // This list holder exists only to carry the recordRef list. It is attached to
                    // the filters holder only if a period child element is found.
                    BeanDefinitionBuilder __periodBuilder = BeanDefinitionBuilder.rootBeanDefinition(RecordRefListExpressionHolder.class.getName());
                    Element __periodChildElement = DomUtils.getChildElementByTagName(_filtersChildElement, "period");
                    if (__periodChildElement!= null) {
                        // Hands each record-ref child of period to the delegate below and stores
                        // the resulting definitions under the list holder's recordRef property.
                        parseListAndSetProperty(__periodChildElement, __periodBuilder, "recordRef", "record-ref", "record-ref", new AbstractDevkitBasedDefinitionParser.ParseDelegate<BeanDefinition>() {


                            // Called once for each record-ref element. It returns a fresh
                            // RecordRefExpressionHolder definition each time, so list entries
                            // never share a builder.
                            public BeanDefinition parse(Element element) {
                                // This local builder shadows the processor builder of the
                                // enclosing method, so properties set here go only to the single
                                // record reference.
                                BeanDefinitionBuilder builder = BeanDefinitionBuilder.rootBeanDefinition(RecordRefExpressionHolder.class);
                                parseProperty(builder, element, "serialVersionUID", "serialVersionUID");
                                parseProperty(builder, element, "name", "name");
                                parseProperty(builder, element, "internalId", "internalId");
                                parseProperty(builder, element, "externalId", "externalId");
                                parseProperty(builder, element, "type", "type");
                                return builder.getBeanDefinition();
                            }

                        }
                        );
                        // Only the filled list holder is attached under period. The filters holder
                        // itself reaches the processor after all nine filters are processed.
                        _filtersBuilder.addPropertyValue("period", __periodBuilder.getBeanDefinition());
                    }
                }
                // This account filter lives in the filters holder and is separate from the
                // top-level account connection setting parsed near the end, so the two never
                // collide.
                if (!parseObjectRef(_filtersChildElement, _filtersBuilder, "account", "account")) {
                    BeanDefinitionBuilder __accountBuilder = BeanDefinitionBuilder.rootBeanDefinition(RecordRefListExpressionHolder.class.getName());
                    Element __accountChildElement = DomUtils.getChildElementByTagName(_filtersChildElement, "account");
                    if (__accountChildElement!= null) {
                        parseListAndSetProperty(__accountChildElement, __accountBuilder, "recordRef", "record-ref", "record-ref", new AbstractDevkitBasedDefinitionParser.ParseDelegate<BeanDefinition>() {


                            public BeanDefinition parse(Element element) {
                                BeanDefinitionBuilder builder = BeanDefinitionBuilder.rootBeanDefinition(RecordRefExpressionHolder.class);
                                parseProperty(builder, element, "serialVersionUID", "serialVersionUID");
                                parseProperty(builder, element, "name", "name");
                                parseProperty(builder, element, "internalId", "internalId");
                                parseProperty(builder, element, "externalId", "externalId");
                                parseProperty(builder, element, "type", "type");
                                return builder.getBeanDefinition();
                            }

                        }
                        );
                        _filtersBuilder.addPropertyValue("account", __accountBuilder.getBeanDefinition());
                    }
                }
                // This is the only filter whose XML name differs from its property name:
                // parent-item in XML, parentItem on the holder. The fields element uses parentItem
                // for both.
                if (!parseObjectRef(_filtersChildElement, _filtersBuilder, "parent-item", "parentItem")) {
                    BeanDefinitionBuilder __parentItemBuilder = BeanDefinitionBuilder.rootBeanDefinition(RecordRefListExpressionHolder.class.getName());
                    Element __parentItemChildElement = DomUtils.getChildElementByTagName(_filtersChildElement, "parent-item");
                    if (__parentItemChildElement!= null) {
                        parseListAndSetProperty(__parentItemChildElement, __parentItemBuilder, "recordRef", "record-ref", "record-ref", new AbstractDevkitBasedDefinitionParser.ParseDelegate<BeanDefinition>() {


                            public BeanDefinition parse(Element element) {
                                BeanDefinitionBuilder builder = BeanDefinitionBuilder.rootBeanDefinition(RecordRefExpressionHolder.class);
                                parseProperty(builder, element, "serialVersionUID", "serialVersionUID");
                                parseProperty(builder, element, "name", "name");
                                parseProperty(builder, element, "internalId", "internalId");
                                parseProperty(builder, element, "externalId", "externalId");
                                parseProperty(builder, element, "type", "type");
                                return builder.getBeanDefinition();
                            }

                        }
                        );
                        // Stored under the camel-case name, so anything reading the filter holder
                        // sees parentItem, not parent-item.
                        _filtersBuilder.addPropertyValue("parentItem", __parentItemBuilder.getBeanDefinition());
                    }
                }
                // item and parent-item are separate filters, each with its own child element, list
                // holder and delegate.
                if (!parseObjectRef(_filtersChildElement, _filtersBuilder, "item", "item")) {
                    BeanDefinitionBuilder __itemBuilder = BeanDefinitionBuilder.rootBeanDefinition(RecordRefListExpressionHolder.class.getName());
                    Element __itemChildElement = DomUtils.getChildElementByTagName(_filtersChildElement, "item");
                    if (__itemChildElement!= null) {
                        parseListAndSetProperty(__itemChildElement, __itemBuilder, "recordRef", "record-ref", "record-ref", new AbstractDevkitBasedDefinitionParser.ParseDelegate<BeanDefinition>() {


                            public BeanDefinition parse(Element element) {
                                BeanDefinitionBuilder builder = BeanDefinitionBuilder.rootBeanDefinition(RecordRefExpressionHolder.class);
                                parseProperty(builder, element, "serialVersionUID", "serialVersionUID");
                                parseProperty(builder, element, "name", "name");
                                parseProperty(builder, element, "internalId", "internalId");
                                parseProperty(builder, element, "externalId", "externalId");
                                parseProperty(builder, element, "type", "type");
                                return builder.getBeanDefinition();
                            }

                        }
                        );
                        _filtersBuilder.addPropertyValue("item", __itemBuilder.getBeanDefinition());
                    }
                }
                // Same reference-first, then inline-list pattern as period. The pattern is written
                // out for each filter rather than looped, so adding a filter means copying a whole
                // block including its delegate.
                if (!parseObjectRef(_filtersChildElement, _filtersBuilder, "entity", "entity")) {
                    BeanDefinitionBuilder __entityBuilder = BeanDefinitionBuilder.rootBeanDefinition(RecordRefListExpressionHolder.class.getName());
                    Element __entityChildElement = DomUtils.getChildElementByTagName(_filtersChildElement, "entity");
                    if (__entityChildElement!= null) {
                        parseListAndSetProperty(__entityChildElement, __entityBuilder, "recordRef", "record-ref", "record-ref", new AbstractDevkitBasedDefinitionParser.ParseDelegate<BeanDefinition>() {


                            public BeanDefinition parse(Element element) {
                                BeanDefinitionBuilder builder = BeanDefinitionBuilder.rootBeanDefinition(RecordRefExpressionHolder.class);
                                parseProperty(builder, element, "serialVersionUID", "serialVersionUID");
                                parseProperty(builder, element, "name", "name");
                                parseProperty(builder, element, "internalId", "internalId");
                                parseProperty(builder, element, "externalId", "externalId");
                                parseProperty(builder, element, "type", "type");
                                return builder.getBeanDefinition();
                            }

                        }
                        );
                        _filtersBuilder.addPropertyValue("entity", __entityBuilder.getBeanDefinition());
                    }
                }
                // department follows the period pattern unchanged; its record-ref entries carry
                // the same five properties.
                if (!parseObjectRef(_filtersChildElement, _filtersBuilder, "department", "department")) {
                    BeanDefinitionBuilder __departmentBuilder = BeanDefinitionBuilder.rootBeanDefinition(RecordRefListExpressionHolder.class.getName());
                    Element __departmentChildElement = DomUtils.getChildElementByTagName(_filtersChildElement, "department");
                    if (__departmentChildElement!= null) {
                        parseListAndSetProperty(__departmentChildElement, __departmentBuilder, "recordRef", "record-ref", "record-ref", new AbstractDevkitBasedDefinitionParser.ParseDelegate<BeanDefinition>() {


                            public BeanDefinition parse(Element element) {
                                BeanDefinitionBuilder builder = BeanDefinitionBuilder.rootBeanDefinition(RecordRefExpressionHolder.class);
                                parseProperty(builder, element, "serialVersionUID", "serialVersionUID");
                                parseProperty(builder, element, "name", "name");
                                parseProperty(builder, element, "internalId", "internalId");
                                parseProperty(builder, element, "externalId", "externalId");
                                parseProperty(builder, element, "type", "type");
                                return builder.getBeanDefinition();
                            }

                        }
                        );
                        _filtersBuilder.addPropertyValue("department", __departmentBuilder.getBeanDefinition());
                    }
                }
                // clazz is used as-is for both the XML name and the property name, as it is in the
                // fields element.
                if (!parseObjectRef(_filtersChildElement, _filtersBuilder, "clazz", "clazz")) {
                    BeanDefinitionBuilder __clazzBuilder = BeanDefinitionBuilder.rootBeanDefinition(RecordRefListExpressionHolder.class.getName());
                    Element __clazzChildElement = DomUtils.getChildElementByTagName(_filtersChildElement, "clazz");
                    if (__clazzChildElement!= null) {
                        parseListAndSetProperty(__clazzChildElement, __clazzBuilder, "recordRef", "record-ref", "record-ref", new AbstractDevkitBasedDefinitionParser.ParseDelegate<BeanDefinition>() {


                            public BeanDefinition parse(Element element) {
                                BeanDefinitionBuilder builder = BeanDefinitionBuilder.rootBeanDefinition(RecordRefExpressionHolder.class);
                                parseProperty(builder, element, "serialVersionUID", "serialVersionUID");
                                parseProperty(builder, element, "name", "name");
                                parseProperty(builder, element, "internalId", "internalId");
                                parseProperty(builder, element, "externalId", "externalId");
                                parseProperty(builder, element, "type", "type");
                                return builder.getBeanDefinition();
                            }

                        }
                        );
                        _filtersBuilder.addPropertyValue("clazz", __clazzBuilder.getBeanDefinition());
                    }
                }
                // location follows the period pattern unchanged.
                if (!parseObjectRef(_filtersChildElement, _filtersBuilder, "location", "location")) {
                    BeanDefinitionBuilder __locationBuilder = BeanDefinitionBuilder.rootBeanDefinition(RecordRefListExpressionHolder.class.getName());
                    Element __locationChildElement = DomUtils.getChildElementByTagName(_filtersChildElement, "location");
                    if (__locationChildElement!= null) {
                        parseListAndSetProperty(__locationChildElement, __locationBuilder, "recordRef", "record-ref", "record-ref", new AbstractDevkitBasedDefinitionParser.ParseDelegate<BeanDefinition>() {


                            public BeanDefinition parse(Element element) {
                                BeanDefinitionBuilder builder = BeanDefinitionBuilder.rootBeanDefinition(RecordRefExpressionHolder.class);
                                parseProperty(builder, element, "serialVersionUID", "serialVersionUID");
                                parseProperty(builder, element, "name", "name");
                                parseProperty(builder, element, "internalId", "internalId");
                                parseProperty(builder, element, "externalId", "externalId");
                                parseProperty(builder, element, "type", "type");
                                return builder.getBeanDefinition();
                            }

                        }
                        );
                        _filtersBuilder.addPropertyValue("location", __locationBuilder.getBeanDefinition());
                    }
                }
                // subsidiary is the last of the nine filters, and the same names are used as in
                // the fields element.
                if (!parseObjectRef(_filtersChildElement, _filtersBuilder, "subsidiary", "subsidiary")) {
                    BeanDefinitionBuilder __subsidiaryBuilder = BeanDefinitionBuilder.rootBeanDefinition(RecordRefListExpressionHolder.class.getName());
                    Element __subsidiaryChildElement = DomUtils.getChildElementByTagName(_filtersChildElement, "subsidiary");
                    if (__subsidiaryChildElement!= null) {
                        parseListAndSetProperty(__subsidiaryChildElement, __subsidiaryBuilder, "recordRef", "record-ref", "record-ref", new AbstractDevkitBasedDefinitionParser.ParseDelegate<BeanDefinition>() {


                            public BeanDefinition parse(Element element) {
                                BeanDefinitionBuilder builder = BeanDefinitionBuilder.rootBeanDefinition(RecordRefExpressionHolder.class);
                                parseProperty(builder, element, "serialVersionUID", "serialVersionUID");
                                parseProperty(builder, element, "name", "name");
                                parseProperty(builder, element, "internalId", "internalId");
                                parseProperty(builder, element, "externalId", "externalId");
                                parseProperty(builder, element, "type", "type");
                                return builder.getBeanDefinition();
                            }

                        }
                        );
                        _filtersBuilder.addPropertyValue("subsidiary", __subsidiaryBuilder.getBeanDefinition());
                    }
                }
                // Added only after all nine filters are processed, so the filters holder
                // definition is complete when it is attached.
                builder.addPropertyValue("filters", _filtersBuilder.getBeanDefinition());
            }
        }
        // pageIndex is a plain value on the processor itself, read from the operation element
        // rather than from filters.
        parseProperty(builder, element, "pageIndex", "pageIndex");
        // Preferences follow the same reference-first rule. The inline form carries four flat
        // flags and no nested lists.
        if (!parseObjectRef(element, builder, "preferences", "preferences")) {
            BeanDefinitionBuilder _preferencesBuilder = BeanDefinitionBuilder.rootBeanDefinition(PreferencesExpressionHolder.class.getName());
            Element _preferencesChildElement = DomUtils.getChildElementByTagName(element, "preferences");
            if (_preferencesChildElement!= null) {
                parseProperty(_preferencesBuilder, _preferencesChildElement, "warningAsError", "warningAsError");
                parseProperty(_preferencesBuilder, _preferencesChildElement, "disableMandatoryCustomFieldValidation", "disableMandatoryCustomFieldValidation");
                parseProperty(_preferencesBuilder, _preferencesChildElement, "disableSystemNotesForCustomFields", "disableSystemNotesForCustomFields");
                parseProperty(_preferencesBuilder, _preferencesChildElement, "ignoreReadOnlyFields", "ignoreReadOnlyFields");
                // Set only when the preferences child exists; otherwise the processor gets no
                // preferences property.
                builder.addPropertyValue("preferences", _preferencesBuilder.getBeanDefinition());
            }
        }
        // The seven connection settings are read from the operation element and set directly on
        // the processor, not on any holder.
        parseProperty(builder, element, "email", "email");
        parseProperty(builder, element, "password", "password");
        parseProperty(builder, element, "endpoint", "endpoint");
        parseProperty(builder, element, "account", "account");
        parseProperty(builder, element, "roleId", "roleId");
        parseProperty(builder, element, "connectionTimeout", "connectionTimeout");
        parseProperty(builder, element, "receiveTimeout", "receiveTimeout");
        // The definition is taken only after every property has been added, so the helpers below
        // receive the complete definition.
        BeanDefinition definition = builder.getBeanDefinition();
        // Both helpers come from AbstractDevkitBasedDefinitionParser and receive the same
        // definition object that is returned.
        setNoRecurseOnDefinition(definition);
        attachProcessorDefinition(parserContext, definition);
        return definition;
    }

}
