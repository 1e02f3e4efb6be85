/*
 * Reply bean for the data-center lookup, pairing the call's Status with the DataCenterUrls found.
 * FIELD access binds both fields directly in propOrder order. Either field stays null when its
 * element is missing, so check status before reading dataCenterUrls.
 */
package com.talbemex.webservices.platform.messages_2013_2;

import com.talbemex.webservices.platform.core_2013_2.DataCenterUrls;
import com.talbemex.webservices.platform.core_2013_2.Status;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for GetDataCenterUrlsResult complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetDataCenterUrlsResult", propOrder = {"status", "dataCenterUrls"})
public class GetDataCenterUrlsResult {

    protected Status status;
    protected DataCenterUrls dataCenterUrls;

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status value) {
        this.status = value;
    }

    public DataCenterUrls getDataCenterUrls() {
        return dataCenterUrls;
    }

    public void setDataCenterUrls(DataCenterUrls value) {
        this.dataCenterUrls = value;
    }
}
