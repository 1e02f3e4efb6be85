/* Stand-in for the host runtime's type of the same name: only what this project calls. */
package org.mule.security.oauth.callback;

import java.util.List;

public abstract class ProcessCallback<P, O> {

    public abstract P process(O object) throws Exception;

    public abstract List<Class<? extends Exception>> getManagedExceptions();

    public abstract boolean isProtected();
}
