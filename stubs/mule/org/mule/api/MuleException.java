/* Stand-in for the host runtime's type of the same name: only what this project calls. */
package org.mule.api;

public class MuleException extends Exception {

    public MuleException(String message, Throwable cause) {
        super(message, cause);
    }
}
