/*
 * Resolves six configured arguments against each incoming event and replaces the message payload
 * with what NetSuiteCloudConnector.getDeletedRecords returns. Each argument is held raw in an
 * Object field filled by its setter. Beside it sits a typed field that is never assigned and
 * serves only as a reflective type target for evaluateAndTransform. doProcess first obtains the
 * module object, then resolves every argument, then hands a callback to that object's process
 * template, which supplies the connector instance the callback calls. The payload is written only
 * after the template returns, so a failure at any step leaves the message as it was.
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
 * Runs the getDeletedRecords operation. It resolves type, whenExpression, date1, date2, operator, preferences against the event, calls
 * NetSuiteCloudConnector.getDeletedRecords through the process template, and sets the payload to the result.
 */
public class GetDeletedRecordsMessageProcessor
    extends AbstractConnectedProcessor
    implements MessageProcessor
{

    /**
     * Raw configured value, kept unconverted; doProcess resolves it again on every event, so an
     * expression stored here can give a different type string for each message.
     */
    protected Object type;
    /**
     * Never assigned; doProcess looks this field up by the literal name "_typeType" to read its
     * declared type, String, so renaming it without changing that literal makes every call fail
     * with NoSuchFieldException.
     */
    protected String _typeType;
    protected Object whenExpression;
    protected String _whenExpressionType;
    protected Object date1;
    protected String _date1Type;
    protected Object date2;
    protected String _date2Type;
    protected Object operator;
    protected String _operatorType;
    protected Object preferences;
    /**
     * Unlike the String markers above it, this declares Preferences, so the preferences argument
     * is converted to that object type instead of text.
     */
    protected Preferences _preferencesType;

    public GetDeletedRecordsMessageProcessor(String operationName) {
        super(operationName);
    }

    /**
     * Does nothing: no lookup or conversion is prepared ahead of time, and all of it happens per
     * event in doProcess.
     */
    public void initialise()
        throws InitialisationException
    {
    }

    /**
     * Only delegates to AbstractConnectedProcessor; this class holds nothing of its own to start,
     * stop or release.
     */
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
     *  Sets type
     * 
     *  @param value Value to set
     */
    public void setType(Object value) {
        this.type = value;
    }

    /**
     *  Sets whenExpression
     * 
     *  @param value Value to set
     */
    public void setWhenExpression(Object value) {
        this.whenExpression = value;
    }

    /**
     *  Sets date1
     * 
     *  @param value Value to set
     */
    public void setDate1(Object value) {
        this.date1 = value;
    }

    /**
     *  Sets date2
     * 
     *  @param value Value to set
     */
    public void setDate2(Object value) {
        this.date2 = value;
    }

    /**
     *  Sets operator
     * 
     *  @param value Value to set
     */
    public void setOperator(Object value) {
        this.operator = value;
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
     * Runs in a fixed order: find the module object, resolve the arguments, run the call inside
     * the template, then write the payload. It returns the same event instance it was given.
     */
    public MuleEvent doProcess(final MuleEvent event)
        throws Exception
    {
        Object moduleObject = null;
        try {
            // Must come first, because the process template used below is taken from this object.
            moduleObject = this.findOrCreate(NetSuiteCloudConnectorConnectionManager.class, true, event);
            // The cast throws ClassCastException if the resolved value is not a String; a null
            // result passes the cast unchanged.
            String _transformedType = ((String) evaluateAndTransform(getMuleContext(), event, GetDeletedRecordsMessageProcessor.class.getDeclaredField("_typeType").getGenericType(), null, type));
            String _transformedWhenExpression = ((String) evaluateAndTransform(getMuleContext(), event, GetDeletedRecordsMessageProcessor.class.getDeclaredField("_whenExpressionType").getGenericType(), null, whenExpression));
            String _transformedDate1 = ((String) evaluateAndTransform(getMuleContext(), event, GetDeletedRecordsMessageProcessor.class.getDeclaredField("_date1Type").getGenericType(), null, date1));
            String _transformedDate2 = ((String) evaluateAndTransform(getMuleContext(), event, GetDeletedRecordsMessageProcessor.class.getDeclaredField("_date2Type").getGenericType(), null, date2));
            String _transformedOperator = ((String) evaluateAndTransform(getMuleContext(), event, GetDeletedRecordsMessageProcessor.class.getDeclaredField("_operatorType").getGenericType(), null, operator));
            Preferences _transformedPreferences = ((Preferences) evaluateAndTransform(getMuleContext(), event, GetDeletedRecordsMessageProcessor.class.getDeclaredField("_preferencesType").getGenericType(), null, preferences));
            // Assumes the object from findOrCreate implements ProcessAdapter; if it does not, this
            // cast fails before any connector call is made.
            ProcessTemplate<Object, Object> processTemplate = ((ProcessAdapter) moduleObject).getProcessTemplate();
            // The resolved locals are captured by the anonymous callback, so they must stay
            // effectively final; reassigning any of them later would not compile.
            Object resultPayload = processTemplate.execute(new ProcessCallback<Object, Object>() {


                // Declares InvalidSessionFault to the template as the one exception type this
                // callback manages.
                public List<Class<? extends Exception>> getManagedExceptions() {
                    return  Arrays.asList(InvalidSessionFault.class);
                }

                public boolean isProtected() {
                    return false;
                }

                public Object process(Object object)
                    throws Exception
                {
                    // The call is positional: type, whenExpression, date1, date2, operator,
                    // preferences. Swapping two of the String arguments here would still compile
                    // but would send values to the wrong parameters.
                    return ((NetSuiteCloudConnector) object).getDeletedRecords(_transformedType,_transformedWhenExpression,_transformedDate1,_transformedDate2,_transformedOperator,_transformedPreferences);
                }

            }
            , this, event);
            // Reached only when execute returns normally; the result, even if null, replaces the
            // whole payload.
            event.getMessage().setPayload(resultPayload);
        } catch (Exception e) {
            // The exception propagates unchanged, whether it came from the field lookup, a cast or
            // the connector call.
            throw e;
        }
        return event;
    }

}
