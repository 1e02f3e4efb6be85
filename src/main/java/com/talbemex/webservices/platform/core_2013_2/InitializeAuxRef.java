/*
 * A reference written as a name element plus type, internalId and externalId attributes, and also
 * Serializable for Java serialization. Its fields match InitializeRef exactly, but the two classes
 * are unrelated types. InitializeRecord therefore keeps them in separate fields, and one cannot
 * stand in for the other.
 */
package com.talbemex.webservices.platform.core_2013_2;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for InitializeAuxRef complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InitializeAuxRef", propOrder = {"name"})
public class InitializeAuxRef implements Serializable {

    // Fixed at 1; changing it makes data serialized with the old value fail to deserialize.
    private static final long serialVersionUID = 1L;

    protected String name;
    @XmlAttribute(name = "type")
    protected String type;
    @XmlAttribute(name = "internalId")
    protected String internalId;
    @XmlAttribute(name = "externalId")
    protected String externalId;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getType() {
        return type;
    }

    public void setType(String value) {
        this.type = value;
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
