/* Stand-in for the host runtime's type of the same name: only what this project calls. */
package org.mule.common.metadata;

import java.util.List;

import org.mule.common.Result;

public interface ConnectorMetaDataEnabled {

    Result<List<MetaDataKey>> getMetaDataKeys();

    Result<MetaData> getMetaData(MetaDataKey key);
}
