/* Stand-in for the host runtime's type of the same name: only what this project calls. */
package org.mule.common.metadata;

public interface MetaDataKey {

    String getId();
}
