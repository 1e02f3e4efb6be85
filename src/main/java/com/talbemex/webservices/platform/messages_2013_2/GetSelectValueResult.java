/*
 * Reply bean for one page of select-field values: a Status, the totalRecords and totalPages
 * counters, and the values themselves as RecordRef entries under the element name baseRef. The
 * fields are bound directly in propOrder order.
 */
package com.talbemex.webservices.platform.messages_2013_2;

import com.talbemex.webservices.platform.core_2013_2.RecordRef;
import com.talbemex.webservices.platform.core_2013_2.Status;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for GetSelectValueResult complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetSelectValueResult", propOrder = {"status", "totalRecords", "totalPages", "baseRef"})
public class GetSelectValueResult {

    protected Status status;
    protected Integer totalRecords;
    protected Integer totalPages;
    protected List<RecordRef> baseRef;

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status value) {
        this.status = value;
    }

    public Integer getTotalRecords() {
        return totalRecords;
    }

    public void setTotalRecords(Integer value) {
        this.totalRecords = value;
    }

    public Integer getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(Integer value) {
        this.totalPages = value;
    }

    // The list is created empty on first access and returned live. The element name stays baseRef
    // even though its entries are typed RecordRef, so renaming the field would change the XML.
    public List<RecordRef> getBaseRef() {
        if (baseRef == null) {
            baseRef = new ArrayList<RecordRef>();
        }
        return this.baseRef;
    }
}
