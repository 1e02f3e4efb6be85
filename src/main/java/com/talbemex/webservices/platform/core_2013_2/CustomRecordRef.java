/*
 * A reference to a custom record, written almost entirely as attributes: internalId, externalId,
 * typeId and scriptId, plus the name element inherited from BaseRef. Its empty propOrder adds no
 * elements of its own. It is Serializable, so Java serialization can copy it as well as its XML
 * form.
 */
package com.talbemex.webservices.platform.core_2013_2;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for CustomRecordRef complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CustomRecordRef", propOrder = {})
public class CustomRecordRef extends BaseRef implements Serializable {

    // Fixed at 1, so data serialized earlier stays readable as long as the fields remain
    // compatible. BaseRef is not Serializable, so name is not written by serialization and is null
    // after deserializing.
    private static final long serialVersionUID = 1L;

    @XmlAttribute(name = "internalId")
    protected String internalId;
    @XmlAttribute(name = "externalId")
    protected String externalId;
    @XmlAttribute(name = "typeId")
    protected String typeId;
    @XmlAttribute(name = "scriptId")
    protected String scriptId;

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

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String value) {
        this.typeId = value;
    }

    public String getScriptId() {
        return scriptId;
    }

    public void setScriptId(String value) {
        this.scriptId = value;
    }
}
