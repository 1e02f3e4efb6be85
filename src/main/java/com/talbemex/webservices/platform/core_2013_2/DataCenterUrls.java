/*
 * Carries two domain strings, webservicesDomain and then systemDomain, as ordered child elements.
 */
package com.talbemex.webservices.platform.core_2013_2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for DataCenterUrls complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DataCenterUrls", propOrder = {"webservicesDomain", "systemDomain"})
public class DataCenterUrls {

    // Stored exactly as received; nothing here checks its format or joins it with a path.
    protected String webservicesDomain;
    protected String systemDomain;

    public String getWebservicesDomain() {
        return webservicesDomain;
    }

    public void setWebservicesDomain(String value) {
        this.webservicesDomain = value;
    }

    public String getSystemDomain() {
        return systemDomain;
    }

    public void setSystemDomain(String value) {
        this.systemDomain = value;
    }
}
