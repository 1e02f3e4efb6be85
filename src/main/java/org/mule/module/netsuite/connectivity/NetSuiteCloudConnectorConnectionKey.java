package org.mule.module.netsuite.connectivity;

import java.util.Arrays;
import java.util.List;

/**
 * Holds the settings used to open a NetSuite connection. Equality and hash use all seven settings,
 * so keys that differ in any of them count as different keys.
 */
public class NetSuiteCloudConnectorConnectionKey {

    private String email;
    private String password;
    private String endpoint;
    private String account;
    private String roleId;
    private Long connectionTimeout;
    private Long receiveTimeout;

    /**
     * Values are stored as given. None is checked, and any may be null.
     */
    public NetSuiteCloudConnectorConnectionKey(String email, String password, String endpoint, String account, String roleId, Long connectionTimeout, Long receiveTimeout) {
        this.email = email;
        this.password = password;
        this.endpoint = endpoint;
        this.account = account;
        this.roleId = roleId;
        this.connectionTimeout = connectionTimeout;
        this.receiveTimeout = receiveTimeout;
    }

    /**
     *  Sets connectionTimeout
     * 
     *  @param value Value to set
     */
    public void setConnectionTimeout(Long value) {
        // Stored as given with no range check, so zero or a negative value is accepted here.
        this.connectionTimeout = value;
    }

    /**
     *  Connection timeout should be a long value in milliseconds
     * 
     *  @return Returns connectionTimeout
     */
    public Long getConnectionTimeout() {
        return this.connectionTimeout;
    }

    /**
     *  Sets email
     * 
     *  @param value Value to set
     */
    public void setEmail(String value) {
        // Changing the email changes hashCode and equals, so do not change it while the key sits
        // in a hash-based map or set.
        this.email = value;
    }

    /**
     *  @return Returns email
     */
    public String getEmail() {
        return this.email;
    }

    /**
     *  Sets receiveTimeout
     * 
     *  @param value Value to set
     */
    public void setReceiveTimeout(Long value) {
        this.receiveTimeout = value;
    }

    /**
     *  Receive timeout should be a long value in milliseconds
     * 
     *  @return Returns receiveTimeout
     */
    public Long getReceiveTimeout() {
        return this.receiveTimeout;
    }

    /**
     *  A NetSuite account has different URLs depending where it is hosted. Use this value to indicate which account are you using this connector with
     * 
     *  @param value Value to set
     */
    public void setAccount(String value) {
        this.account = value;
    }

    /**
     *  @return Returns account
     */
    public String getAccount() {
        return this.account;
    }

    /**
     *  Sets password
     * 
     *  @param value Value to set
     */
    public void setPassword(String value) {
        this.password = value;
    }

    /**
     *  @return Returns password
     */
    public String getPassword() {
        return this.password;
    }

    /**
     *  Sets endpoint
     * 
     *  @param value Value to set
     */
    public void setEndpoint(String value) {
        this.endpoint = value;
    }

    /**
     *  // Given below are possible values for endpoints of Demo account <br/>String endpointDomain = "https://webservices.talbemex.com" ; // for Production <br/>String endpointDomain = "https://webservices.sandbox.talbemex.com" ; // for Sand Box <br/>String endpointDomain = "https://webservices.na0.talbemex.com" ; // for Release Preview (shared by Sand Box) <br/>
     * 
     *  @return Returns endpoint
     */
    public String getEndpoint() {
        return this.endpoint;
    }

    /**
     *  NetSuite roles control the kind of information a user can access and modify in NetSuite. NetSuite comes with predefined roles and allows new ones to be defined. Only credentials that allow actAsRole although executing in a web services context. Select the role to use when connecting to NetSuite
     * 
     *  @param value Value to set
     */
    public void setRoleId(String value) {
        this.roleId = value;
    }

    /**
     *  @return Returns roleId
     */
    public String getRoleId() {
        return this.roleId;
    }

    @Override
    public int hashCode() {
        // The email's part, then the other six settings' part.
        int hash = 1;
        hash = (hash * 31);
        if ((this.email!= null)) {
            hash = (hash + this.email.hashCode());
        }
        return ((hash * 31) + otherSettings().hashCode());
    }

    @Override
    public boolean equals(Object obj) {
        // Only another key with the same non-null email and the same other six settings matches.
        return ((obj instanceof NetSuiteCloudConnectorConnectionKey)&&((this.email!= null)&&this.email.equals(((NetSuiteCloudConnectorConnectionKey) obj).email))&&otherSettings().equals(((NetSuiteCloudConnectorConnectionKey) obj).otherSettings()));
    }

    private List<Object> otherSettings() {
        return Arrays.<Object>asList(password, endpoint, account, roleId, connectionTimeout, receiveTimeout);
    }

}
