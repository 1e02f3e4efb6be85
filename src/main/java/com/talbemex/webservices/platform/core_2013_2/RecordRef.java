/*
 * Identifies a record through XML attributes rather than child elements: internalId, externalId
 * and type are all attributes. The empty propOrder leaves element order unspecified. It extends
 * BaseRef and can be written with Java serialization.
 */
package com.talbemex.webservices.platform.core_2013_2;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for RecordRef complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RecordRef", propOrder = {})
public class RecordRef extends BaseRef implements Serializable {

    // Kept fixed so Java serialization uses this id instead of deriving one from the class shape;
    // change it when the serialized fields change incompatibly.
    private static final long serialVersionUID = 1L;

    @XmlAttribute(name = "internalId")
    protected String internalId;
    @XmlAttribute(name = "externalId")
    protected String externalId;
    @XmlAttribute(name = "type")
    protected String type;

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

    public String getType() {
        return type;
    }

    public void setType(String value) {
        this.type = value;
    }
}
