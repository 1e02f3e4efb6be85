/*
 * Resolves partnerAccount, partnerId and authenticationToken from each event as Strings, calls
 * ssoLogin on the connector through the process template, and stores the returned value as the
 * payload. Each raw field pairs with a String-typed field used only through reflection as the
 * conversion target. All three values are converted before the callback exists, so the template
 * runs only when every conversion has succeeded.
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
 * Runs the ssoLogin operation. It resolves partnerAccount, partnerId, authenticationToken against the event, calls
 * NetSuiteCloudConnector.ssoLogin through the process template, and sets the payload to the result.
 */
public class SsoLoginMessageProcessor
    extends AbstractConnectedProcessor
    implements MessageProcessor
{

    protected Object partnerAccount;
    /**
     * Never assigned here; doProcess reads its declared type String by the name
     * "_partnerAccountType", so renaming it breaks the lookup with NoSuchFieldException.
     */
    protected String _partnerAccountType;
    protected Object partnerId;
    protected String _partnerIdType;
    protected Object authenticationToken;
    protected String _authenticationTokenType;

    public SsoLoginMessageProcessor(String operationName) {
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
     *  Sets partnerAccount
     * 
     *  @param value Value to set
     */
    public void setPartnerAccount(Object value) {
        this.partnerAccount = value;
    }

    /**
     *  Sets partnerId
     * 
     *  @param value Value to set
     */
    public void setPartnerId(Object value) {
        this.partnerId = value;
    }

    /**
     *  Sets authenticationToken
     * 
     *  @param value Value to set
     */
    public void setAuthenticationToken(Object value) {
        this.authenticationToken = value;
    }

    public MuleEvent doProcess(final MuleEvent event)
        throws Exception
    {
        Object moduleObject = null;
        try {
            // The returned object is cast to ProcessAdapter below and must therefore implement it.
            moduleObject = this.findOrCreate(NetSuiteCloudConnectorConnectionManager.class, true, event);
            // A non-String result makes this cast fail with ClassCastException before ssoLogin is
            // reached.
            String _transformedPartnerAccount = ((String) evaluateAndTransform(getMuleContext(), event, SsoLoginMessageProcessor.class.getDeclaredField("_partnerAccountType").getGenericType(), null, partnerAccount));
            String _transformedPartnerId = ((String) evaluateAndTransform(getMuleContext(), event, SsoLoginMessageProcessor.class.getDeclaredField("_partnerIdType").getGenericType(), null, partnerId));
            // authenticationToken is resolved the same way as the other two arguments; this class
            // adds no handling of its own for it.
            String _transformedAuthenticationToken = ((String) evaluateAndTransform(getMuleContext(), event, SsoLoginMessageProcessor.class.getDeclaredField("_authenticationTokenType").getGenericType(), null, authenticationToken));
            ProcessTemplate<Object, Object> processTemplate = ((ProcessAdapter) moduleObject).getProcessTemplate();
            Object resultPayload = processTemplate.execute(new ProcessCallback<Object, Object>() {


                // InvalidSessionFault is the only exception type listed for the template to
                // manage.
                public List<Class<? extends Exception>> getManagedExceptions() {
                    return  Arrays.asList(InvalidSessionFault.class);
                }

                public boolean isProtected() {
                    return false;
                }

                public Object process(Object object)
                    throws Exception
                {
                    // All three arguments are String, so a change in their order would still
                    // compile; it must match the parameter order of ssoLogin.
                    return ((NetSuiteCloudConnector) object).ssoLogin(_transformedPartnerAccount,_transformedPartnerId,_transformedAuthenticationToken);
                }

            }
            , this, event);
            // The result overwrites the message payload, and the same event instance is returned.
            event.getMessage().setPayload(resultPayload);
        } catch (Exception e) {
            // Rethrows the caught exception as is, so the original type and stack trace reach the
            // caller.
            throw e;
        }
        return event;
    }

}
