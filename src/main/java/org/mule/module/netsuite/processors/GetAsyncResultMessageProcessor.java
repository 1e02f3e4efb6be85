/*
 * Wraps the connector's getAsyncResult call in a flow step. Values set through the setters stay
 * raw until doProcess, which resolves them against the current event. Each value is converted to
 * the declared type of its underscore twin; for example, pageIndex targets Integer because
 * _pageIndexType is declared Integer. The process template then runs a callback that calls the
 * connector, and the result replaces the payload.
 */
package org.mule.module.netsuite.processors;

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
 * Runs the getAsyncResult operation. It resolves jobId, pageIndex, preferences against the event, calls
 * NetSuiteCloudConnector.getAsyncResult through the process template, and sets the payload to the result.
 */
public class GetAsyncResultMessageProcessor
    extends AbstractConnectedProcessor
    implements MessageProcessor
{

    protected Object jobId;
    /**
     * Never written; only its declared type String is read by reflection as the conversion target
     * for jobId.
     */
    protected String _jobIdType;
    protected Object pageIndex;
    /**
     * Only the declared type Integer matters here; changing it changes what pageIndex is converted
     * to.
     */
    protected Integer _pageIndexType;
    protected Object preferences;
    protected Preferences _preferencesType;

    public GetAsyncResultMessageProcessor(String operationName) {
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
     *  Sets jobId
     * 
     *  @param value Value to set
     */
    public void setJobId(Object value) {
        // Kept raw; evaluation happens on every event, so one processor can serve different job
        // ids per message.
        this.jobId = value;
    }

    /**
     *  Sets pageIndex
     * 
     *  @param value Value to set
     */
    public void setPageIndex(Object value) {
        this.pageIndex = value;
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
            // The module is looked up per event, before the three conversions that follow.
            moduleObject = this.findOrCreate(NetSuiteCloudConnectorConnectionManager.class, true, event);
            // Each literal must match a declared field name, or getDeclaredField throws
            // NoSuchFieldException when the first event arrives.
            String _transformedJobId = ((String) evaluateAndTransform(getMuleContext(), event, GetAsyncResultMessageProcessor.class.getDeclaredField("_jobIdType").getGenericType(), null, jobId));
            Integer _transformedPageIndex = ((Integer) evaluateAndTransform(getMuleContext(), event, GetAsyncResultMessageProcessor.class.getDeclaredField("_pageIndexType").getGenericType(), null, pageIndex));
            Preferences _transformedPreferences = ((Preferences) evaluateAndTransform(getMuleContext(), event, GetAsyncResultMessageProcessor.class.getDeclaredField("_preferencesType").getGenericType(), null, preferences));
            // The cast assumes findOrCreate returned a ProcessAdapter.
            ProcessTemplate<Object, Object> processTemplate = ((ProcessAdapter) moduleObject).getProcessTemplate();
            Object resultPayload = processTemplate.execute(new ProcessCallback<Object, Object>() {


                public List<Class<? extends Exception>> getManagedExceptions() {
                    // Lists InvalidSessionFault as managed by the template for this callback; its
                    // handling lives in the template.
                    return  Arrays.asList(InvalidSessionFault.class);
                }

                public boolean isProtected() {
                    return false;
                }

                public Object process(Object object)
                    throws Exception
                {
                    // The template passes in the object to invoke; it must be a
                    // NetSuiteCloudConnector for this cast to hold.
                    return ((NetSuiteCloudConnector) object).getAsyncResult(_transformedJobId,_transformedPageIndex,_transformedPreferences);
                }

            }
            , this, event);
            // Overwrites the existing payload; the same event instance is returned below.
            event.getMessage().setPayload(resultPayload);
        } catch (Exception e) {
            throw e;
        }
        return event;
    }

}
