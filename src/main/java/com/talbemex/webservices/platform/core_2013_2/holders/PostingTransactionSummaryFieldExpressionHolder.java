/*
 * Keeps nine raw values, one per summary field such as period, account or subsidiary. Each value
 * is paired with a Boolean-typed _xxxType field that marks the type the value turns into. Every
 * setter stores its argument as given, with no conversion or check, and every getter hands back
 * the same reference, so a value can be a literal, an expression or null. No method reads or
 * writes the _xxxType fields, so they stay null.
 */
package com.talbemex.webservices.platform.core_2013_2.holders;

/**
 * Holds the configured values of a PostingTransactionSummaryField, each possibly an expression; the _xxxType fields name
 * the type that each value becomes.
 */
public class PostingTransactionSummaryFieldExpressionHolder {

    /**
     * The value is typed Object rather than Boolean so that it can hold an expression that becomes
     * a Boolean later; null means nothing was configured.
     */
    protected Object period;
    protected Boolean _periodType;
    protected Object account;
    protected Boolean _accountType;
    protected Object parentItem;
    protected Boolean _parentItemType;
    protected Object item;
    protected Boolean _itemType;
    protected Object entity;
    protected Boolean _entityType;
    protected Object department;
    protected Boolean _departmentType;
    protected Object clazz;
    protected Boolean _clazzType;
    protected Object location;
    protected Boolean _locationType;
    protected Object subsidiary;
    protected Boolean _subsidiaryType;

    public void setPeriod(Object value) {
        this.period = value;
    }

    public Object getPeriod() {
        return this.period;
    }

    public void setAccount(Object value) {
        this.account = value;
    }

    public Object getAccount() {
        return this.account;
    }

    public void setParentItem(Object value) {
        this.parentItem = value;
    }

    public Object getParentItem() {
        return this.parentItem;
    }

    public void setItem(Object value) {
        this.item = value;
    }

    public Object getItem() {
        return this.item;
    }

    public void setEntity(Object value) {
        this.entity = value;
    }

    public Object getEntity() {
        return this.entity;
    }

    public void setDepartment(Object value) {
        this.department = value;
    }

    public Object getDepartment() {
        return this.department;
    }

    public void setClazz(Object value) {
        this.clazz = value;
    }

    public Object getClazz() {
        return this.clazz;
    }

    public void setLocation(Object value) {
        this.location = value;
    }

    public Object getLocation() {
        return this.location;
    }

    public void setSubsidiary(Object value) {
        this.subsidiary = value;
    }

    public Object getSubsidiary() {
        return this.subsidiary;
    }
}
