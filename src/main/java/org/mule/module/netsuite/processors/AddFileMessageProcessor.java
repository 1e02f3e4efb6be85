package org.mule.module.netsuite.processors;

import com.talbemex.webservices.platform.core_2013_2.RecordRef;
import com.talbemex.webservices.platform.messages_2013_2.Preferences;
import com.talbemex.webservices.platform_2013_2.InvalidSessionFault;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.mule.api.MuleEvent;
import org.mule.api.MuleException;
import org.mule.api.devkit.ProcessAdapter;
import org.mule.api.devkit.ProcessTemplate;
import org.mule.api.lifecycle.InitialisationException;
import org.mule.api.processor.MessageProcessor;
import org.mule.common.DefaultResult;
import org.mule.common.Result;
import org.mule.common.metadata.DefaultMetaData;
import org.mule.common.metadata.DefaultPojoMetaDataModel;
import org.mule.common.metadata.DefaultSimpleMetaDataModel;
import org.mule.common.metadata.MetaData;
import org.mule.common.metadata.MetaDataModel;
import org.mule.common.metadata.OperationMetaDataEnabled;
import org.mule.common.metadata.datatype.DataType;
import org.mule.common.metadata.datatype.DataTypeFactory;
import org.mule.module.netsuite.NetSuiteCloudConnector;
import org.mule.module.netsuite.connectivity.NetSuiteCloudConnectorConnectionManager;
import org.mule.security.oauth.callback.ProcessCallback;

/**
 * Runs the addFile operation. It resolves each parameter against the current event, calls
 * NetSuiteCloudConnector.addFile through the connector's process template, and sets the message
 * payload to the result.
 */
public class AddFileMessageProcessor
    extends AbstractConnectedProcessor
    implements MessageProcessor, OperationMetaDataEnabled
{

    /**
     * The id of a NetSuite folder record where the file will be uploaded
     * 
     */
    protected Object folderId;
    /**
     * Never assigned here. doProcess reads its generic type by reflection to tell
     * evaluateAndTransform what to turn folderId into. Renaming the field makes getDeclaredField
     * throw NoSuchFieldException at run time.
     */
    protected RecordRef _folderIdType;
    /**
     * File attributes key/value pairs. Necessary for uploading different type of files.  Example: #[['availablewithoutlogin':'false']]
     * 
     */
    protected Object attributes;
    /**
     * Declared as Map<String,Object> so the full generic type, not a raw Map, reaches the
     * transformer.
     */
    protected Map<String,Object> _attributesType;
    /**
     * Bytes to use as content of the file
     * 
     */
    protected Object content;
    /**
     * The target type is Object, so no particular type is requested for content.
     */
    protected Object _contentType;
    /**
     * The Netsuite filename and extension of the resulting file. For ex. filename.xls or logo.jpg
     * 
     */
    protected Object fileName;
    protected String _fileNameType;
    /**
     * Objects that contain client-specific settings that can affect the behavior. You can choose to include a Preferences object to override the default behavior of a call. Preferences are only valid on a per-request basis and are not persisted. Only the preferences that you set on the Preferences object override the default behavior or preferences already set with the web services preferences header
     * 
     */
    protected Object preferences;
    protected Preferences _preferencesType;

    public AddFileMessageProcessor(String operationName) {
        super(operationName);
    }

    /**
     * Nothing to prepare here; parameters are resolved per event in doProcess.
     */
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
     *  Sets content
     * 
     *  @param value Value to set
     */
    public void setContent(Object value) {
        this.content = value;
    }

    /**
     *  Sets fileName
     * 
     *  @param value Value to set
     */
    public void setFileName(Object value) {
        this.fileName = value;
    }

    /**
     *  Sets attributes
     * 
     *  @param value Value to set
     */
    public void setAttributes(Object value) {
        this.attributes = value;
    }

    /**
     *  Objects that contain client-specific settings that can affect the behavior. You can choose to include a Preferences object to override the default behavior of a call. Preferences are only valid on a per-request basis and are not persisted. Only the preferences that you set on the Preferences object override the default behavior or preferences already set with the web services preferences header
     * 
     *  @param value Value to set
     */
    public void setPreferences(Object value) {
        this.preferences = value;
    }

    /**
     *  Sets folderId
     * 
     *  @param value Value to set
     */
    public void setFolderId(Object value) {
        this.folderId = value;
    }

    public MuleEvent doProcess(final MuleEvent event)
        throws Exception
    {
        Object moduleObject = null;
        try {
            // The connector instance found here supplies the process template that wraps the call.
            moduleObject = this.findOrCreate(NetSuiteCloudConnectorConnectionManager.class, true, event);
            // All five parameters are resolved before the call, so a failing expression stops the
            // operation before NetSuite is contacted.
            RecordRef _transformedFolderId = ((RecordRef) evaluateAndTransform(getMuleContext(), event, AddFileMessageProcessor.class.getDeclaredField("_folderIdType").getGenericType(), null, folderId));
            Map<String,Object> _transformedAttributes = ((Map<String,Object> ) evaluateAndTransform(getMuleContext(), event, AddFileMessageProcessor.class.getDeclaredField("_attributesType").getGenericType(), null, attributes));
            Object _transformedContent = evaluateAndTransform(getMuleContext(), event, AddFileMessageProcessor.class.getDeclaredField("_contentType").getGenericType(), null, content);
            String _transformedFileName = ((String) evaluateAndTransform(getMuleContext(), event, AddFileMessageProcessor.class.getDeclaredField("_fileNameType").getGenericType(), null, fileName));
            Preferences _transformedPreferences = ((Preferences) evaluateAndTransform(getMuleContext(), event, AddFileMessageProcessor.class.getDeclaredField("_preferencesType").getGenericType(), null, preferences));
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
                    return ((NetSuiteCloudConnector) object).addFile(_transformedFolderId,_transformedAttributes,_transformedContent,_transformedFileName,_transformedPreferences);
                }

            }
            , this, event);
            // Reached only after a successful call; on any exception the payload is left as it
            // was.
            event.getMessage().setPayload(resultPayload);
        } catch (Exception e) {
            // Rethrown unchanged, so callers see the original exception.
            throw e;
        }
        return event;
    }

    /**
     * There is no input metadata: this returns success carrying a null value.
     */
    public Result<MetaData> getInputMetaData() {
        return new DefaultResult<MetaData>(null, Result.Status.SUCCESS);
    }

    public Result<MetaData> getOutputMetaData(MetaData inputMetadata) {
        // Output is described as a RecordRef regardless of the input metadata.
        return new DefaultResult<MetaData>(new DefaultMetaData(getPojoOrSimpleModel(RecordRef.class)));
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
