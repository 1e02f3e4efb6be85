/*
 * Connects a Mule flow step to the connector's upsertRecord call for a single record given by a
 * type and an attribute map. The three setters keep raw configured values. Each call to doProcess
 * turns them into a String, a Map<String,Object> and a Preferences for that event, obtains the
 * connector, and hands the call to the connector's process template. The result is then stored as
 * the payload. The underscore-prefixed fields exist only for their declared generic types.
 */
package org.mule.module.netsuite.processors;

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
import org.mule.module.netsuite.NetSuiteCloudConnector;
import org.mule.module.netsuite.connectivity.NetSuiteCloudConnectorConnectionManager;
import org.mule.security.oauth.callback.ProcessCallback;

/**
 * Runs the upsertRecord operation. It resolves recordType, attributes, preferences against the event, calls
 * NetSuiteCloudConnector.upsertRecord through the process template, and sets the payload to the result.
 */
public class UpsertRecordMessageProcessor
    extends AbstractConnectedProcessor
    implements MessageProcessor
{

    protected Object recordType;
    /**
     * doProcess looks this field up by the literal name _recordTypeType, so the field name and
     * that string must change together.
     */
    protected String _recordTypeType;
    protected Object attributes;
    /**
     * Gives the reflection lookup in doProcess the Map<String,Object> type, so
     * evaluateAndTransform is asked for exactly that type.
     */
    protected Map<String,Object> _attributesType;
    protected Object preferences;
    protected Preferences _preferencesType;

    public UpsertRecordMessageProcessor(String operationName) {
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
     *  Sets recordType
     * 
     *  @param value Value to set
     */
    public void setRecordType(Object value) {
        this.recordType = value;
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
     *  Sets preferences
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
            // The connector is obtained before any argument is resolved, so a lookup failure
            // happens even when the arguments would have been valid.
            moduleObject = this.findOrCreate(NetSuiteCloudConnectorConnectionManager.class, true, event);
            String _transformedRecordType = ((String) evaluateAndTransform(getMuleContext(), event, UpsertRecordMessageProcessor.class.getDeclaredField("_recordTypeType").getGenericType(), null, recordType));
            Map<String,Object> _transformedAttributes = ((Map<String,Object>) evaluateAndTransform(getMuleContext(), event, UpsertRecordMessageProcessor.class.getDeclaredField("_attributesType").getGenericType(), null, attributes));
            // Resolved like the other two; whatever evaluateAndTransform returns is cast to
            // Preferences, so a non-null value of another type fails here with ClassCastException.
            Preferences _transformedPreferences = ((Preferences) evaluateAndTransform(getMuleContext(), event, UpsertRecordMessageProcessor.class.getDeclaredField("_preferencesType").getGenericType(), null, preferences));
            ProcessTemplate<Object, Object> processTemplate = ((ProcessAdapter) moduleObject).getProcessTemplate();
            Object resultPayload = processTemplate.execute(new ProcessCallback<Object, Object>() {


                public List<Class<? extends Exception>> getManagedExceptions() {
                    // Marks InvalidSessionFault as the exception type the template manages for
                    // this call.
                    return  Arrays.asList(InvalidSessionFault.class);
                }

                public boolean isProtected() {
                    return false;
                }

                public Object process(Object object)
                    throws Exception
                {
                    return ((NetSuiteCloudConnector) object).upsertRecord(_transformedRecordType,_transformedAttributes,_transformedPreferences);
                }

            }
            , this, event);
            // Replacing the payload discards the input attributes, and the event object passed in
            // is the one returned.
            event.getMessage().setPayload(resultPayload);
        } catch (Exception e) {
            throw e;
        }
        return event;
    }

}
