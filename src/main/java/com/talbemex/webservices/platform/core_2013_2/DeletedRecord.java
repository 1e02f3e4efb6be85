/*
 * Pairs the time a record was deleted with a reference to that record, written as deletedDate and
 * then record.
 */
package com.talbemex.webservices.platform.core_2013_2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for DeletedRecord complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DeletedRecord", propOrder = {"deletedDate", "record"})
public class DeletedRecord {

    protected XMLGregorianCalendar deletedDate;
    // Only the reference is held, so the deleted record's own fields cannot be reached through
    // this object.
    protected RecordRef record;

    public XMLGregorianCalendar getDeletedDate() {
        return deletedDate;
    }

    public void setDeletedDate(XMLGregorianCalendar value) {
        this.deletedDate = value;
    }

    public RecordRef getRecord() {
        return record;
    }

    public void setRecord(RecordRef value) {
        this.record = value;
    }
}
