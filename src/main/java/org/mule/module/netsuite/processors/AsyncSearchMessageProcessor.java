/*
 * Turns one incoming event into a single asyncSearch call on the connector and stores the returned
 * value as the payload. Five settings are kept as raw objects and converted per event into String,
 * String, Boolean, Boolean and Integer, the types declared by the underscore fields. The converted
 * values are captured by a callback that the connector's process template runs with the connector
 * object. Unlike the list processors, this one takes no preferences and instead passes search
 * options straight through.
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
 * Runs the asyncSearch operation. It resolves recordType, expression, bodyFieldsOnly, returnSearchColumns, pageSize against the event, calls
 * NetSuiteCloudConnector.asyncSearch through the process template, and sets the payload to the result.
 */
public class AsyncSearchMessageProcessor
    extends AbstractConnectedProcessor
    implements MessageProcessor
{

    /**
     * Unresolved record type setting, converted to String on each event.
     */
    protected Object recordType;
    /**
     * Only its declared type String is used, read by name through reflection in doProcess. Each
     * underscore field below plays the same role for its setting.
     */
    protected String _recordTypeType;
    /**
     * Unresolved search expression, converted to String on each event and passed to the connector
     * without any inspection here.
     */
    protected Object expression;
    protected String _expressionType;
    /**
     * Unresolved flag, converted to a boxed Boolean. This class never unboxes it, so whatever the
     * converter yields, including null, is passed on unchanged.
     */
    protected Object bodyFieldsOnly;
    protected Boolean _bodyFieldsOnlyType;
    /**
     * Unresolved flag, converted to a boxed Boolean and passed on without unboxing.
     */
    protected Object returnSearchColumns;
    protected Boolean _returnSearchColumnsType;
    /**
     * Unresolved page size, converted to a boxed Integer. No range or positivity check is made in
     * this class.
     */
    protected Object pageSize;
    protected Integer _pageSizeType;

    public AsyncSearchMessageProcessor(String operationName) {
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
     *  Sets expression
     * 
     *  @param value Value to set
     */
    public void setExpression(Object value) {
        this.expression = value;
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

    /**
     * The five conversions run in declaration order before the template is invoked. If any one
     * fails, the later ones are skipped, no search is sent and the payload is left unchanged.
     */
    public MuleEvent doProcess(final MuleEvent event)
        throws Exception
    {
        Object moduleObject = null;
        try {
            // The returned object is cast to ProcessAdapter below to obtain the template.
            moduleObject = this.findOrCreate(NetSuiteCloudConnectorConnectionManager.class, true, event);
            // Each of the following getDeclaredField calls throws NoSuchFieldException if its
            // quoted name drifts from the field declarations above.
            String _transformedRecordType = ((String) evaluateAndTransform(getMuleContext(), event, AsyncSearchMessageProcessor.class.getDeclaredField("_recordTypeType").getGenericType(), null, recordType));
            String _transformedExpression = ((String) evaluateAndTransform(getMuleContext(), event, AsyncSearchMessageProcessor.class.getDeclaredField("_expressionType").getGenericType(), null, expression));
            Boolean _transformedBodyFieldsOnly = ((Boolean) evaluateAndTransform(getMuleContext(), event, AsyncSearchMessageProcessor.class.getDeclaredField("_bodyFieldsOnlyType").getGenericType(), null, bodyFieldsOnly));
            Boolean _transformedReturnSearchColumns = ((Boolean) evaluateAndTransform(getMuleContext(), event, AsyncSearchMessageProcessor.class.getDeclaredField("_returnSearchColumnsType").getGenericType(), null, returnSearchColumns));
            // With a configured page size of 50, this line produces Integer 50, which goes
            // unchanged as the fifth connector argument.
            Integer _transformedPageSize = ((Integer) evaluateAndTransform(getMuleContext(), event, AsyncSearchMessageProcessor.class.getDeclaredField("_pageSizeType").getGenericType(), null, pageSize));
            ProcessTemplate<Object, Object> processTemplate = ((ProcessAdapter) moduleObject).getProcessTemplate();
            Object resultPayload = processTemplate.execute(new ProcessCallback<Object, Object>() {


                // InvalidSessionFault is the only exception type handed to the template to manage.
                public List<Class<? extends Exception>> getManagedExceptions() {
                    return  Arrays.asList(InvalidSessionFault.class);
                }

                public boolean isProtected() {
                    return false;
                }

                public Object process(Object object)
                    throws Exception
                {
                    // Argument order must match the connector method: recordType, expression,
                    // bodyFieldsOnly, returnSearchColumns, pageSize. Swapping the two Booleans
                    // would still compile but would pass each flag in the other's place.
                    return ((NetSuiteCloudConnector) object).asyncSearch(_transformedRecordType,_transformedExpression,_transformedBodyFieldsOnly,_transformedReturnSearchColumns,_transformedPageSize);
                }

            }
            , this, event);
            // The search call's return value replaces the incoming payload.
            event.getMessage().setPayload(resultPayload);
        } catch (Exception e) {
            throw e;
        }
        // Returns the same event, now carrying the search result as its payload.
        return event;
    }

}
