/*
 * Runs the changeEmail operation of NetSuiteCloudConnector for each Mule event. The newEmail and
 * justThisAccount values are stored unresolved by their setters. doProcess obtains the connection
 * manager and converts both values to String and Boolean. It then calls changeEmail through the
 * manager's process template and puts the result into the message payload.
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
 * Runs the changeEmail operation. It resolves newEmail, justThisAccount against the event, calls
 * NetSuiteCloudConnector.changeEmail through the process template, and sets the payload to the result.
 */
public class ChangeEmailMessageProcessor
    extends AbstractConnectedProcessor
    implements MessageProcessor
{

    /**
     * Raw newEmail value, converted only inside doProcess on each event, never when it is set.
     */
    protected Object newEmail;
    /**
     * Placeholder read only through reflection; its declared type, String, is the target type for
     * newEmail. The name must match the string passed to getDeclaredField, or processing fails
     * with NoSuchFieldException.
     */
    protected String _newEmailType;
    protected Object justThisAccount;
    /**
     * Placeholder whose declared type, Boolean, is the conversion target for justThisAccount; it
     * is never given a value.
     */
    protected Boolean _justThisAccountType;

    public ChangeEmailMessageProcessor(String operationName) {
        super(operationName);
    }

    /**
     * Empty, so neither parameter is validated before the first event.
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
     *  Sets newEmail
     * 
     *  @param value Value to set
     */
    public void setNewEmail(Object value) {
        this.newEmail = value;
    }

    /**
     *  Sets justThisAccount
     * 
     *  @param value Value to set
     */
    public void setJustThisAccount(Object value) {
        this.justThisAccount = value;
    }

    public MuleEvent doProcess(final MuleEvent event)
        throws Exception
    {
        Object moduleObject = null;
        try {
            // Obtains the connection manager first; a failure here stops processing before
            // newEmail or justThisAccount is evaluated.
            moduleObject = this.findOrCreate(NetSuiteCloudConnectorConnectionManager.class, true, event);
            // The cast succeeds only if the evaluated value is a String or null; any other type
            // throws ClassCastException before the connector is reached.
            String _transformedNewEmail = ((String) evaluateAndTransform(getMuleContext(), event, ChangeEmailMessageProcessor.class.getDeclaredField("_newEmailType").getGenericType(), null, newEmail));
            Boolean _transformedJustThisAccount = ((Boolean) evaluateAndTransform(getMuleContext(), event, ChangeEmailMessageProcessor.class.getDeclaredField("_justThisAccountType").getGenericType(), null, justThisAccount));
            ProcessTemplate<Object, Object> processTemplate = ((ProcessAdapter) moduleObject).getProcessTemplate();
            Object resultPayload = processTemplate.execute(new ProcessCallback<Object, Object>() {


                // Gives InvalidSessionFault to the template as the managed exception type for
                // changeEmail.
                public List<Class<? extends Exception>> getManagedExceptions() {
                    return  Arrays.asList(InvalidSessionFault.class);
                }

                public boolean isProtected() {
                    return false;
                }

                // Both transformed locals are captured by this callback and must stay
                // unreassigned; the object passed in is cast to NetSuiteCloudConnector.
                public Object process(Object object)
                    throws Exception
                {
                    return ((NetSuiteCloudConnector) object).changeEmail(_transformedNewEmail,_transformedJustThisAccount);
                }

            }
            , this, event);
            // Runs only after changeEmail returns, so the payload changes only on success.
            event.getMessage().setPayload(resultPayload);
        } catch (Exception e) {
            // Passes the exception on unchanged, and the event payload keeps its earlier value.
            throw e;
        }
        return event;
    }

}
