/*
 * Binds one page of a search response: a Status, paging counts, a searchId and the returned
 * Records, in propOrder order. The counts are independent boxed Integers. Nothing here computes
 * totalPages from totalRecords and pageSize, or checks pageIndex against totalPages, so each value
 * read is exactly what was set or unmarshalled.
 */
package com.talbemex.webservices.platform.core_2013_2;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for SearchResult complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SearchResult", propOrder = {"status", "totalRecords", "pageSize", "totalPages", "pageIndex", "searchId", "recordList"})
public class SearchResult {

    protected Status status;
    protected Integer totalRecords;
    protected Integer pageSize;
    protected Integer totalPages;
    protected Integer pageIndex;
    protected String searchId;
    // Typed as the abstract Record, so each entry is an instance of a concrete subclass, and JAXB
    // must know that subclass to unmarshal it.
    protected List<Record> recordList;

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status value) {
        this.status = value;
    }

    public Integer getTotalRecords() {
        return totalRecords;
    }

    public void setTotalRecords(Integer value) {
        this.totalRecords = value;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer value) {
        this.pageSize = value;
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

    public String getSearchId() {
        return searchId;
    }

    public void setSearchId(String value) {
        this.searchId = value;
    }

    // Creates the list on first call and returns it live, so an empty result reads as an empty
    // list rather than null.
    public List<Record> getRecordList() {
        if (recordList == null) {
            recordList = new ArrayList<Record>();
        }
        return this.recordList;
    }
}
