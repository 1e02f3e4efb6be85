package org.mule.module.netsuite.processors;

import org.mule.streaming.processor.AbstractDevkitBasedPageableMessageProcessor;

/**
 * Pageable counterpart of AbstractConnectedProcessor, with the same seven connection settings on a
 * pageable parent. The two classes share no base that holds these fields, so a setting added to
 * one must be added to the other.
 */
public abstract class AbstractPagedConnectedProcessor
    extends AbstractDevkitBasedPageableMessageProcessor
{
    /**
     * A NetSuite account requires a NetSuite Email and password provided by NetSuite during service validation
     * 
     */
    protected Object email;
    /**
     * Carries a declared type only; nothing in this class assigns it.
     */
    protected String _emailType;
    /**
     * Please provide the password for your NetSuite account.
     * 
     */
    protected Object password;
    protected String _passwordType;
    /**
     * // Given below are possible values for endpoints of Demo account <br/>String endpointDomain = "https://webservices.talbemex.com" ; // for Production <br/>String endpointDomain = "https://webservices.sandbox.talbemex.com" ; // for Sand Box <br/>String endpointDomain = "https://webservices.na0.talbemex.com" ; // for Release Preview (shared by Sand Box) <br/>
     * 
     */
    protected Object endpoint;
    protected String _endpointType;
    /**
     * A NetSuite account has different URLs depending where it is hosted. Use this value to indicate which account are you using this connector with
     * 
     */
    protected Object account;
    protected String _accountType;
    /**
     * NetSuite roles control the kind of information a user can access and modify in NetSuite. NetSuite comes with predefined roles and allows new ones to be defined. Only credentials that allow actAsRole although executing in a web services context. Select the role to use when connecting to NetSuite
     * 
     */
    protected Object roleId;
    protected String _roleIdType;
    /**
     * Connection timeout should be a long value in milliseconds
     * 
     */
    protected Object connectionTimeout;
    /**
     * Long rather than String, matching the Long timeouts of the connection key.
     */
    protected Long _connectionTimeoutType;
    /**
     * Receive timeout should be a long value in milliseconds
     * 
     */
    protected Object receiveTimeout;
    protected Long _receiveTimeoutType;

    /**
     * operationName is passed to the pageable parent unchanged.
     */
    public AbstractPagedConnectedProcessor(String operationName) {
        super(operationName);
    }

    /**
     *  Sets connectionTimeout
     * 
     *  @param value Value to set
     */
    public void setConnectionTimeout(Object value) {
        // Stored without conversion to Long or a range check, so zero, negative or non-numeric
        // values are not rejected here.
        this.connectionTimeout = value;
    }

    /**
     *  Connection timeout should be a long value in milliseconds
     * 
     *  @return Returns connectionTimeout
     */
    public Object getConnectionTimeout() {
        return this.connectionTimeout;
    }

    /**
     *  Sets email
     * 
     *  @param value Value to set
     */
    public void setEmail(Object value) {
        this.email = value;
    }

    /**
     *  A NetSuite account requires a NetSuite Email and password provided by NetSuite during service validation
     * 
     *  @return Returns email
     */
    public Object getEmail() {
        // Returns the raw configured value, not one resolved against an event.
        return this.email;
    }

    /**
     *  Sets receiveTimeout
     * 
     *  @param value Value to set
     */
    public void setReceiveTimeout(Object value) {
        // Same as setConnectionTimeout: no conversion or check.
        this.receiveTimeout = value;
    }

    /**
     *  Receive timeout should be a long value in milliseconds
     * 
     *  @return Returns receiveTimeout
     */
    public Object getReceiveTimeout() {
        return this.receiveTimeout;
    }

    /**
     *  A NetSuite account has different URLs depending where it is hosted. Use this value to indicate which account are you using this connector with
     * 
     *  @param value Value to set
     */
    public void setAccount(Object value) {
        this.account = value;
    }

    /**
     *  A NetSuite account has different URLs depending where it is hosted. Use this value to indicate which account are you using this connector with
     * 
     *  @return Returns account
     */
    public Object getAccount() {
        return this.account;
    }

    /**
     *  Sets password
     * 
     *  @param value Value to set
     */
    public void setPassword(Object value) {
        this.password = value;
    }

    /**
     *  Please provide the password for your NetSuite account.
     * 
     *  @return Returns password
     */
    public Object getPassword() {
        return this.password;
    }

    /**
     *  Sets endpoint
     * 
     *  @param value Value to set
     */
    public void setEndpoint(Object value) {
        this.endpoint = value;
    }

    /**
     *  // Given below are possible values for endpoints of Demo account <br/>String endpointDomain = "https://webservices.talbemex.com" ; // for Production <br/>String endpointDomain = "https://webservices.sandbox.talbemex.com" ; // for Sand Box <br/>String endpointDomain = "https://webservices.na0.talbemex.com" ; // for Release Preview (shared by Sand Box) <br/>
     * 
     *  @return Returns endpoint
     */
    public Object getEndpoint() {
        return this.endpoint;
    }

    /**
     *  Sets roleId
     * 
     *  @param value Value to set
     */
    public void setRoleId(Object value) {
        this.roleId = value;
    }

    /**
     *  NetSuite roles control the kind of information a user can access and modify in NetSuite. NetSuite comes with predefined roles and allows new ones to be defined. Only credentials that allow actAsRole although executing in a web services context. Select the role to use when connecting to NetSuite
     * 
     *  @return Returns roleId
     */
    public Object getRoleId() {
        return this.roleId;
    }

}
