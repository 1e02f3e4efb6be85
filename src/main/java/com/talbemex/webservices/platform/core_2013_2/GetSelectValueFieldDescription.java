/*
 * Describes the field whose selectable values are wanted. It holds a recordType string, a
 * customRecordType reference, the sublist and field names, an optional customForm reference, a
 * single value filter and a list of filters by other field values. All seven are written as
 * ordered child elements, and each can be null to leave it out. Nothing here enforces which
 * combination of them is set.
 */
package com.talbemex.webservices.platform.core_2013_2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for GetSelectValueFieldDescription complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetSelectValueFieldDescription", propOrder = {"recordType", "customRecordType", "sublist", "field", "customForm", "filter", "filterByValueList"})
public class GetSelectValueFieldDescription {

    protected String recordType;
    protected RecordRef customRecordType;
    protected String sublist;
    protected String field;
    protected RecordRef customForm;
    // filter holds one GetSelectValueFilter, while filterByValueList can hold many
    // GetSelectFilterByFieldValue entries; both may be set together.
    protected GetSelectValueFilter filter;
    protected GetSelectFilterByFieldValueList filterByValueList;

    public String getRecordType() {
        return recordType;
    }

    public void setRecordType(String value) {
        this.recordType = value;
    }

    public RecordRef getCustomRecordType() {
        return customRecordType;
    }

    public void setCustomRecordType(RecordRef value) {
        this.customRecordType = value;
    }

    public String getSublist() {
        return sublist;
    }

    public void setSublist(String value) {
        this.sublist = value;
    }

    public String getField() {
        return field;
    }

    public void setField(String value) {
        this.field = value;
    }

    public RecordRef getCustomForm() {
        return customForm;
    }

    public void setCustomForm(RecordRef value) {
        this.customForm = value;
    }

    public GetSelectValueFilter getFilter() {
        return filter;
    }

    public void setFilter(GetSelectValueFilter value) {
        this.filter = value;
    }

    public GetSelectFilterByFieldValueList getFilterByValueList() {
        return filterByValueList;
    }

    // Replaces the whole list object, so entries already added through the old list's getFilterBy
    // are dropped along with it.
    public void setFilterByValueList(GetSelectFilterByFieldValueList value) {
        this.filterByValueList = value;
    }
}
