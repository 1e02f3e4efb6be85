/*
 * Outcome of one write, such as add, update, upsert, delete, attach or detach: the Status and a
 * BaseRef to the affected record. The list operations return a List of these under the same
 * writeResponse element name. JAXB binds both fields directly in propOrder order.
 */
package com.talbemex.webservices.platform.messages_2013_2;

import com.talbemex.webservices.platform.core_2013_2.BaseRef;
import com.talbemex.webservices.platform.core_2013_2.Status;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for WriteResponse complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WriteResponse", propOrder = {"status", "baseRef"})
public class WriteResponse {

    protected Status status;
    protected BaseRef baseRef;

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status value) {
        this.status = value;
    }

    public BaseRef getBaseRef() {
        return baseRef;
    }

    public void setBaseRef(BaseRef value) {
        this.baseRef = value;
    }
}
