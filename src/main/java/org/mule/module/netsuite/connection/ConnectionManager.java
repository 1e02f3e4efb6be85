/*
 * Connections are keyed, typed to Connection, acquired for a key and then handed back through
 * releaseConnection or destroyConnection with that same key, under a settable pooling profile and
 * a retry policy.
 */
package org.mule.module.netsuite.connection;

import org.mule.api.retry.RetryPolicyTemplate;
import org.mule.config.PoolingProfile;

public interface ConnectionManager<K, C extends Connection>
{

    void setConnectionPoolingProfile(PoolingProfile poolingProfile);

    PoolingProfile getConnectionPoolingProfile();

    C acquireConnection(K key)
        throws Exception;

    void releaseConnection(K key, C connection)
        throws Exception;

    void destroyConnection(K key, C connection)
        throws Exception;

    K getDefaultConnectionKey();

    RetryPolicyTemplate getRetryPolicyTemplate();

}
