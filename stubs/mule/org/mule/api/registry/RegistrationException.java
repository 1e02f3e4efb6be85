/* Stand-in for the host runtime's type of the same name: only what this project calls. */
package org.mule.api.registry;

import org.mule.api.MuleException;

public class RegistrationException extends MuleException {

    public RegistrationException(String message, Throwable cause) {
        super(message, cause);
    }
}
