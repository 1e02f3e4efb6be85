/*
 * Represents one summary row of the PostingTransactionSummary XML type: nine RecordRef dimensions
 * and a Double amount. The same nine names appear in the same order in
 * PostingTransactionSummaryField as Boolean flags and in PostingTransactionSummaryFilter as
 * RecordRefList values. Adding or renaming a dimension therefore means changing all three classes
 * and their propOrder lists together. Every field is nullable, and a field is written as an
 * element only when set.
 */
package com.talbemex.webservices.platform.core_2013_2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for PostingTransactionSummary complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PostingTransactionSummary", propOrder = {"period", "account", "parentItem", "item", "entity", "department", "clazz", "location", "subsidiary", "amount"})
public class PostingTransactionSummary {

    // Field declaration order does not fix the XML order; the class's propOrder does, so keep that
    // list in step when adding a field.
    protected RecordRef period;
    protected RecordRef account;
    protected RecordRef parentItem;
    protected RecordRef item;
    protected RecordRef entity;
    protected RecordRef department;
    protected RecordRef clazz;
    protected RecordRef location;
    protected RecordRef subsidiary;
    // Boxed Double, so an unset amount stays null rather than 0.0, and code summing amounts must
    // handle null before unboxing.
    protected Double amount;

    public RecordRef getPeriod() {
        return period;
    }

    public void setPeriod(RecordRef value) {
        this.period = value;
    }

    public RecordRef getAccount() {
        return account;
    }

    public void setAccount(RecordRef value) {
        this.account = value;
    }

    public RecordRef getParentItem() {
        return parentItem;
    }

    public void setParentItem(RecordRef value) {
        this.parentItem = value;
    }

    public RecordRef getItem() {
        return item;
    }

    public void setItem(RecordRef value) {
        this.item = value;
    }

    public RecordRef getEntity() {
        return entity;
    }

    public void setEntity(RecordRef value) {
        this.entity = value;
    }

    public RecordRef getDepartment() {
        return department;
    }

    public void setDepartment(RecordRef value) {
        this.department = value;
    }

    public RecordRef getClazz() {
        return clazz;
    }

    public void setClazz(RecordRef value) {
        this.clazz = value;
    }

    public RecordRef getLocation() {
        return location;
    }

    public void setLocation(RecordRef value) {
        this.location = value;
    }

    public RecordRef getSubsidiary() {
        return subsidiary;
    }

    public void setSubsidiary(RecordRef value) {
        this.subsidiary = value;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double value) {
        this.amount = value;
    }
}
