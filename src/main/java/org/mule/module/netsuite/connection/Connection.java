/*
 * Any exception may escape connect or disconnect, while isConnected and connectionId declare none
 * and so must answer without failing.
 */
package org.mule.module.netsuite.connection;

import org.mule.module.netsuite.connectivity.NetSuiteCloudConnectorConnectionKey;

/**
 * A connection that a ConnectionManager pools: opened with a key, closed when the pool drops it.
 */
public interface Connection {

    void connect(NetSuiteCloudConnectorConnectionKey key)
        throws Exception;

    void disconnect()
        throws Exception;

    boolean isConnected();

    String connectionId();

}
