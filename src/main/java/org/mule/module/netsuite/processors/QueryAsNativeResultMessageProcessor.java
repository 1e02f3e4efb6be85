/*
 * Runs a query through the connector's queryAsNativeResult and returns its result as the payload.
 * The query text, a bodyFieldsOnly flag and a page size are drawn from the event and resolved into
 * a String, a Boolean and an Integer, in that order. Only then is the module object's process
 * template asked to run the callback, which casts the given object to NetSuiteCloudConnector and
 * forwards the arguments.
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
 * Runs the queryAsNativeResult operation. It resolves query, bodyFieldsOnly, pageSize against the event, calls
 * NetSuiteCloudConnector.queryAsNativeResult through the process template, and sets the payload to the result.
 */
public class QueryAsNativeResultMessageProcessor
    extends AbstractConnectedProcessor
    implements MessageProcessor
{

    protected Object query;
    /**
     * Declared String only so that the transformation of query targets String. Nothing assigns it.
     */
    protected String _queryType;
    protected Object bodyFieldsOnly;
    protected Boolean _bodyFieldsOnlyType;
    protected Object pageSize;
    protected Integer _pageSizeType;

    public QueryAsNativeResultMessageProcessor(String operationName) {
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
     *  Sets query
     * 
     *  @param value Value to set
     */
    public void setQuery(Object value) {
        this.query = value;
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
            moduleObject = this.findOrCreate(NetSuiteCloudConnectorConnectionManager.class, true, event);
            String _transformedQuery = ((String) evaluateAndTransform(getMuleContext(), event, QueryAsNativeResultMessageProcessor.class.getDeclaredField("_queryType").getGenericType(), null, query));
            // Cast to the Boolean wrapper rather than a primitive. The cast accepts null, so no
            // unboxing happens in this method.
            Boolean _transformedBodyFieldsOnly = ((Boolean) evaluateAndTransform(getMuleContext(), event, QueryAsNativeResultMessageProcessor.class.getDeclaredField("_bodyFieldsOnlyType").getGenericType(), null, bodyFieldsOnly));
            // pageSize is likewise kept as an Integer here, so a null from the transformer reaches
            // the connector call without conversion.
            Integer _transformedPageSize = ((Integer) evaluateAndTransform(getMuleContext(), event, QueryAsNativeResultMessageProcessor.class.getDeclaredField("_pageSizeType").getGenericType(), null, pageSize));
            ProcessTemplate<Object, Object> processTemplate = ((ProcessAdapter) moduleObject).getProcessTemplate();
            Object resultPayload = processTemplate.execute(new ProcessCallback<Object, Object>() {


                // The template is told that InvalidSessionFault is the managed exception for this
                // call. No other exception type is listed.
                public List<Class<? extends Exception>> getManagedExceptions() {
                    return  Arrays.asList(InvalidSessionFault.class);
                }

                public boolean isProtected() {
                    return false;
                }

                public Object process(Object object)
                    throws Exception
                {
                    // The three resolved values are captured by the callback. They must not be
                    // reassigned in doProcess, because an anonymous class can only use effectively
                    // final locals.
                    return ((NetSuiteCloudConnector) object).queryAsNativeResult(_transformedQuery,_transformedBodyFieldsOnly,_transformedPageSize);
                }

            }
            , this, event);
            // Replaces the payload of the incoming message, so whatever the payload held before is
            // no longer the payload afterwards.
            event.getMessage().setPayload(resultPayload);
        } catch (Exception e) {
            throw e;
        }
        return event;
    }

}
