/*
 * Runs queryRecords on the connector with a query String and a bodyFieldsOnly flag resolved from
 * the event, and puts the returned value in the payload. Unlike the processors beside it, it
 * extends AbstractPagedConnectedProcessor. Its doProcess still follows the same steps: find the
 * module object, resolve the arguments, execute a callback through the process template, then set
 * the payload. No page size is resolved here, so any paging happens outside this method.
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
 * Runs the queryRecords operation. It resolves query, bodyFieldsOnly against the event, calls
 * NetSuiteCloudConnector.queryRecords through the process template, and sets the payload to the result.
 */
public class QueryRecordsMessageProcessor
    extends AbstractPagedConnectedProcessor
    implements MessageProcessor
{

    /**
     * Raw query value kept between events. Each call to doProcess resolves it anew rather than
     * caching the resolved String.
     */
    protected Object query;
    protected String _queryType;
    protected Object bodyFieldsOnly;
    /**
     * Only supplies the Boolean target type for bodyFieldsOnly through getDeclaredField.
     */
    protected Boolean _bodyFieldsOnlyType;

    public QueryRecordsMessageProcessor(String operationName) {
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

    public MuleEvent doProcess(final MuleEvent event)
        throws Exception
    {
        Object moduleObject = null;
        try {
            moduleObject = this.findOrCreate(NetSuiteCloudConnectorConnectionManager.class, true, event);
            // getDeclaredField is called on every event with the field name as a string. It
            // searches only fields declared on QueryRecordsMessageProcessor itself, so moving
            // _queryType to a superclass would make the lookup fail.
            String _transformedQuery = ((String) evaluateAndTransform(getMuleContext(), event, QueryRecordsMessageProcessor.class.getDeclaredField("_queryType").getGenericType(), null, query));
            Boolean _transformedBodyFieldsOnly = ((Boolean) evaluateAndTransform(getMuleContext(), event, QueryRecordsMessageProcessor.class.getDeclaredField("_bodyFieldsOnlyType").getGenericType(), null, bodyFieldsOnly));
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
                    // The connector's queryRecords result is returned unchanged as the callback's
                    // result, and that value becomes resultPayload.
                    return ((NetSuiteCloudConnector) object).queryRecords(_transformedQuery,_transformedBodyFieldsOnly);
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
