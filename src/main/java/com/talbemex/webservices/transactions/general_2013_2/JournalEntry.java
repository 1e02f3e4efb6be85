/*
 * JAXB mapping of a journal entry. The postingPeriod and subsidiary references and then lineList
 * are written as elements in propOrder order, with internalId and externalId as attributes. The
 * lines live in the JournalEntryLineList held by lineList, so a journal is built by setting that
 * list and adding JournalEntryLine objects through its getLine.
 */
package com.talbemex.webservices.transactions.general_2013_2;

import com.talbemex.webservices.platform.core_2013_2.Record;
import com.talbemex.webservices.platform.core_2013_2.RecordRef;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for JournalEntry complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "JournalEntry", propOrder = {"postingPeriod", "subsidiary", "lineList"})
public class JournalEntry extends Record {

    protected RecordRef postingPeriod;
    protected RecordRef subsidiary;
    // Null until set; unlike the list inside JournalEntryLineList, it is never created on demand,
    // so getLineList can return null.
    protected JournalEntryLineList lineList;
    @XmlAttribute(name = "internalId")
    protected String internalId;
    @XmlAttribute(name = "externalId")
    protected String externalId;

    public RecordRef getPostingPeriod() {
        return postingPeriod;
    }

    public void setPostingPeriod(RecordRef value) {
        this.postingPeriod = value;
    }

    public RecordRef getSubsidiary() {
        return subsidiary;
    }

    public void setSubsidiary(RecordRef value) {
        this.subsidiary = value;
    }

    public JournalEntryLineList getLineList() {
        return lineList;
    }

    public void setLineList(JournalEntryLineList value) {
        this.lineList = value;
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
