/*
 * Turns each incoming event into one getSelectValue call. The three setters store raw configured
 * values, and every doProcess resolves its own typed copies into an Integer, a
 * GetSelectValueFieldDescription and Preferences without touching the stored values. The
 * underscore-prefixed fields are never assigned; doProcess reads only their declared types by
 * reflection to tell evaluateAndTransform what to produce. One configured instance can therefore
 * serve many events.
 */
package org.mule.module.netsuite.processors;

import com.talbemex.webservices.platform.core_2013_2.GetSelectValueFieldDescription;
import com.talbemex.webservices.platform.messages_2013_2.Preferences;
import com.talbemex.webservices.platform_2013_2.InvalidSessionFault;

import java.util.Arrays;
import java.util.List;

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
 * Runs the getSelectValue operation. It resolves page, fieldDescriptor, preferences against the event, calls
 * NetSuiteCloudConnector.getSelectValue through the process template, and sets the payload to the result.
 */
public class GetSelectValueMessageProcessor
    extends AbstractConnectedProcessor
    implements MessageProcessor
{

    /**
     * Raw configured value for page, held as Object so it can be given either as an Integer or as
     * something evaluateAndTransform turns into one. Processing never overwrites it.
     */
    protected Object page;
    /**
     * Never read or written as a value. Only its declared type, Integer, is looked up by the
     * literal name "_pageType" in doProcess, so renaming it without changing that string makes
     * getDeclaredField throw NoSuchFieldException on every event.
     */
    protected Integer _pageType;
    protected Object fieldDescriptor;
    protected GetSelectValueFieldDescription _fieldDescriptorType;
    protected Object preferences;
    protected Preferences _preferencesType;

    public GetSelectValueMessageProcessor(String operationName) {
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
     *  Sets page
     * 
     *  @param value Value to set
     */
    public void setPage(Object value) {
        this.page = value;
    }

    /**
     *  Sets fieldDescriptor
     * 
     *  @param value Value to set
     */
    public void setFieldDescriptor(Object value) {
        this.fieldDescriptor = value;
    }

    /**
     *  Sets preferences
     * 
     *  @param value Value to set
     */
    public void setPreferences(Object value) {
        this.preferences = value;
    }

    /**
     * Resolves all arguments before the template runs, so a failed evaluation or cast stops the
     * event before the connector is called. On success the payload is replaced and the same event
     * instance is returned rather than a new one.
     */
    public MuleEvent doProcess(final MuleEvent event)
        throws Exception
    {
        Object moduleObject = null;
        try {
            // The returned object is later cast to ProcessAdapter, so whatever findOrCreate yields
            // must implement it or a ClassCastException ends processing.
            moduleObject = this.findOrCreate(NetSuiteCloudConnectorConnectionManager.class, true, event);
            Integer _transformedPage = ((Integer) evaluateAndTransform(getMuleContext(), event, GetSelectValueMessageProcessor.class.getDeclaredField("_pageType").getGenericType(), null, page));
            GetSelectValueFieldDescription _transformedFieldDescriptor = ((GetSelectValueFieldDescription) evaluateAndTransform(getMuleContext(), event, GetSelectValueMessageProcessor.class.getDeclaredField("_fieldDescriptorType").getGenericType(), null, fieldDescriptor));
            Preferences _transformedPreferences = ((Preferences) evaluateAndTransform(getMuleContext(), event, GetSelectValueMessageProcessor.class.getDeclaredField("_preferencesType").getGenericType(), null, preferences));
            ProcessTemplate<Object, Object> processTemplate = ((ProcessAdapter) moduleObject).getProcessTemplate();
            Object resultPayload = processTemplate.execute(new ProcessCallback<Object, Object>() {


                public List<Class<? extends Exception>> getManagedExceptions() {
                    return  Arrays.asList(InvalidSessionFault.class);
                }

                public boolean isProtected() {
                    return false;
                }

                public Object process(Object object)
                    throws Exception
                {
                    return ((NetSuiteCloudConnector) object).getSelectValue(_transformedPage,_transformedFieldDescriptor,_transformedPreferences);
                }

            }
            , this, event);
            event.getMessage().setPayload(resultPayload);
        } catch (Exception e) {
            throw e;
        }
        return event;
    }

}
