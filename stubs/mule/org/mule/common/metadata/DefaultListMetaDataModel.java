/* Stand-in for the host runtime's type of the same name: only what this project calls. */
package org.mule.common.metadata;

import org.mule.common.metadata.datatype.DataType;

public class DefaultListMetaDataModel implements MetaDataModel {

    private final MetaDataModel elementModel;

    public DefaultListMetaDataModel(MetaDataModel elementModel) {
        this.elementModel = elementModel;
    }

    public MetaDataModel getElementModel() {
        return elementModel;
    }

    public DataType getDataType() {
        return DataType.LIST;
    }
}
