/*
 * Holds the connection settings set from configuration and, once initialise has run, a keyed
 * commons-pool of connectors, each logged in with one set of settings. For each operation,
 * getProcessTemplate builds a key from the processor's own settings, falling back to these
 * defaults, borrows a connector for that key, runs the callback, then returns or discards the
 * connector. Calls with equal keys reuse the same idle connectors, while differing credentials get
 * their own connectors under the same limits. Metadata lists the record classes found by a
 * classpath scan and describes one by its class.
 */
package org.mule.module.netsuite.connectivity;

import com.talbemex.webservices.platform.core_2013_2.Record;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.pool2.BaseKeyedPooledObjectFactory;
import org.apache.commons.pool2.PooledObject;
import org.apache.commons.pool2.impl.DefaultPooledObject;
import org.apache.commons.pool2.impl.GenericKeyedObjectPool;
import org.mule.api.MuleEvent;
import org.mule.api.devkit.ProcessAdapter;
import org.mule.api.devkit.ProcessTemplate;
import org.mule.api.lifecycle.Disposable;
import org.mule.api.lifecycle.Initialisable;
import org.mule.api.processor.MessageProcessor;
import org.mule.api.retry.RetryPolicyTemplate;
import org.mule.common.DefaultResult;
import org.mule.common.FailureType;
import org.mule.common.Result;
import org.mule.common.metadata.ConnectorMetaDataEnabled;
import org.mule.common.metadata.DefaultMetaData;
import org.mule.common.metadata.DefaultMetaDataKey;
import org.mule.common.metadata.DefaultPojoMetaDataModel;
import org.mule.common.metadata.MetaData;
import org.mule.common.metadata.MetaDataKey;
import org.mule.config.PoolingProfile;
import org.mule.devkit.processor.DevkitBasedMessageProcessor;
import org.mule.module.netsuite.NetSuiteCloudConnector;
import org.mule.module.netsuite.connection.ConnectionManager;
import org.mule.security.oauth.callback.ProcessCallback;
import org.springframework.beans.BeanWrapperImpl;
import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.context.annotation.ClassPathScanningCandidateComponentProvider;
import org.springframework.core.type.filter.AssignableTypeFilter;

/**
 * What a netsuite:config element creates: the connection settings, a pool of logged-in connectors
 * per connection key, the process template that runs each operation on a pooled connector, and
 * the record types as metadata.
 */
