/*
 * Binds the InventoryItem schema type, with itemId, quantityOnHand, quantityAvailable and
 * lastModifiedDate as ordered child elements and internalId and externalId as attributes. itemId
 * is an element separate from the internalId and externalId attributes, so setting one never fills
 * in the others.
 */
package com.talbemex.webservices.lists.accounting_2013_2;

import com.talbemex.webservices.platform.core_2013_2.Record;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for InventoryItem complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InventoryItem", propOrder = {"itemId", "quantityOnHand", "quantityAvailable", "lastModifiedDate"})
public class InventoryItem extends Record {

    protected String itemId;
    // The two quantities are set independently. No rule here keeps quantityAvailable at or below
    // quantityOnHand, and either may be null to leave it out.
    protected Double quantityOnHand;
    protected Double quantityAvailable;
    protected XMLGregorianCalendar lastModifiedDate;
    @XmlAttribute(name = "internalId")
    protected String internalId;
    @XmlAttribute(name = "externalId")
    protected String externalId;

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String value) {
        this.itemId = value;
    }

    public Double getQuantityOnHand() {
        return quantityOnHand;
    }

    public void setQuantityOnHand(Double value) {
        this.quantityOnHand = value;
    }

    public Double getQuantityAvailable() {
        return quantityAvailable;
    }

    public void setQuantityAvailable(Double value) {
        this.quantityAvailable = value;
    }

    // Returns the stored calendar object, so changing it afterwards also changes this item's date.
    public XMLGregorianCalendar getLastModifiedDate() {
        return lastModifiedDate;
    }

    public void setLastModifiedDate(XMLGregorianCalendar value) {
        this.lastModifiedDate = value;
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
