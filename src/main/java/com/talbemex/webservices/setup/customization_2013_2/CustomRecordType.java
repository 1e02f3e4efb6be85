/*
 * JAXB mapping of a custom record type. recordName, scriptId and isInactive are written as child
 * elements in that order, and internalId and externalId as attributes. All of this goes through
 * field access, so the accessors are for Java callers only.
 */
package com.talbemex.webservices.setup.customization_2013_2;

import com.talbemex.webservices.platform.core_2013_2.Record;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for CustomRecordType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CustomRecordType", propOrder = {"recordName", "scriptId", "isInactive"})
public class CustomRecordType extends Record {

    protected String recordName;
    protected String scriptId;
    // Boxed, so null means not sent rather than false; JAXB writes no element for a null field.
    protected Boolean isInactive;
    // An attribute of the record element, outside propOrder; a null one is left out.
    @XmlAttribute(name = "internalId")
    protected String internalId;
    @XmlAttribute(name = "externalId")
    protected String externalId;

    public String getRecordName() {
        return recordName;
    }

    public void setRecordName(String value) {
        this.recordName = value;
    }

    public String getScriptId() {
        return scriptId;
    }

    public void setScriptId(String value) {
        this.scriptId = value;
    }

    public Boolean getIsInactive() {
        return isInactive;
    }

    public void setIsInactive(Boolean value) {
        this.isInactive = value;
    }

    public String getInternalId() {
        return internalId;
    }

    public void setInternalId(String value) {
        this.internalId = value;
    }

    public String getExternalId() {
        return externalId;
    }

    public void setExternalId(String value) {
        this.externalId = value;
    }
}
