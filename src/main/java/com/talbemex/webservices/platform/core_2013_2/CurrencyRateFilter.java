/*
 * Holds the filter values for a currency rate lookup, baseCurrency, fromCurrency and
 * effectiveDate, written as ordered child elements. Every field is optional here, and any field
 * left null is simply left out of the XML.
 */
package com.talbemex.webservices.platform.core_2013_2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for CurrencyRateFilter complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CurrencyRateFilter", propOrder = {"baseCurrency", "fromCurrency", "effectiveDate"})
public class CurrencyRateFilter {

    protected RecordRef baseCurrency;
    protected RecordRef fromCurrency;
    // The same mutable XMLGregorianCalendar object is stored and returned, so later changes to it
    // show up in this filter.
    protected XMLGregorianCalendar effectiveDate;

    public RecordRef getBaseCurrency() {
        return baseCurrency;
    }

    public void setBaseCurrency(RecordRef value) {
        this.baseCurrency = value;
    }

    public RecordRef getFromCurrency() {
        return fromCurrency;
    }

    public void setFromCurrency(RecordRef value) {
        this.fromCurrency = value;
    }

    public XMLGregorianCalendar getEffectiveDate() {
        return effectiveDate;
    }

    public void setEffectiveDate(XMLGregorianCalendar value) {
        this.effectiveDate = value;
    }
}
