/*
 * Checked exception that JAX-WS maps to and from an invalidSessionFault SOAP fault. The fault
 * detail travels as the faults-package bean, which is held in faultInfo and returned by
 * getFaultInfo. JAX-WS calls getFaultInfo to obtain the detail when it writes the fault.
 */
package com.talbemex.webservices.platform_2013_2;

import javax.xml.ws.WebFault;

/**
 * Thrown by the web service when a call carries no valid session.
 */
@WebFault(name = "invalidSessionFault", targetNamespace = "urn:faults_2013_2.platform.webservices.talbemex.com")
public class InvalidSessionFault extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * Final and set only by the constructors; it is null if a caller passes null.
     */
    private final com.talbemex.webservices.platform.faults_2013_2.InvalidSessionFault faultInfo;

    public InvalidSessionFault(String message, com.talbemex.webservices.platform.faults_2013_2.InvalidSessionFault faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    public InvalidSessionFault(String message, com.talbemex.webservices.platform.faults_2013_2.InvalidSessionFault faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    public com.talbemex.webservices.platform.faults_2013_2.InvalidSessionFault getFaultInfo() {
        return faultInfo;
    }
}
