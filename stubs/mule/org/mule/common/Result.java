/* Stand-in for the host runtime's type of the same name: only what this project calls. */
package org.mule.common;

public interface Result<T> {

    enum Status { SUCCESS, FAILURE }

    T get();

    Status getStatus();

    String getMessage();
}
