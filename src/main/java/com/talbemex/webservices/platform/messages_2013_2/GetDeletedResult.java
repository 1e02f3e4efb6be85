/*
 * Reply bean listing deleted records together with the call's Status; JAXB binds it field by field
 * in propOrder order.
 */
package com.talbemex.webservices.platform.messages_2013_2;

import com.talbemex.webservices.platform.core_2013_2.DeletedRecord;
import com.talbemex.webservices.platform.core_2013_2.Status;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for GetDeletedResult complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetDeletedResult", propOrder = {"status", "deletedRecord"})
public class GetDeletedResult {

    protected Status status;
    protected List<DeletedRecord> deletedRecord;

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status value) {
        this.status = value;
    }

    // Creates the list on first use and returns the live instance, which is why there is no
    // setter. Once this has been called, a reply without deletedRecord elements looks the same as
    // one with an empty list.
    public List<DeletedRecord> getDeletedRecord() {
        if (deletedRecord == null) {
            deletedRecord = new ArrayList<DeletedRecord>();
        }
        return this.deletedRecord;
    }
}
