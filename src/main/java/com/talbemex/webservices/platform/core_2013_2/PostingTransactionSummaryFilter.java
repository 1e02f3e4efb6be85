/*
 * Binds the PostingTransactionSummaryFilter XML type with one RecordRefList per summary dimension.
 * It uses the same names and order as PostingTransactionSummary and
 * PostingTransactionSummaryField. Where the summary holds a single RecordRef for a dimension, this
 * class holds a list of them.
 */
package com.talbemex.webservices.platform.core_2013_2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for PostingTransactionSummaryFilter complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PostingTransactionSummaryFilter", propOrder = {"period", "account", "parentItem", "item", "entity", "department", "clazz", "location", "subsidiary"})
public class PostingTransactionSummaryFilter {

    // Each field stays null until its setter is called. A null list is omitted from the XML, while
    // a set RecordRefList with no entries is still written as an empty element, so the two are not
    // interchangeable.
    protected RecordRefList period;
    protected RecordRefList account;
    protected RecordRefList parentItem;
    protected RecordRefList item;
    protected RecordRefList entity;
    protected RecordRefList department;
    protected RecordRefList clazz;
    protected RecordRefList location;
    protected RecordRefList subsidiary;

    public RecordRefList getPeriod() {
        return period;
    }

    // Stores the caller's RecordRefList by reference, so entries added later through its
    // getRecordRef list also show up in this filter.
    public void setPeriod(RecordRefList value) {
        this.period = value;
    }

    public RecordRefList getAccount() {
        return account;
    }

    public void setAccount(RecordRefList value) {
        this.account = value;
    }

    public RecordRefList getParentItem() {
        return parentItem;
    }

    public void setParentItem(RecordRefList value) {
        this.parentItem = value;
    }

    public RecordRefList getItem() {
        return item;
    }

    public void setItem(RecordRefList value) {
        this.item = value;
    }

    public RecordRefList getEntity() {
        return entity;
    }

    public void setEntity(RecordRefList value) {
        this.entity = value;
    }

    public RecordRefList getDepartment() {
        return department;
    }

    public void setDepartment(RecordRefList value) {
        this.department = value;
    }

    public RecordRefList getClazz() {
        return clazz;
    }

    public void setClazz(RecordRefList value) {
        this.clazz = value;
    }

    public RecordRefList getLocation() {
        return location;
    }

    public void setLocation(RecordRefList value) {
        this.location = value;
    }

    public RecordRefList getSubsidiary() {
        return subsidiary;
    }

    public void setSubsidiary(RecordRefList value) {
        this.subsidiary = value;
    }
}
