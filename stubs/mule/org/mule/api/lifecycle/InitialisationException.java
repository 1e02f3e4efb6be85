/* Stand-in for the host runtime's type of the same name: only what this project calls. */
package org.mule.api.lifecycle;

import org.mule.api.MuleException;

public class InitialisationException extends MuleException {

    public InitialisationException(String message, Throwable cause) {
        super(message, cause);
    }
}
