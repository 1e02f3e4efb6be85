/*
 * A checked exception that carries only a message string, so callers must catch or declare it; it
 * keeps no separate status code or cause.
 */
package org.mule.module.netsuite;

/**
 * A call that NetSuite answered with a failed status, or that the connector could not build; the
 * message holds the status detail's code and message from the server.
 */
public class NetSuiteException extends Exception {

    private static final long serialVersionUID = 1L;

    public NetSuiteException(String message) {
        super(message);
    }
}
