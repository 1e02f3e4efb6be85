/*
 * JAXB mapping of a custom record. With field access, JAXB reads and writes the fields directly:
 * name and then recType become child elements in propOrder order, and internalId and externalId
 * become attributes. The getters and setters serve Java callers only.
 */
package com.talbemex.webservices.setup.customization_2013_2;

import com.talbemex.webservices.platform.core_2013_2.Record;
import com.talbemex.webservices.platform.core_2013_2.RecordRef;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for CustomRecord complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CustomRecord", propOrder = {"name", "recType"})
public class CustomRecord extends Record {

    // Element names come from the field names, since no XmlElement renames them.
    protected String name;
    protected RecordRef recType;
    // These are attributes rather than elements, so they stay out of propOrder; when one is null,
    // JAXB writes no attribute.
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

    public RecordRef getRecType() {
        return recType;
    }

    public void setRecType(RecordRef value) {
        this.recType = value;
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
