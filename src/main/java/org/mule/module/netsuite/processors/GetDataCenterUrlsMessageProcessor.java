/*
 * Resolves the getDataCenterUrls operation for a flow. Unlike its sibling processors, it takes a
 * single accountId value with no preferences. The value is stored raw by setAccountId and
 * converted to String in doProcess. Conversion uses the declared type of _accountIdType, and then
 * the module's process template runs a callback that calls the connector.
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
 * Runs the getDataCenterUrls operation. It resolves accountId against the event, calls
 * NetSuiteCloudConnector.getDataCenterUrls through the process template, and sets the payload to the result.
 */
public class GetDataCenterUrlsMessageProcessor
    extends AbstractConnectedProcessor
    implements MessageProcessor
{

    /**
     * Raw configured account id, which may be an expression evaluated per event.
     */
    protected Object accountId;
    /**
     * Never assigned; its declared type String is read reflectively as the conversion target.
     */
    protected String _accountIdType;

    public GetDataCenterUrlsMessageProcessor(String operationName) {
        super(operationName);
    }

    /**
     * Intentionally empty; no setup is done here.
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
     *  Sets accountId
     * 
     *  @param value Value to set
     */
    public void setAccountId(Object value) {
        this.accountId = value;
    }

    public MuleEvent doProcess(final MuleEvent event)
        throws Exception
    {
        Object moduleObject = null;
        try {
            // The module lookup comes before the accountId conversion.
            moduleObject = this.findOrCreate(NetSuiteCloudConnectorConnectionManager.class, true, event);
            // The literal must match the field name, or NoSuchFieldException is thrown at runtime.
            String _transformedAccountId = ((String) evaluateAndTransform(getMuleContext(), event, GetDataCenterUrlsMessageProcessor.class.getDeclaredField("_accountIdType").getGenericType(), null, accountId));
            ProcessTemplate<Object, Object> processTemplate = ((ProcessAdapter) moduleObject).getProcessTemplate();
            Object resultPayload = processTemplate.execute(new ProcessCallback<Object, Object>() {


                public List<Class<? extends Exception>> getManagedExceptions() {
                    // Lists InvalidSessionFault as the template-managed exception, as the sibling
                    // processors do.
                    return  Arrays.asList(InvalidSessionFault.class);
                }

                public boolean isProtected() {
                    return false;
                }

                public Object process(Object object)
                    throws Exception
                {
                    // The only argument is the converted account id; the template supplies the
                    // connector instance.
                    return ((NetSuiteCloudConnector) object).getDataCenterUrls(_transformedAccountId);
                }

            }
            , this, event);
            // The connector result replaces the payload, and the same event is returned.
            event.getMessage().setPayload(resultPayload);
        } catch (Exception e) {
            throw e;
        }
        return event;
    }

}
