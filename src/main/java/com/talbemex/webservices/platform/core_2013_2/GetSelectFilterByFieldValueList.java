/*
 * Wraps a list of GetSelectFilterByFieldValue entries, each written as a filterBy element in list
 * order.
 */
package com.talbemex.webservices.platform.core_2013_2;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for GetSelectFilterByFieldValueList complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetSelectFilterByFieldValueList", propOrder = {"filterBy"})
public class GetSelectFilterByFieldValueList {

    protected List<GetSelectFilterByFieldValue> filterBy;

    // Creates the list on first use and returns the live list, so entries are added through it;
    // there is no setter.
    public List<GetSelectFilterByFieldValue> getFilterBy() {
        if (filterBy == null) {
            filterBy = new ArrayList<GetSelectFilterByFieldValue>();
        }
        return this.filterBy;
    }
}
