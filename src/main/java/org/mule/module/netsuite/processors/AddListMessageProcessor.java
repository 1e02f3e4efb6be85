package org.mule.module.netsuite.processors;

import com.talbemex.webservices.platform.messages_2013_2.Preferences;
import com.talbemex.webservices.platform.messages_2013_2.WriteResponse;
import com.talbemex.webservices.platform_2013_2.InvalidSessionFault;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.mule.api.MuleEvent;
import org.mule.api.MuleException;
import org.mule.api.config.ConfigurationException;
import org.mule.api.devkit.ProcessAdapter;
import org.mule.api.devkit.ProcessTemplate;
import org.mule.api.lifecycle.InitialisationException;
import org.mule.api.processor.MessageProcessor;
import org.mule.api.registry.RegistrationException;
import org.mule.common.DefaultResult;
import org.mule.common.FailureType;
import org.mule.common.Result;
import org.mule.common.metadata.ConnectorMetaDataEnabled;
import org.mule.common.metadata.DefaultListMetaDataModel;
import org.mule.common.metadata.DefaultMetaData;
import org.mule.common.metadata.DefaultMetaDataKey;
import org.mule.common.metadata.DefaultPojoMetaDataModel;
import org.mule.common.metadata.DefaultSimpleMetaDataModel;
import org.mule.common.metadata.MetaData;
import org.mule.common.metadata.MetaDataKey;
import org.mule.common.metadata.MetaDataModel;
import org.mule.common.metadata.OperationMetaDataEnabled;
import org.mule.common.metadata.datatype.DataType;
import org.mule.common.metadata.datatype.DataTypeFactory;
import org.mule.module.netsuite.NetSuiteCloudConnector;
import org.mule.module.netsuite.connectivity.NetSuiteCloudConnectorConnectionManager;
import org.mule.security.oauth.callback.ProcessCallback;

/**
 * Runs the addList operation. It resolves recordType, records and preferences against the event,
 * calls NetSuiteCloudConnector.addList through the process template, and sets the payload to the
 * result.
 */
