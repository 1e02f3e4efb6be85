/*
 * Binds the SearchMultiSelectField XML type: a repeated searchValue element of RecordRefs, plus an
 * operator written as an XML attribute. The operator is a free string with no check on its value.
 */
package com.talbemex.webservices.platform.core_2013_2;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for SearchMultiSelectField complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SearchMultiSelectField", propOrder = {"searchValue"})
public class SearchMultiSelectField {

    protected List<RecordRef> searchValue;
    @XmlAttribute(name = "operator")
    protected String operator;

    // Creates the list on first call and returns it live, so values are added through the returned
    // list; there is no setter for it.
    public List<RecordRef> getSearchValue() {
        if (searchValue == null) {
            searchValue = new ArrayList<RecordRef>();
        }
        return this.searchValue;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String value) {
        this.operator = value;
    }
}
