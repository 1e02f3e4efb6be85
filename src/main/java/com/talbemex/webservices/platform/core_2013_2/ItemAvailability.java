/*
 * Carries one item's stock figures for the ItemAvailability XML type: a RecordRef to the item, two
 * quantities, and when the available quantity last changed. With field access, JAXB reads and
 * writes the fields directly in propOrder order, and the accessors only get and set them.
 */
package com.talbemex.webservices.platform.core_2013_2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for ItemAvailability complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ItemAvailability", propOrder = {"item", "quantityOnHand", "quantityAvailable", "lastQtyAvailableChange"})
public class ItemAvailability {

    protected RecordRef item;
    // Boxed Double rather than double, so an absent element stays null and is left out on
    // marshalling instead of reading as 0.0.
    protected Double quantityOnHand;
    protected Double quantityAvailable;
    // XMLGregorianCalendar keeps the XML date-time fields, including a time zone offset when one
    // is present.
    protected XMLGregorianCalendar lastQtyAvailableChange;

    public RecordRef getItem() {
        return item;
    }

    public void setItem(RecordRef value) {
        this.item = value;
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

    public XMLGregorianCalendar getLastQtyAvailableChange() {
        return lastQtyAvailableChange;
    }

    public void setLastQtyAvailableChange(XMLGregorianCalendar value) {
        this.lastQtyAvailableChange = value;
    }
}
