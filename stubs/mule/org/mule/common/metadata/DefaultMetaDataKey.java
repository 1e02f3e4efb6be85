/* Stand-in for the host runtime's type of the same name: only what this project calls. */
package org.mule.common.metadata;

public class DefaultMetaDataKey implements MetaDataKey {

    private final String id;
    private final String displayName;

    public DefaultMetaDataKey(String id, String displayName) {
        this.id = id;
        this.displayName = displayName;
    }

    public String getId() {
        return id;
    }
}
