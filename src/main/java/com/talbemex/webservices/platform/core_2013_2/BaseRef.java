/*
 * Abstract base for reference types that carries only the name element. The @XmlSeeAlso list makes
 * JAXB aware of RecordRef and CustomRecordRef, so a field typed BaseRef can be marshalled and
 * unmarshalled as either subclass.
 */
package com.talbemex.webservices.platform.core_2013_2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * Base of a reference to a record.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BaseRef", propOrder = {"name"})
@XmlSeeAlso({RecordRef.class, CustomRecordRef.class})
public abstract class BaseRef {

    protected String name;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }
}
