/*
 * Stores baseCurrency, fromCurrency and effectiveDate as untyped Objects. The matching typed
 * fields declare the targets: RecordRef for the two currencies and XMLGregorianCalendar for the
 * date.
 */
package com.talbemex.webservices.platform.core_2013_2.holders;

import com.talbemex.webservices.platform.core_2013_2.RecordRef;

import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Holds the configured values of a CurrencyRateFilter, each possibly an expression; the _xxxType fields name
 * the type that each value becomes.
 */
public class CurrencyRateFilterExpressionHolder {

    protected Object baseCurrency;
    protected RecordRef _baseCurrencyType;
    protected Object fromCurrency;
    protected RecordRef _fromCurrencyType;
    protected Object effectiveDate;
    protected XMLGregorianCalendar _effectiveDateType;

    /**
     * Accepts any Object, including null, and converts nothing, so the getter returns the very
     * object set and the caller must evaluate or cast it.
     */
    public void setBaseCurrency(Object value) {
        this.baseCurrency = value;
    }

    public Object getBaseCurrency() {
        return this.baseCurrency;
    }

    public void setFromCurrency(Object value) {
        this.fromCurrency = value;
    }

    public Object getFromCurrency() {
        return this.fromCurrency;
    }

    public void setEffectiveDate(Object value) {
        this.effectiveDate = value;
    }

    public Object getEffectiveDate() {
        return this.effectiveDate;
    }
}
