/* Stand-in for the host runtime's type of the same name: only what this project calls. */
package org.mule.common.metadata;

public class DefaultMetaData implements MetaData {

    private final MetaDataModel payload;

    public DefaultMetaData(MetaDataModel payload) {
        this.payload = payload;
    }

    public MetaDataModel getPayload() {
        return payload;
    }
}
