/* Stand-in for the host runtime's type of the same name: only what this project calls. */
package org.mule.api.devkit;

public interface ProcessAdapter<O> {

    <P> ProcessTemplate<P, O> getProcessTemplate();
}
