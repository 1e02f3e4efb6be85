/* Stand-in for the host runtime's type of the same name: only what this project calls. */
package org.mule.streaming.processor;

import org.mule.devkit.processor.DevkitBasedMessageProcessor;

/**
 * Base of an operation whose result is fetched page by page, fetchSize items at a time.
 */
public abstract class AbstractDevkitBasedPageableMessageProcessor
    extends DevkitBasedMessageProcessor
{

    protected Object fetchSize;

    public AbstractDevkitBasedPageableMessageProcessor(String operationName) {
        super(operationName);
    }

    public void setFetchSize(Object fetchSize) {
        this.fetchSize = fetchSize;
    }
}
