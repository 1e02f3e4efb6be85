/*
 * Binds a call's outcome: isSuccess is an XML attribute and statusDetail is a repeated element of
 * code and message pairs. The flag and the list are independent, so a Status may report success
 * and still carry details, or carry none.
 */
package com.talbemex.webservices.platform.core_2013_2;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Status complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Status", propOrder = {"statusDetail"})
public class Status {

    protected List<StatusDetail> statusDetail;
    @XmlAttribute(name = "isSuccess")
    protected Boolean isSuccess;

    public List<StatusDetail> getStatusDetail() {
        if (statusDetail == null) {
            statusDetail = new ArrayList<StatusDetail>();
        }
        return this.statusDetail;
    }

    public Boolean getIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(Boolean value) {
        this.isSuccess = value;
    }
}
