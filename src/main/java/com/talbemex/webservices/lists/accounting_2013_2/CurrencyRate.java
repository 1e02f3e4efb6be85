/*
 * Binds the CurrencyRate schema type, writing baseCurrency, transactionCurrency, exchangeRate and
 * effectiveDate as ordered child elements and internalId and externalId as attributes. The two
 * currency references and the rate sit side by side with no computation, so any relation between
 * them is left to the caller and to the receiving side.
 */
package com.talbemex.webservices.lists.accounting_2013_2;

import com.talbemex.webservices.platform.core_2013_2.Record;
import com.talbemex.webservices.platform.core_2013_2.RecordRef;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for CurrencyRate complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CurrencyRate", propOrder = {"baseCurrency", "transactionCurrency", "exchangeRate", "effectiveDate"})
public class CurrencyRate extends Record {

    protected RecordRef baseCurrency;
    protected RecordRef transactionCurrency;
    // Nothing here rejects zero, negative or NaN values; whatever is set is marshalled as is.
    protected Double exchangeRate;
    // An XMLGregorianCalendar keeps its own timezone, or none, and is written in that form; the
    // getter returns the same mutable object.
    protected XMLGregorianCalendar effectiveDate;
    @XmlAttribute(name = "internalId")
    protected String internalId;
    @XmlAttribute(name = "externalId")
    protected String externalId;

    public RecordRef getBaseCurrency() {
        return baseCurrency;
    }

    public void setBaseCurrency(RecordRef value) {
        this.baseCurrency = value;
    }

    public RecordRef getTransactionCurrency() {
        return transactionCurrency;
    }

    public void setTransactionCurrency(RecordRef value) {
        this.transactionCurrency = value;
    }

    public Double getExchangeRate() {
        return exchangeRate;
    }

    public void setExchangeRate(Double value) {
        this.exchangeRate = value;
    }

    public XMLGregorianCalendar getEffectiveDate() {
        return effectiveDate;
    }

    public void setEffectiveDate(XMLGregorianCalendar value) {
        this.effectiveDate = value;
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
