/* Stand-in for the host runtime's type of the same name: only what this project calls. */
package org.mule.api.config;

import org.mule.api.MuleException;

public class ConfigurationException extends MuleException {

    public ConfigurationException(String message, Throwable cause) {
        super(message, cause);
    }
}
