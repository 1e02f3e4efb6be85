/*
 * Binds the PostingTransactionSummaryField XML type with one nullable Boolean per summary
 * dimension. It uses the same names and order as PostingTransactionSummary and
 * PostingTransactionSummaryFilter. Each flag is a plain field; nothing here derives one flag from
 * another or checks that any is set.
 */
package com.talbemex.webservices.platform.core_2013_2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for PostingTransactionSummaryField complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PostingTransactionSummaryField", propOrder = {"period", "account", "parentItem", "item", "entity", "department", "clazz", "location", "subsidiary"})
public class PostingTransactionSummaryField {

    // Boolean rather than boolean gives three states: true, false, and null. Null is left out of
    // the XML entirely, so an unset flag and a false flag marshal differently.
    protected Boolean period;
    protected Boolean account;
    protected Boolean parentItem;
    protected Boolean item;
    protected Boolean entity;
    protected Boolean department;
    protected Boolean clazz;
    protected Boolean location;
    protected Boolean subsidiary;

    // Getters return the boxed value, so auto-unboxing a null flag into a boolean throws
    // NullPointerException; test for null first.
    public Boolean getPeriod() {
        return period;
    }

    public void setPeriod(Boolean value) {
        this.period = value;
    }

    public Boolean getAccount() {
        return account;
    }

    public void setAccount(Boolean value) {
        this.account = value;
    }

    public Boolean getParentItem() {
        return parentItem;
    }

    public void setParentItem(Boolean value) {
        this.parentItem = value;
    }

    public Boolean getItem() {
        return item;
    }

    public void setItem(Boolean value) {
        this.item = value;
    }

    public Boolean getEntity() {
        return entity;
    }

    public void setEntity(Boolean value) {
        this.entity = value;
    }

    public Boolean getDepartment() {
        return department;
    }

    public void setDepartment(Boolean value) {
        this.department = value;
    }

    public Boolean getClazz() {
        return clazz;
    }

    public void setClazz(Boolean value) {
        this.clazz = value;
    }

    public Boolean getLocation() {
        return location;
    }

    public void setLocation(Boolean value) {
        this.location = value;
    }

    public Boolean getSubsidiary() {
        return subsidiary;
    }

    public void setSubsidiary(Boolean value) {
        this.subsidiary = value;
    }
}
