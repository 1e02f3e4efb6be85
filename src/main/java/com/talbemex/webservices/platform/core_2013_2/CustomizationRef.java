/*
 * Identifies a customization by a name element and three attributes, internalId, scriptId and
 * type. It does not extend BaseRef, so it declares its own name and cannot be used where a BaseRef
 * is expected.
 */
package com.talbemex.webservices.platform.core_2013_2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for CustomizationRef complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CustomizationRef", propOrder = {"name"})
public class CustomizationRef {

    protected String name;
    @XmlAttribute(name = "internalId")
    protected String internalId;
    @XmlAttribute(name = "scriptId")
    protected String scriptId;
    // A plain String that is not checked, so any text set is written as the attribute value.
    @XmlAttribute(name = "type")
    protected String type;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getInternalId() {
        return internalId;
    }

    public void setInternalId(String value) {
        this.internalId = value;
    }

    public String getScriptId() {
        return scriptId;
    }

    public void setScriptId(String value) {
        this.scriptId = value;
    }

    public String getType() {
        return type;
    }

    public void setType(String value) {
        this.type = value;
    }
}
