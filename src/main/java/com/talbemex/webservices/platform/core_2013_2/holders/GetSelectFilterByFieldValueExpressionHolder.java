/*
 * Stores the sublist, field and internalId of a field-value filter as untyped Objects, each paired
 * with a String-typed field naming its target. Getters return exactly what was set, including
 * null, with nothing converted or validated here.
 */
package com.talbemex.webservices.platform.core_2013_2.holders;

/**
 * Holds the configured values of a GetSelectFilterByFieldValue, each possibly an expression; the _xxxType fields name
 * the type that each value becomes.
 */
public class GetSelectFilterByFieldValueExpressionHolder {

    protected Object sublist;
    protected String _sublistType;
    protected Object field;
    protected String _fieldType;
    protected Object internalId;
    protected String _internalIdType;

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

    public void setInternalId(Object value) {
        this.internalId = value;
    }

    public Object getInternalId() {
        return this.internalId;
    }
}
