/*
 * Options for search calls, sent as the searchPreferences SOAP header: bodyFieldsOnly,
 * returnSearchColumns and pageSize. JAXB binds the three fields directly and writes them in
 * propOrder order.
 */
package com.talbemex.webservices.platform.messages_2013_2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for SearchPreferences complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SearchPreferences", propOrder = {"bodyFieldsOnly", "returnSearchColumns", "pageSize"})
public class SearchPreferences {

    protected Boolean bodyFieldsOnly;
    protected Boolean returnSearchColumns;
    // Boxed so that an unset page size stays null and is left out of the header rather than sent
    // as 0.
    protected Integer pageSize;

    public Boolean getBodyFieldsOnly() {
        return bodyFieldsOnly;
    }

    public void setBodyFieldsOnly(Boolean value) {
        this.bodyFieldsOnly = value;
    }

    public Boolean getReturnSearchColumns() {
        return returnSearchColumns;
    }

    public void setReturnSearchColumns(Boolean value) {
        this.returnSearchColumns = value;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer value) {
        this.pageSize = value;
    }
}
