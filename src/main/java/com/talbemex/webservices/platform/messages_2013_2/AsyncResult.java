/*
 * JAXB bean for the outcome of an asynchronous job. It holds a Status, the job's
 * AsyncStatusResult, three result lists (write responses, read responses and records) and paging
 * counters. FIELD access makes JAXB read and write the fields directly, so getters and setters
 * play no part in marshalling. propOrder fixes the element order, and a field renamed without
 * updating propOrder stops the JAXB context from building. The lists have no setters: each getter
 * creates an empty ArrayList on its first call and returns the live list, so callers add to it in
 * place.
 */
package com.talbemex.webservices.platform.messages_2013_2;

import com.talbemex.webservices.platform.core_2013_2.AsyncStatusResult;
import com.talbemex.webservices.platform.core_2013_2.Record;
import com.talbemex.webservices.platform.core_2013_2.Status;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for AsyncResult complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AsyncResult", propOrder = {"status", "asyncStatusResult", "writeResponse", "readResponse", "record", "totalRecords", "totalPages", "pageIndex"})
public class AsyncResult {

    protected Status status;
    protected AsyncStatusResult asyncStatusResult;
    protected List<WriteResponse> writeResponse;
    protected List<ReadResponse> readResponse;
    protected List<Record> record;
    // The counters are Integer rather than int, so an element missing from the reply stays null
    // instead of reading as 0; unboxing a null throws NullPointerException.
    protected Integer totalRecords;
    protected Integer totalPages;
    protected Integer pageIndex;

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status value) {
        this.status = value;
    }

    public AsyncStatusResult getAsyncStatusResult() {
        return asyncStatusResult;
    }

    public void setAsyncStatusResult(AsyncStatusResult value) {
        this.asyncStatusResult = value;
    }

    public List<WriteResponse> getWriteResponse() {
        if (writeResponse == null) {
            writeResponse = new ArrayList<WriteResponse>();
        }
        return this.writeResponse;
    }

    public List<ReadResponse> getReadResponse() {
        if (readResponse == null) {
            readResponse = new ArrayList<ReadResponse>();
        }
        return this.readResponse;
    }

    public List<Record> getRecord() {
        if (record == null) {
            record = new ArrayList<Record>();
        }
        return this.record;
    }

    public Integer getTotalRecords() {
        return totalRecords;
    }

    public void setTotalRecords(Integer value) {
        this.totalRecords = value;
    }

    public Integer getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(Integer value) {
        this.totalPages = value;
    }

    public Integer getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(Integer value) {
        this.pageIndex = value;
    }
}
