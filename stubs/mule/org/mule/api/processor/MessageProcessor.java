/* Stand-in for the host runtime's type of the same name: only what this project calls. */
package org.mule.api.processor;

import org.mule.api.MuleEvent;

public interface MessageProcessor {

    MuleEvent process(MuleEvent event) throws Exception;
}
