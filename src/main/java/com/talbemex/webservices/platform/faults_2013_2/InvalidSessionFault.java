/*
 * Fault detail bean that JAX-WS fills from the SOAP fault detail. FIELD access binds code and
 * message directly, and propOrder puts code before message in the XML. Both are plain strings and
 * stay null when their element is absent.
 */
package com.talbemex.webservices.platform.faults_2013_2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Fault information sent when a call has no valid session.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InvalidSessionFault", propOrder = {"code", "message"})
public class InvalidSessionFault {

    protected String code;
    protected String message;

    public String getCode() {
        return code;
    }

    public void setCode(String value) {
        this.code = value;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String value) {
        this.message = value;
    }
}