public class NetSuiteCloudConnectorConnectionManager
    implements ConnectionManager<NetSuiteCloudConnectorConnectionKey, NetSuiteCloudConnector>, ProcessAdapter<NetSuiteCloudConnector>, ConnectorMetaDataEnabled, Initialisable, Disposable
{

    /**
     * connectionKey reads the values by index into the key constructor, so this order must match
     * the constructor's parameters. Each name must also be a readable property of this class.
     */
    private static final String[] KEY_PROPERTIES = {"email", "password", "endpoint", "account", "roleId", "connectionTimeout", "receiveTimeout"};

    private String email;
    private String password;
    private String endpoint;
    private String account;
    private String roleId;
    private Long connectionTimeout;
    private Long receiveTimeout;
    /**
     * Starts as a default PoolingProfile, so initialise works when the config has no pooling
     * child; a configured profile replaces it through the setter. It must not be null when
     * initialise runs, because its getters are called there.
     */
    private PoolingProfile connectionPoolingProfile = new PoolingProfile();
    private RetryPolicyTemplate retryPolicyTemplate;
    /**
     * Assigned only in initialise, which must therefore run before any connection is acquired,
     * released or destroyed.
     */
    private GenericKeyedObjectPool<NetSuiteCloudConnectorConnectionKey, NetSuiteCloudConnector> connectionPool;

    public void initialise() {
        connectionPool = new GenericKeyedObjectPool<NetSuiteCloudConnectorConnectionKey, NetSuiteCloudConnector>(new BaseKeyedPooledObjectFactory<NetSuiteCloudConnectorConnectionKey, NetSuiteCloudConnector>() {

            // Each new connector is logged in with its key before entering the pool. If connect
            // throws, borrowObject throws too, and no unconnected connector is pooled.
            public NetSuiteCloudConnector create(NetSuiteCloudConnectorConnectionKey key)
                throws Exception
            {
                NetSuiteCloudConnector connector = new NetSuiteCloudConnector();
                connector.connect(key);
                return connector;
            }

            public PooledObject<NetSuiteCloudConnector> wrap(NetSuiteCloudConnector connector) {
                return new DefaultPooledObject<NetSuiteCloudConnector>(connector);
            }

            // The pool calls this whenever it discards a connector: on invalidateObject, on a
            // return past maxIdle, and on close. Disconnecting is the only cleanup.
            public void destroyObject(NetSuiteCloudConnectorConnectionKey key, PooledObject<NetSuiteCloudConnector> pooled) {
                pooled.getObject().disconnect();
            }

        });
        PoolingProfile profile = connectionPoolingProfile;
        // In grow mode the per-key limit is -1, which commons-pool treats as unlimited, so a
        // borrow never waits or fails for lack of capacity. Otherwise maxActive caps the
        // connectors per key; for example, maxActive 5 lets five concurrent calls with the same
        // credentials each hold a connector.
        boolean grow = profile.getExhaustedAction() == PoolingProfile.WHEN_EXHAUSTED_GROW;
        connectionPool.setMaxTotalPerKey(grow ? -1 : profile.getMaxActive());
        // No limit across keys, so every distinct key gets its own maxActive. For example, two
        // keys with maxActive 5 allow ten connectors in total.
        connectionPool.setMaxTotal(-1);
        connectionPool.setMaxIdlePerKey(profile.getMaxIdle());
        // With WAIT, a borrow on a full key blocks for up to maxWait. With any other non-grow
        // action it throws at once when the key's limit is reached.
        connectionPool.setBlockWhenExhausted(profile.getExhaustedAction() == PoolingProfile.WHEN_EXHAUSTED_WAIT);
        // maxWait is in milliseconds; commons-pool treats a negative duration as waiting
        // indefinitely.
        connectionPool.setMaxWait(Duration.ofMillis(profile.getMaxWait()));
    }

    public void dispose() {
        // The null check lets dispose run even if initialise never did. Closing the pool destroys
        // its idle connectors through destroyObject, which disconnects them.
        if (connectionPool != null) {
            connectionPool.close();
        }
    }

    /**
     * Borrows an idle connector for this key or creates a new one. The caller must hand it back
     * through releaseConnection or destroyConnection, or it keeps counting against the key's
     * limit.
     */
    public NetSuiteCloudConnector acquireConnection(NetSuiteCloudConnectorConnectionKey key)
        throws Exception
    {
        return connectionPool.borrowObject(key);
    }

    public void releaseConnection(NetSuiteCloudConnectorConnectionKey key, NetSuiteCloudConnector connection)
        throws Exception
    {
        connectionPool.returnObject(key, connection);
    }

    public void destroyConnection(NetSuiteCloudConnectorConnectionKey key, NetSuiteCloudConnector connection)
        throws Exception
    {
        // Removes the connector from the pool and disconnects it through destroyObject, freeing
        // its slot so that the next borrow logs in afresh.
        connectionPool.invalidateObject(key, connection);
    }

    public NetSuiteCloudConnectorConnectionKey getDefaultConnectionKey() {
        // Built from the config's own settings only, which are the same values connectionKey falls
        // back to for each setting a processor leaves unset.
        return new NetSuiteCloudConnectorConnectionKey(email, password, endpoint, account, roleId, connectionTimeout, receiveTimeout);
    }

    /**
     * The key of one call: each connection setting that the processor gives, evaluated against
     * the event, else the config's.
     */
    private NetSuiteCloudConnectorConnectionKey connectionKey(MessageProcessor messageProcessor, MuleEvent event)
        throws Exception
    {
        // Each call builds a new key object, so the pool reuses connectors across calls only if
        // the key class's equals and hashCode compare by value.
        BeanWrapperImpl defaults = new BeanWrapperImpl(this);
        BeanWrapperImpl processor = new BeanWrapperImpl(messageProcessor);
        Object[] values = new Object[KEY_PROPERTIES.length];
        for (int i = 0; i < KEY_PROPERTIES.length; i++) {
            // The target type comes from this class's getter; for connectionTimeout it is Long, so
            // a processor's string "30000" or an expression is converted to a Long before the key
            // is built.
            Class<?> type = defaults.getPropertyType(KEY_PROPERTIES[i]);
            // A processor without this property, or one that left it null, falls back to the
            // config's value.
            Object value = processor.isReadableProperty(KEY_PROPERTIES[i]) ? processor.getPropertyValue(KEY_PROPERTIES[i]) : null;
            if (value != null) {
                // Only a DevkitBasedMessageProcessor may supply a setting, since the value is
                // evaluated through its evaluateAndTransform against the current event.
                DevkitBasedMessageProcessor devkitProcessor = (DevkitBasedMessageProcessor) messageProcessor;
                values[i] = devkitProcessor.evaluateAndTransform(devkitProcessor.getMuleContext(), event, type, null, value);
            } else {
                values[i] = defaults.getPropertyValue(KEY_PROPERTIES[i]);
            }
        }
        // The casts follow KEY_PROPERTIES order: indexes 0 to 4 are strings, and 5 and 6 are the
        // two Long timeouts.
        return new NetSuiteCloudConnectorConnectionKey((String) values[0], (String) values[1], (String) values[2], (String) values[3], (String) values[4], (Long) values[5], (Long) values[6]);
    }

    /**
     * Runs the callback on a connector of the call's key and gives it back to the pool; when the
     * callback throws one of its managed exceptions, the connector is destroyed instead.
     */
    public <P> ProcessTemplate<P, NetSuiteCloudConnector> getProcessTemplate() {
        return new ProcessTemplate<P, NetSuiteCloudConnector>() {

            public P execute(ProcessCallback<P, NetSuiteCloudConnector> processCallback, MessageProcessor messageProcessor, MuleEvent event)
                throws Exception
            {
                // The key is resolved before borrowing, so a failure evaluating a setting throws
                // while no connector is held.
                NetSuiteCloudConnectorConnectionKey key = connectionKey(messageProcessor, event);
                NetSuiteCloudConnector connection = acquireConnection(key);
                try {
                    return processCallback.process(connection);
                } catch (Exception e) {
                    for (Class<? extends Exception> managed: processCallback.getManagedExceptions()) {
                        if (managed.isInstance(e)) {
                            destroyConnection(key, connection);
                            // Clearing the reference stops the finally block from also returning
                            // the destroyed connector to the pool.
                            connection = null;
                            break;
                        }
                    }
                    throw e;
                } finally {
                    // Runs after success and after an unmanaged failure. Releasing exactly once
                    // keeps the key's count of active connectors right.
                    if (connection != null) {
                        releaseConnection(key, connection);
                    }
                }
            }

        };
    }

    /**
     * Every concrete record class of the web service, by its simple name.
     */
    public Result<List<MetaDataKey>> getMetaDataKeys() {
        // Passing false drops the default component filters, so the include filter alone decides
        // which classes qualify: those under the package that are assignable to Record.
        ClassPathScanningCandidateComponentProvider scanner = new ClassPathScanningCandidateComponentProvider(false);
        scanner.addIncludeFilter(new AssignableTypeFilter(Record.class));
        List<MetaDataKey> keys = new ArrayList<MetaDataKey>();
        for (BeanDefinition candidate: scanner.findCandidateComponents("com.talbemex.webservices")) {
            // Both the id and the display name are the simple class name, so a class a.b.Customer
            // gives the key Customer. Two classes with the same simple name in different packages
            // yield duplicate keys.
            String simpleName = candidate.getBeanClassName().substring(candidate.getBeanClassName().lastIndexOf('.') + 1);
            keys.add(new DefaultMetaDataKey(simpleName, simpleName));
        }
        return new DefaultResult<List<MetaDataKey>>(keys);
    }

    public Result<MetaData> getMetaData(MetaDataKey key) {
        try {
            // The key id is mapped back to a class by NetSuiteCloudConnector.recordClass. Any
            // exception, such as one for an unknown id, becomes a FAILURE result carrying its
            // message instead of being thrown.
            return new DefaultResult<MetaData>(new DefaultMetaData(new DefaultPojoMetaDataModel(NetSuiteCloudConnector.recordClass(key.getId()))));
        } catch (Exception e) {
            return new DefaultResult<MetaData>(null, Result.Status.FAILURE, e.getMessage(), FailureType.UNSPECIFIED, e);
        }
    }

    public void setConnectionPoolingProfile(PoolingProfile poolingProfile) {
        this.connectionPoolingProfile = poolingProfile;
    }

    public PoolingProfile getConnectionPoolingProfile() {
        return connectionPoolingProfile;
    }

    public void setRetryPolicyTemplate(RetryPolicyTemplate retryPolicyTemplate) {
        this.retryPolicyTemplate = retryPolicyTemplate;
    }

    public RetryPolicyTemplate getRetryPolicyTemplate() {
        return retryPolicyTemplate;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public Long getConnectionTimeout() {
        return connectionTimeout;
    }

    public void setConnectionTimeout(Long connectionTimeout) {
        this.connectionTimeout = connectionTimeout;
    }

    public Long getReceiveTimeout() {
        return receiveTimeout;
    }

    public void setReceiveTimeout(Long receiveTimeout) {
        this.receiveTimeout = receiveTimeout;
    }

}
