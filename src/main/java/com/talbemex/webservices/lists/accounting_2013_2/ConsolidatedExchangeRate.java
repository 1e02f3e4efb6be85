/*
 * Binds the ConsolidatedExchangeRate schema type. It has the same six ordered child elements as
 * BudgetExchangeRate, namely period, fromSubsidiary, toSubsidiary, currentRate, averageRate and
 * historicalRate, plus internalId and externalId attributes. The two classes share no common type
 * in this code, so a change to one does not carry over to the other.
 */
package com.talbemex.webservices.lists.accounting_2013_2;

import com.talbemex.webservices.platform.core_2013_2.Record;
import com.talbemex.webservices.platform.core_2013_2.RecordRef;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ConsolidatedExchangeRate complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ConsolidatedExchangeRate", propOrder = {"period", "fromSubsidiary", "toSubsidiary", "currentRate", "averageRate", "historicalRate"})
public class ConsolidatedExchangeRate extends Record {

    // Stored as a reference, so only the reference is marshalled and not the record it points to.
    protected RecordRef period;
    protected RecordRef fromSubsidiary;
    protected RecordRef toSubsidiary;
    // Null leaves the rate out of the message. Unboxing a getter result into a primitive double
    // throws NullPointerException when the rate was never set.
    protected Double currentRate;
    protected Double averageRate;
    protected Double historicalRate;
    @XmlAttribute(name = "internalId")
    protected String internalId;
    @XmlAttribute(name = "externalId")
    protected String externalId;

    public RecordRef getPeriod() {
        return period;
    }

    public void setPeriod(RecordRef value) {
        this.period = value;
    }

    public RecordRef getFromSubsidiary() {
        return fromSubsidiary;
    }

    public void setFromSubsidiary(RecordRef value) {
        this.fromSubsidiary = value;
    }

    public RecordRef getToSubsidiary() {
        return toSubsidiary;
    }

    public void setToSubsidiary(RecordRef value) {
        this.toSubsidiary = value;
    }

    public Double getCurrentRate() {
        return currentRate;
    }

    public void setCurrentRate(Double value) {
        this.currentRate = value;
    }

    public Double getAverageRate() {
        return averageRate;
    }

    public void setAverageRate(Double value) {
        this.averageRate = value;
    }

    public Double getHistoricalRate() {
        return historicalRate;
    }

    public void setHistoricalRate(Double value) {
        this.historicalRate = value;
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
