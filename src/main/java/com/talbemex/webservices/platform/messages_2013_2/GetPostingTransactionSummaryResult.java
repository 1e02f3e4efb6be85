/*
 * Reply bean for a paged posting-transaction summary. It holds a Status, the paging counters
 * totalRecords, pageSize, totalPages and pageIndex, and then the summary rows of the current page.
 * JAXB binds the fields directly and emits them in propOrder order, so the counters come before
 * the rows in the XML.
 */
package com.talbemex.webservices.platform.messages_2013_2;

import com.talbemex.webservices.platform.core_2013_2.PostingTransactionSummary;
import com.talbemex.webservices.platform.core_2013_2.Status;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for GetPostingTransactionSummaryResult complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetPostingTransactionSummaryResult", propOrder = {"status", "totalRecords", "pageSize", "totalPages", "pageIndex", "postingTransactionSummary"})
public class GetPostingTransactionSummaryResult {

    protected Status status;
    // The counters are boxed so that an absent element stays null; unboxing one, for example as a
    // loop bound, then throws NullPointerException.
    protected Integer totalRecords;
    protected Integer pageSize;
    protected Integer totalPages;
    protected Integer pageIndex;
    protected List<PostingTransactionSummary> postingTransactionSummary;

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

    // The only accessor for the rows: it creates an empty list on the first call and returns that
    // same list afterwards, never null.
    public List<PostingTransactionSummary> getPostingTransactionSummary() {
        if (postingTransactionSummary == null) {
            postingTransactionSummary = new ArrayList<PostingTransactionSummary>();
        }
        return this.postingTransactionSummary;
    }
}
