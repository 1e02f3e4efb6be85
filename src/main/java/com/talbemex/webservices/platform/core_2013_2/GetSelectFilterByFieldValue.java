/*
 * One filter entry that names a sublist, a field and an internalId, all plain strings written as
 * ordered child elements. Here internalId is an element, not an attribute as it is on the record
 * classes.
 */
package com.talbemex.webservices.platform.core_2013_2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for GetSelectFilterByFieldValue complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetSelectFilterByFieldValue", propOrder = {"sublist", "field", "internalId"})
public class GetSelectFilterByFieldValue {

    // May be left null to leave the sublist element out.
    protected String sublist;
    protected String field;
    protected String internalId;

    public String getSublist() {
        return sublist;
    }

    public void setSublist(String value) {
        this.sublist = value;
    }

    public String getField() {
        return field;
    }

    public void setField(String value) {
        this.field = value;
    }

    public String getInternalId() {
        return internalId;
    }

    public void setInternalId(String value) {
        this.internalId = value;
    }
}
