/*
 * Result of one read: a Status and the Record that was read, bound by JAXB through its fields in
 * propOrder order. Record is a base type, so the concrete subclass comes from the XML type and the
 * classes registered with @XmlSeeAlso on the service interface. record stays null when its element
 * is absent.
 */
package com.talbemex.webservices.platform.messages_2013_2;

import com.talbemex.webservices.platform.core_2013_2.Record;
import com.talbemex.webservices.platform.core_2013_2.Status;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ReadResponse complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ReadResponse", propOrder = {"status", "record"})
public class ReadResponse {

    protected Status status;
    protected Record record;

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status value) {
        this.status = value;
    }

    public Record getRecord() {
        return record;
    }

    public void setRecord(Record value) {
        this.record = value;
    }
}
