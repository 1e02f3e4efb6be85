/* Stand-in for the host runtime's type of the same name: only what this project calls. */
package org.mule.streaming;

import java.util.List;

/**
 * Gives a result one page at a time.
 */
public abstract class PagingDelegate<T> {

    /**
     * The next page of at most pageSize items; null or empty when there are no more.
     */
    public abstract List<T> getPage(int pageSize) throws Exception;
}
