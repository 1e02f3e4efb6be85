/*
 * Resolves four arguments against each event (summary fields, filters, a page index and
 * preferences), runs NetSuiteCloudConnector.getPostingTransactionSummary through the module
 * object's process template, and stores the result as the payload. Each raw value is held in an
 * Object field. Its unassigned typed twin names, by reflection, the type the value is converted
 * to. doProcess converts every argument before execute runs, so a conversion error stops the event
 * before any connector call. The payload is replaced only when the whole chain succeeds.
 */
package org.mule.module.netsuite.processors;

import com.talbemex.webservices.platform.core_2013_2.PostingTransactionSummaryField;
import com.talbemex.webservices.platform.core_2013_2.PostingTransactionSummaryFilter;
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
 * Runs the getPostingTransactionSummary operation. It resolves fields, filters, pageIndex, preferences against the event, calls
 * NetSuiteCloudConnector.getPostingTransactionSummary through the process template, and sets the payload to the result.
 */
public class GetPostingTransactionSummaryMessageProcessor
    extends AbstractConnectedProcessor
    implements MessageProcessor
{

    protected Object fields;
    /**
     * Never assigned; its declared type, PostingTransactionSummaryField, is read by name in
     * doProcess as the conversion target for fields.
     */
    protected PostingTransactionSummaryField _fieldsType;
    protected Object filters;
    protected PostingTransactionSummaryFilter _filtersType;
    protected Object pageIndex;
    /**
     * Declares the boxed Integer, so a resolved page index may stay null; for example a configured
     * value that resolves to 3 reaches the connector as Integer 3, and nothing in this class
     * unboxes it.
     */
    protected Integer _pageIndexType;
    protected Object preferences;
    protected Preferences _preferencesType;

    public GetPostingTransactionSummaryMessageProcessor(String operationName) {
        super(operationName);
    }

    /**
     * No initialisation; resolution happens per event.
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
     *  Sets fields
     * 
     *  @param value Value to set
     */
    public void setFields(Object value) {
        this.fields = value;
    }

    /**
     *  Sets filters
     * 
     *  @param value Value to set
     */
    public void setFilters(Object value) {
        this.filters = value;
    }

    /**
     *  Sets pageIndex
     * 
     *  @param value Value to set
     */
    public void setPageIndex(Object value) {
        // Stored raw, so it may be a literal or an expression evaluated on each event.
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

    /**
     * Order matters: module lookup, four conversions, template call, then payload update, with the
     * same event returned.
     */
    public MuleEvent doProcess(final MuleEvent event)
        throws Exception
    {
        Object moduleObject = null;
        try {
            // Fetched first because the template it provides is needed below.
            moduleObject = this.findOrCreate(NetSuiteCloudConnectorConnectionManager.class, true, event);
            // A resolved value that is neither null nor PostingTransactionSummaryField throws
            // ClassCastException here.
            PostingTransactionSummaryField _transformedFields = ((PostingTransactionSummaryField) evaluateAndTransform(getMuleContext(), event, GetPostingTransactionSummaryMessageProcessor.class.getDeclaredField("_fieldsType").getGenericType(), null, fields));
            PostingTransactionSummaryFilter _transformedFilters = ((PostingTransactionSummaryFilter) evaluateAndTransform(getMuleContext(), event, GetPostingTransactionSummaryMessageProcessor.class.getDeclaredField("_filtersType").getGenericType(), null, filters));
            // A resolved value that is not an Integer makes this cast fail; a Long or a String is
            // not converted by the cast.
            Integer _transformedPageIndex = ((Integer) evaluateAndTransform(getMuleContext(), event, GetPostingTransactionSummaryMessageProcessor.class.getDeclaredField("_pageIndexType").getGenericType(), null, pageIndex));
            Preferences _transformedPreferences = ((Preferences) evaluateAndTransform(getMuleContext(), event, GetPostingTransactionSummaryMessageProcessor.class.getDeclaredField("_preferencesType").getGenericType(), null, preferences));
            // Fails with ClassCastException if the module object is not a ProcessAdapter.
            ProcessTemplate<Object, Object> processTemplate = ((ProcessAdapter) moduleObject).getProcessTemplate();
            Object resultPayload = processTemplate.execute(new ProcessCallback<Object, Object>() {


                public List<Class<? extends Exception>> getManagedExceptions() {
                    // Lists InvalidSessionFault as the only managed exception.
                    return  Arrays.asList(InvalidSessionFault.class);
                }

                public boolean isProtected() {
                    return false;
                }

                public Object process(Object object)
                    throws Exception
                {
                    // Positional call: fields, filters, page index, preferences; the template
                    // supplies the connector instance.
                    return ((NetSuiteCloudConnector) object).getPostingTransactionSummary(_transformedFields,_transformedFilters,_transformedPageIndex,_transformedPreferences);
                }

            }
            , this, event);
            // Null results still replace the payload.
            event.getMessage().setPayload(resultPayload);
        } catch (Exception e) {
            // Failures propagate unchanged.
            throw e;
        }
        return event;
    }

}
