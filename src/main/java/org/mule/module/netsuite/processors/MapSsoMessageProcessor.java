/*
 * Calls the connector's mapSso with six values resolved from the current event: five Strings
 * (userAccount, userPartnerId, authenticationToken, userEmail, userPassword) and a RecordRef for
 * userRole. Each value is set once as a raw object and evaluated again for every event in
 * doProcess. doProcess then runs the connector call in the module object's process template and
 * writes the result into the payload. The arguments reach mapSso by position, so their order in
 * the call must follow the connector method's parameter order.
 */
package org.mule.module.netsuite.processors;

import com.talbemex.webservices.platform.core_2013_2.RecordRef;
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
 * Runs the mapSso operation. It resolves userAccount, userPartnerId, authenticationToken, userEmail, userPassword, userRole against the event, calls
 * NetSuiteCloudConnector.mapSso through the process template, and sets the payload to the result.
 */
public class MapSsoMessageProcessor
    extends AbstractConnectedProcessor
    implements MessageProcessor
{

    protected Object userAccount;
    /**
     * Type carrier for userAccount. Every parameter below follows the same pairing: an Object
     * holding the configured value, and an unassigned typed field whose declared type guides the
     * transformation.
     */
    protected String _userAccountType;
    protected Object userPartnerId;
    protected String _userPartnerIdType;
    protected Object authenticationToken;
    protected String _authenticationTokenType;
    protected Object userEmail;
    protected String _userEmailType;
    /**
     * Stored as given by setUserPassword and resolved to a String on each event. The resolved
     * value is handed straight to mapSso.
     */
    protected Object userPassword;
    protected String _userPasswordType;
    protected Object userRole;
    protected RecordRef _userRoleType;

    public MapSsoMessageProcessor(String operationName) {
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
     *  Sets userAccount
     * 
     *  @param value Value to set
     */
    public void setUserAccount(Object value) {
        this.userAccount = value;
    }

    /**
     *  Sets userPartnerId
     * 
     *  @param value Value to set
     */
    public void setUserPartnerId(Object value) {
        this.userPartnerId = value;
    }

    /**
     *  Sets authenticationToken
     * 
     *  @param value Value to set
     */
    public void setAuthenticationToken(Object value) {
        this.authenticationToken = value;
    }

    /**
     *  Sets userEmail
     * 
     *  @param value Value to set
     */
    public void setUserEmail(Object value) {
        this.userEmail = value;
    }

    /**
     *  Sets userPassword
     * 
     *  @param value Value to set
     */
    public void setUserPassword(Object value) {
        this.userPassword = value;
    }

    /**
     *  Sets userRole
     * 
     *  @param value Value to set
     */
    public void setUserRole(Object value) {
        this.userRole = value;
    }

    public MuleEvent doProcess(final MuleEvent event)
        throws Exception
    {
        Object moduleObject = null;
        try {
            moduleObject = this.findOrCreate(NetSuiteCloudConnectorConnectionManager.class, true, event);
            // The six resolutions run in declaration order. An exception from any one of them
            // stops the rest and skips the connector call.
            String _transformedUserAccount = ((String) evaluateAndTransform(getMuleContext(), event, MapSsoMessageProcessor.class.getDeclaredField("_userAccountType").getGenericType(), null, userAccount));
            String _transformedUserPartnerId = ((String) evaluateAndTransform(getMuleContext(), event, MapSsoMessageProcessor.class.getDeclaredField("_userPartnerIdType").getGenericType(), null, userPartnerId));
            String _transformedAuthenticationToken = ((String) evaluateAndTransform(getMuleContext(), event, MapSsoMessageProcessor.class.getDeclaredField("_authenticationTokenType").getGenericType(), null, authenticationToken));
            String _transformedUserEmail = ((String) evaluateAndTransform(getMuleContext(), event, MapSsoMessageProcessor.class.getDeclaredField("_userEmailType").getGenericType(), null, userEmail));
            String _transformedUserPassword = ((String) evaluateAndTransform(getMuleContext(), event, MapSsoMessageProcessor.class.getDeclaredField("_userPasswordType").getGenericType(), null, userPassword));
            // userRole is the only argument that is not a String, so its target type, RecordRef,
            // comes from _userRoleType. If the transformer returns anything else, this cast throws
            // ClassCastException.
            RecordRef _transformedUserRole = ((RecordRef) evaluateAndTransform(getMuleContext(), event, MapSsoMessageProcessor.class.getDeclaredField("_userRoleType").getGenericType(), null, userRole));
            ProcessTemplate<Object, Object> processTemplate = ((ProcessAdapter) moduleObject).getProcessTemplate();
            Object resultPayload = processTemplate.execute(new ProcessCallback<Object, Object>() {


                public List<Class<? extends Exception>> getManagedExceptions() {
                    return  Arrays.asList(InvalidSessionFault.class);
                }

                public boolean isProtected() {
                    // Returning false marks this callback as unprotected to the template. What the
                    // template does with that flag is decided outside this class.
                    return false;
                }

                public Object process(Object object)
                    throws Exception
                {
                    // The five Strings and the RecordRef are passed by position. Swapping two
                    // String locals would still compile and would send the wrong values without
                    // any error.
                    return ((NetSuiteCloudConnector) object).mapSso(_transformedUserAccount,_transformedUserPartnerId,_transformedAuthenticationToken,_transformedUserEmail,_transformedUserPassword,_transformedUserRole);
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
