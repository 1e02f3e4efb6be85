/*
 * Stores the four parts of an initialize request as untyped Objects. type targets String,
 * reference an InitializeRef, auxReference an InitializeAuxRef, and referenceList an
 * InitializeRefList. Nothing makes reference, auxReference and referenceList exclusive: any
 * combination can be set at once, and each getter returns its value as set.
 */
package com.talbemex.webservices.platform.core_2013_2.holders;

import com.talbemex.webservices.platform.core_2013_2.InitializeAuxRef;
import com.talbemex.webservices.platform.core_2013_2.InitializeRef;
import com.talbemex.webservices.platform.core_2013_2.InitializeRefList;

/**
 * Holds the configured values of a InitializeRecord, each possibly an expression; the _xxxType fields name
 * the type that each value becomes.
 */
public class InitializeRecordExpressionHolder {

    protected Object type;
    protected String _typeType;
    protected Object reference;
    protected InitializeRef _referenceType;
    protected Object auxReference;
    protected InitializeAuxRef _auxReferenceType;
    /**
     * The single reference and referenceList are separate fields, so setting one leaves the other
     * as it was.
     */
    protected Object referenceList;
    protected InitializeRefList _referenceListType;

    public void setType(Object value) {
        this.type = value;
    }

    public Object getType() {
        return this.type;
    }

    public void setReference(Object value) {
        this.reference = value;
    }

    public Object getReference() {
        return this.reference;
    }

    public void setAuxReference(Object value) {
        this.auxReference = value;
    }

    public Object getAuxReference() {
        return this.auxReference;
    }

    public void setReferenceList(Object value) {
        this.referenceList = value;
    }

    public Object getReferenceList() {
        return this.referenceList;
    }
}
