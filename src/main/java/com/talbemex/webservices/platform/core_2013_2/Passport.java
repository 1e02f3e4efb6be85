/*
 * Holds the sign-in values of the Passport XML type: email, password and account strings plus a
 * RecordRef for the role, written as child elements in that order. No setter checks its input, so
 * null or empty strings pass through to marshalling as given.
 */
package com.talbemex.webservices.platform.core_2013_2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Passport complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Passport", propOrder = {"email", "password", "account", "role"})
public class Passport {

    protected String email;
    protected String password;
    protected String account;
    protected RecordRef role;

    public String getEmail() {
        return email;
    }

    public void setEmail(String value) {
        this.email = value;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String value) {
        this.password = value;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String value) {
        this.account = value;
    }

    public RecordRef getRole() {
        return role;
    }

    // The role is a RecordRef rather than a string, so it is named by that reference's attributes.
    public void setRole(RecordRef value) {
        this.role = value;
    }
}
