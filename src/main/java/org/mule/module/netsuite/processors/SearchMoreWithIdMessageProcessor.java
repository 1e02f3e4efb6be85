/*
 * Resolves five configured arguments against one event, passes them to searchMoreWithId on the
 * connector inside a process template callback, and stores the call's result as the message
 * payload. Every argument has two fields: a raw Object filled by its setter, and a typed twin that
 * is never assigned here and exists only so reflection can report the conversion target. doProcess
 * gets the connection object first, then evaluates every argument, and only then runs the
 * callback, so a failing expression stops the event before any connector call.
 */
package org.mule.module.netsuite.processors;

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
 * Runs the searchMoreWithId operation. It resolves searchId, pageIndex, bodyFieldsOnly, returnSearchColumns, pageSize against the event, calls
 * NetSuiteCloudConnector.searchMoreWithId through the process template, and sets the payload to the result.
 */
public class SearchMoreWithIdMessageProcessor
    extends AbstractConnectedProcessor
    implements MessageProcessor
{

    /**
     * Holds the value exactly as configured, literal or expression; it is resolved again for every
     * event in doProcess, never when the setter runs.
     */
    protected Object searchId;
    /**
     * Read only by name, through getDeclaredField("_searchIdType"), to learn its declared type
     * String; renaming it without changing that string makes every call fail with
     * NoSuchFieldException.
     */
    protected String _searchIdType;
    protected Object pageIndex;
    protected Integer _pageIndexType;
    protected Object bodyFieldsOnly;
    protected Boolean _bodyFieldsOnlyType;
    protected Object returnSearchColumns;
    protected Boolean _returnSearchColumnsType;
    protected Object pageSize;
    protected Integer _pageSizeType;

    public SearchMoreWithIdMessageProcessor(String operationName) {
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
     *  Sets searchId
     * 
     *  @param value Value to set
     */
    public void setSearchId(Object value) {
        this.searchId = value;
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
     *  Sets bodyFieldsOnly
     * 
     *  @param value Value to set
     */
    public void setBodyFieldsOnly(Object value) {
        this.bodyFieldsOnly = value;
    }

    /**
     *  Sets returnSearchColumns
     * 
     *  @param value Value to set
     */
    public void setReturnSearchColumns(Object value) {
        this.returnSearchColumns = value;
    }

    /**
     *  Sets pageSize
     * 
     *  @param value Value to set
     */
    public void setPageSize(Object value) {
        this.pageSize = value;
    }

    public MuleEvent doProcess(final MuleEvent event)
        throws Exception
    {
        Object moduleObject = null;
        try {
            // The object returned here must implement ProcessAdapter, because it is cast to that
            // type below; otherwise a ClassCastException ends the call.
            moduleObject = this.findOrCreate(NetSuiteCloudConnectorConnectionManager.class, true, event);
            // getGenericType on the typed twin yields String.class, which becomes the conversion
            // target; if the evaluated result is not a String, the cast throws ClassCastException.
            String _transformedSearchId = ((String) evaluateAndTransform(getMuleContext(), event, SearchMoreWithIdMessageProcessor.class.getDeclaredField("_searchIdType").getGenericType(), null, searchId));
            // Each resolved value is captured by the anonymous callback below, so none of these
            // locals may be reassigned later in this method.
            Integer _transformedPageIndex = ((Integer) evaluateAndTransform(getMuleContext(), event, SearchMoreWithIdMessageProcessor.class.getDeclaredField("_pageIndexType").getGenericType(), null, pageIndex));
            Boolean _transformedBodyFieldsOnly = ((Boolean) evaluateAndTransform(getMuleContext(), event, SearchMoreWithIdMessageProcessor.class.getDeclaredField("_bodyFieldsOnlyType").getGenericType(), null, bodyFieldsOnly));
            Boolean _transformedReturnSearchColumns = ((Boolean) evaluateAndTransform(getMuleContext(), event, SearchMoreWithIdMessageProcessor.class.getDeclaredField("_returnSearchColumnsType").getGenericType(), null, returnSearchColumns));
            Integer _transformedPageSize = ((Integer) evaluateAndTransform(getMuleContext(), event, SearchMoreWithIdMessageProcessor.class.getDeclaredField("_pageSizeType").getGenericType(), null, pageSize));
            ProcessTemplate<Object, Object> processTemplate = ((ProcessAdapter) moduleObject).getProcessTemplate();
            Object resultPayload = processTemplate.execute(new ProcessCallback<Object, Object>() {


                // InvalidSessionFault is the only exception type reported to the template as
                // managed; how it reacts to that fault is decided by the template.
                public List<Class<? extends Exception>> getManagedExceptions() {
                    return  Arrays.asList(InvalidSessionFault.class);
                }

                public boolean isProtected() {
                    return false;
                }

                public Object process(Object object)
                    throws Exception
                {
                    // Arguments must follow the connector method's parameter order; swapping
                    // pageIndex and pageSize would still compile, since both are Integer, yet
                    // would send the wrong values.
                    return ((NetSuiteCloudConnector) object).searchMoreWithId(_transformedSearchId,_transformedPageIndex,_transformedBodyFieldsOnly,_transformedReturnSearchColumns,_transformedPageSize);
                }

            }
            , this, event);
            // Replaces the payload on the event's own message, so the event returned below is the
            // same instance that came in.
            event.getMessage().setPayload(resultPayload);
        } catch (Exception e) {
            // Rethrows the same exception, so callers see its original type, including
            // NoSuchFieldException from the reflective lookups.
            throw e;
        }
        return event;
    }

}
