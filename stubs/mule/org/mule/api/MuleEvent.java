/* Stand-in for the host runtime's type of the same name: only what this project calls. */
package org.mule.api;

public class MuleEvent {

    private final MuleMessage message;

    public MuleEvent(MuleMessage message) {
        this.message = message;
    }

    public MuleMessage getMessage() {
        return message;
    }
}
