/*
 * Holds one raw value for a list of record references. Set and get pass the Object through
 * untouched, and the declared type of _recordRefType, List<RecordRef>, names what the value should
 * become.
 */
package com.talbemex.webservices.platform.core_2013_2.holders;

import com.talbemex.webservices.platform.core_2013_2.RecordRef;

import java.util.List;

/**
 * Holds the configured values of a RecordRefList, each possibly an expression; the _xxxType fields name
 * the type that each value becomes.
 */
public class RecordRefListExpressionHolder {

    protected Object recordRef;
    protected List<RecordRef> _recordRefType;

    public void setRecordRef(Object value) {
        this.recordRef = value;
    }

    public Object getRecordRef() {
        return this.recordRef;
    }
}
