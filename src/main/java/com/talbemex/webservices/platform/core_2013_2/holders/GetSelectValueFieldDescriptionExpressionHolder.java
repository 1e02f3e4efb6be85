/*
 * Stores seven values describing a select field as untyped Objects. The paired typed fields give
 * each target: String for recordType, sublist and field; RecordRef for customRecordType and
 * customForm; GetSelectValueFilter for filter; and GetSelectFilterByFieldValueList for
 * filterByValueList. Nothing here ties the values together, so setting both recordType and
 * customRecordType, or neither, is accepted.
 */
package com.talbemex.webservices.platform.core_2013_2.holders;

import com.talbemex.webservices.platform.core_2013_2.GetSelectFilterByFieldValueList;
import com.talbemex.webservices.platform.core_2013_2.GetSelectValueFilter;
import com.talbemex.webservices.platform.core_2013_2.RecordRef;

/**
 * Holds the configured values of a GetSelectValueFieldDescription, each possibly an expression; the _xxxType fields name
 * the type that each value becomes.
 */
public class GetSelectValueFieldDescriptionExpressionHolder {

    protected Object recordType;
    protected String _recordTypeType;
    protected Object customRecordType;
    /**
     * customRecordType and customForm target RecordRef, which names a record by its internalId,
     * externalId and type attributes rather than by a plain string.
     */
    protected RecordRef _customRecordTypeType;
    protected Object sublist;
    protected String _sublistType;
    protected Object field;
    protected String _fieldType;
    protected Object customForm;
    protected RecordRef _customFormType;
    /**
     * filter and filterByValueList target composite types rather than strings, so the Object
     * stored for each must end up as a whole GetSelectValueFilter or
     * GetSelectFilterByFieldValueList.
     */
    protected Object filter;
    protected GetSelectValueFilter _filterType;
    protected Object filterByValueList;
    protected GetSelectFilterByFieldValueList _filterByValueListType;

    /**
     * Each setter overwrites the previous value without merging, and a null argument clears it;
     * the getters return the stored Object unchanged.
     */
    public void setRecordType(Object value) {
        this.recordType = value;
    }

    public Object getRecordType() {
        return this.recordType;
    }

    public void setCustomRecordType(Object value) {
        this.customRecordType = value;
    }

    public Object getCustomRecordType() {
        return this.customRecordType;
    }

    public void setSublist(Object value) {
        this.sublist = value;
    }

    public Object getSublist() {
        return this.sublist;
    }

    public void setField(Object value) {
        this.field = value;
    }

    public Object getField() {
        return this.field;
    }

    public void setCustomForm(Object value) {
        this.customForm = value;
    }

    public Object getCustomForm() {
        return this.customForm;
    }

    public void setFilter(Object value) {
        this.filter = value;
    }

    public Object getFilter() {
        return this.filter;
    }

    public void setFilterByValueList(Object value) {
        this.filterByValueList = value;
    }

    public Object getFilterByValueList() {
        return this.filterByValueList;
    }
}