public class AddListMessageProcessor
    extends AbstractConnectedProcessor
    implements MessageProcessor, OperationMetaDataEnabled
{

    /**
     * Type of record that you want to add. This attribute maps to the Java class name for the record type you want to add. Possible values include InventoryItem, Folder, ItemDemand, SupportCase, etc
     * 
     */
    protected Object recordType;
    /**
     * doProcess reads this field reflectively to get the transform target. getInputMetaData uses
     * the raw recordType instead.
     */
    protected String _recordTypeType;
    /**
     * List of records to add.
     * 
     */
    protected Object records;
    /**
     * Declared with its full generic type so the transformer is asked for
     * List<Map<String,Object>>. Renaming it breaks the reflective lookup in doProcess.
     */
    protected List<Map<String,Object>> _recordsType;
    /**
     * Objects that contain client-specific settings that can affect the behavior. You can choose to include a Preferences object to override the default behavior of a call. Preferences are only valid on a per-request basis and are not persisted. Only the preferences that you set on the Preferences object override the default behavior or preferences already set with the web services preferences header
     * 
     */
    protected Object preferences;
    protected Preferences _preferencesType;

    public AddListMessageProcessor(String operationName) {
        super(operationName);
    }

    public void initialise()
        throws InitialisationException
    {
    }

    public void start()
        throws MuleException
    {
        super.start();
    }

    public void stop()
        throws MuleException
    {
        super.stop();
    }

    public void dispose() {
        super.dispose();
    }

    /**
     *  Sets records
     * 
     *  @param value Value to set
     */
    public void setRecords(Object value) {
        this.records = value;
    }

    /**
     *  Sets recordType
     * 
     *  @param value Value to set
     */
    public void setRecordType(Object value) {
        this.recordType = value;
    }

    /**
     *  Objects that contain client-specific settings that can affect the behavior. You can choose to include a Preferences object to override the default behavior of a call. Preferences are only valid on a per-request basis and are not persisted. Only the preferences that you set on the Preferences object override the default behavior or preferences already set with the web services preferences header
     * 
     *  @param value Value to set
     */
    public void setPreferences(Object value) {
        this.preferences = value;
    }

    public MuleEvent doProcess(final MuleEvent event)
        throws Exception
    {
        Object moduleObject = null;
        try {
            moduleObject = this.findOrCreate(NetSuiteCloudConnectorConnectionManager.class, true, event);
            // All parameters are resolved before the call, so a failing expression stops the
            // operation before NetSuite is contacted.
            String _transformedRecordType = ((String) evaluateAndTransform(getMuleContext(), event, AddListMessageProcessor.class.getDeclaredField("_recordTypeType").getGenericType(), null, recordType));
            List<Map<String,Object>> _transformedRecords = ((List<Map<String,Object>> ) evaluateAndTransform(getMuleContext(), event, AddListMessageProcessor.class.getDeclaredField("_recordsType").getGenericType(), null, records));
            Preferences _transformedPreferences = ((Preferences) evaluateAndTransform(getMuleContext(), event, AddListMessageProcessor.class.getDeclaredField("_preferencesType").getGenericType(), null, preferences));
            ProcessTemplate<Object, Object> processTemplate = ((ProcessAdapter) moduleObject).getProcessTemplate();
            Object resultPayload = processTemplate.execute(new ProcessCallback<Object, Object>() {


                // Only InvalidSessionFault is listed as managed, so only that fault receives the
                // template's handling.
                public List<Class<? extends Exception>> getManagedExceptions() {
                    return  Arrays.asList(InvalidSessionFault.class);
                }

                public boolean isProtected() {
                    return false;
                }

                public Object process(Object object)
                    throws Exception
                {
                    return ((NetSuiteCloudConnector) object).addList(_transformedRecordType,_transformedRecords,_transformedPreferences);
                }

            }
            , this, event);
            // Reached only after a successful call; on any exception the payload is left as it
            // was.
            event.getMessage().setPayload(resultPayload);
        } catch (Exception e) {
            throw e;
        }
        return event;
    }

    /**
     * Builds input metadata from the record type as configured, never evaluated. Its toString()
     * becomes the metadata key, so an expression would be used as its literal text.
     */
    public Result<MetaData> getInputMetaData() {
        // A missing record type fails here, before any connector lookup.
        if (((recordType == null)||(recordType.toString() == null))) {
            return new DefaultResult<MetaData>(null, Result.Status.FAILURE, "There was an error retrieving metadata from parameter: recordType at processor addList at module NetSuiteCloudConnector");
        }
        MetaDataKey metaDataKey = new DefaultMetaDataKey(recordType.toString(), null);
        try {
            // Called with a null event, as this method has none to pass.
            ConnectorMetaDataEnabled connector = ((ConnectorMetaDataEnabled) this.findOrCreate(NetSuiteCloudConnectorConnectionManager.class, true, null));
            try {
                // Exceptions from the metadata call and the steps after it are turned into a
                // FAILURE result by the inner catch.
                Result<MetaData> metadata = connector.getMetaData(metaDataKey);
                // A failure is returned as is, and a success with no value becomes a failure, so
                // callers never get SUCCESS with null.
                if (Result.Status.FAILURE.equals(metadata.getStatus())) {
                    return metadata;
                } else {
                    if ((metadata.get() == null)) {
                        return new DefaultResult<MetaData>(null, Result.Status.FAILURE, "There was an error processing metadata at NetSuiteCloudConnector at addList retrieving was successful but result is null");
                    } else {
                        // The record model is wrapped in a list model because addList takes a list
                        // of records.
                        return new DefaultResult<MetaData>(new DefaultMetaData(new DefaultListMetaDataModel(metadata.get().getPayload())));
                    }
                }
            } catch (Exception e) {
                return new DefaultResult<MetaData>(null, Result.Status.FAILURE, e.getMessage(), FailureType.UNSPECIFIED, e);
            }
        } catch (ClassCastException cast) {
            // The cast fails when the object found does not implement ConnectorMetaDataEnabled.
            return new DefaultResult<MetaData>(null, Result.Status.FAILURE, "There was an error getting metadata, there was no connection manager available. Maybe you're trying to use metadata from an Oauth connector");
        } catch (ConfigurationException e) {
            // Every lookup failure becomes a FAILURE result carrying the exception, so no
            // exception escapes this method.
            return new DefaultResult<MetaData>(null, Result.Status.FAILURE, e.getMessage(), FailureType.UNSPECIFIED, e);
        } catch (RegistrationException e) {
            return new DefaultResult<MetaData>(null, Result.Status.FAILURE, e.getMessage(), FailureType.UNSPECIFIED, e);
        } catch (IllegalAccessException e) {
            return new DefaultResult<MetaData>(null, Result.Status.FAILURE, e.getMessage(), FailureType.UNSPECIFIED, e);
        } catch (InstantiationException e) {
            return new DefaultResult<MetaData>(null, Result.Status.FAILURE, e.getMessage(), FailureType.UNSPECIFIED, e);
        } catch (Exception e) {
            return new DefaultResult<MetaData>(null, Result.Status.FAILURE, e.getMessage(), FailureType.UNSPECIFIED, e);
        }
    }

    public Result<MetaData> getOutputMetaData(MetaData inputMetadata) {
        // Output is always a list of WriteResponse, regardless of the input metadata.
        return new DefaultResult<MetaData>(new DefaultMetaData(new DefaultListMetaDataModel(getPojoOrSimpleModel(WriteResponse.class))));
    }

    /**
     * POJO classes get a field-level model. Any other class maps to a simple model of its data
     * type.
     */
    private MetaDataModel getPojoOrSimpleModel(Class clazz) {
        DataType dataType = DataTypeFactory.getInstance().getDataType(clazz);
        if (DataType.POJO.equals(dataType)) {
            return new DefaultPojoMetaDataModel(clazz);
        } else {
            return new DefaultSimpleMetaDataModel(dataType);
        }
    }

}
