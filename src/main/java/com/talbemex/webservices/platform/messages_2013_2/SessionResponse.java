/*
 * Reply of login and of the other session calls (ssoLogin, mapSso, changePassword and
 * changeEmail): a Status plus RecordRefs for the user and the role. JAXB fills the fields directly
 * in propOrder order, and userId and role stay null when their elements are absent.
 */
package com.talbemex.webservices.platform.messages_2013_2;

import com.talbemex.webservices.platform.core_2013_2.RecordRef;
import com.talbemex.webservices.platform.core_2013_2.Status;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for SessionResponse complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SessionResponse", propOrder = {"status", "userId", "role"})
public class SessionResponse {

    protected Status status;
    protected RecordRef userId;
    protected RecordRef role;

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status value) {
        this.status = value;
    }

    public RecordRef getUserId() {
        return userId;
    }

    public void setUserId(RecordRef value) {
        this.userId = value;
    }

    public RecordRef getRole() {
        return role;
    }

    public void setRole(RecordRef value) {
        this.role = value;
    }
}
