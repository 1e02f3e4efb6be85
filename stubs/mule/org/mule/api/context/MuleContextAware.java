/* Stand-in for the host runtime's type of the same name: only what this project calls. */
package org.mule.api.context;

import org.mule.api.MuleContext;

public interface MuleContextAware {

    void setMuleContext(MuleContext context);
}
