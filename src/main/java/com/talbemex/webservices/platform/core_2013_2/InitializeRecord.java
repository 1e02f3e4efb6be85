/*
 * Groups a type string with a single InitializeRef, an InitializeAuxRef and an InitializeRefList,
 * written in that order as child elements. Each is optional here, and nothing checks that the
 * references agree with type.
 */
package com.talbemex.webservices.platform.core_2013_2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for InitializeRecord complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InitializeRecord", propOrder = {"type", "reference", "auxReference", "referenceList"})
public class InitializeRecord {

    protected String type;
    protected InitializeRef reference;
    protected InitializeAuxRef auxReference;
    // Held alongside the single reference rather than replacing it, so both may be set at once.
    protected InitializeRefList referenceList;

    public String getType() {
        return type;
    }

    public void setType(String value) {
        this.type = value;
    }

    public InitializeRef getReference() {
        return reference;
    }

    public void setReference(InitializeRef value) {
        this.reference = value;
    }

    public InitializeAuxRef getAuxReference() {
        return auxReference;
    }

    public void setAuxReference(InitializeAuxRef value) {
        this.auxReference = value;
    }

    public InitializeRefList getReferenceList() {
        return referenceList;
    }

    public void setReferenceList(InitializeRefList value) {
        this.referenceList = value;
    }
}
