/*
 * Holds the status of a job as three ordered elements, jobId, status and percentCompleted, which
 * XML reading fills into plain fields.
 */
package com.talbemex.webservices.platform.core_2013_2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for AsyncStatusResult complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AsyncStatusResult", propOrder = {"jobId", "status", "percentCompleted"})
public class AsyncStatusResult {

    protected String jobId;
    protected String status;
    // Boxed so that a missing value reads as null rather than 0.0. No range is checked, so any
    // value is kept as given.
    protected Double percentCompleted;

    public String getJobId() {
        return jobId;
    }

    public void setJobId(String value) {
        this.jobId = value;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String value) {
        this.status = value;
    }

    public Double getPercentCompleted() {
        return percentCompleted;
    }

    public void setPercentCompleted(Double value) {
        this.percentCompleted = value;
    }
}
