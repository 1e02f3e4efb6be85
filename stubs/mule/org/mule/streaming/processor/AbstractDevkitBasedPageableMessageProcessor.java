/* Stand-in for the host runtime's type of the same name: only what this project calls. */
package org.mule.streaming.processor;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import org.mule.api.MuleEvent;
import org.mule.devkit.processor.DevkitBasedMessageProcessor;
import org.mule.streaming.PagingDelegate;

/**
 * Base of an operation whose result is fetched page by page: a PagingDelegate payload becomes an
 * iterator that asks for the next page of fetchSize items only when the one before is used up.
 */
public abstract class AbstractDevkitBasedPageableMessageProcessor
    extends DevkitBasedMessageProcessor
{

    private static final int DEFAULT_FETCH_SIZE = 100;

    protected Object fetchSize;

    public AbstractDevkitBasedPageableMessageProcessor(String operationName) {
        super(operationName);
    }

    public void setFetchSize(Object fetchSize) {
        this.fetchSize = fetchSize;
    }

    public MuleEvent process(MuleEvent event) throws Exception {
        MuleEvent result = super.process(event);
        Object payload = result.getMessage().getPayload();
        if (payload instanceof PagingDelegate) {
            Integer size = (Integer) evaluateAndTransform(getMuleContext(), event, Integer.class, null, fetchSize);
            result.getMessage().setPayload(iterator((PagingDelegate<?>) payload, size == null ? DEFAULT_FETCH_SIZE : size));
        }
        return result;
    }

    private static <T> Iterator<T> iterator(final PagingDelegate<T> delegate, final int pageSize) {
        return new Iterator<T>() {

            private Iterator<T> page = Collections.<T>emptyList().iterator();
            private boolean done;

            public boolean hasNext() {
                while (!page.hasNext() && !done) {
                    try {
                        List<T> next = delegate.getPage(pageSize);
                        done = next == null || next.isEmpty();
                        page = done ? page : next.iterator();
                    } catch (Exception e) {
                        throw new IllegalStateException(e.getMessage(), e);
                    }
                }
                return page.hasNext();
            }

            public T next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                return page.next();
            }
        };
    }
}
