/*
 * JAXB mapping of one journal line: an account reference, debit and credit amounts, and
 * department, clazz, location and entity references, written as child elements in propOrder order.
 * Field access makes the field names, clazz included, the element names, so renaming a field
 * changes the XML.
 */
package com.talbemex.webservices.transactions.general_2013_2;

import com.talbemex.webservices.platform.core_2013_2.RecordRef;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for JournalEntryLine complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "JournalEntryLine", propOrder = {"account", "debit", "credit", "department", "clazz", "location", "entity"})
public class JournalEntryLine {

    protected RecordRef account;
    // Boxed Doubles: a null amount is left out of the XML, so a line can carry only a debit or
    // only a credit.
    protected Double debit;
    protected Double credit;
    protected RecordRef department;
    protected RecordRef clazz;
    protected RecordRef location;
    protected RecordRef entity;

    public RecordRef getAccount() {
        return account;
    }

    public void setAccount(RecordRef value) {
        this.account = value;
    }

    public Double getDebit() {
        return debit;
    }

    public void setDebit(Double value) {
        this.debit = value;
    }

    public Double getCredit() {
        return credit;
    }

    public void setCredit(Double value) {
        this.credit = value;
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

    public RecordRef getEntity() {
        return entity;
    }

    public void setEntity(RecordRef value) {
        this.entity = value;
    }
}
