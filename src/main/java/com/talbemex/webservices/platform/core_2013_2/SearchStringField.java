/*
 * Binds the SearchStringField XML type: the text to match as the searchValue element, and an
 * operator written as an XML attribute. Both are free strings that neither setter checks or
 * normalises, and a null value leaves the element or attribute out.
 */
package com.talbemex.webservices.platform.core_2013_2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for SearchStringField complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SearchStringField", propOrder = {"searchValue"})
public class SearchStringField {

    protected String searchValue;
    @XmlAttribute(name = "operator")
    protected String operator;

    public String getSearchValue() {
        return searchValue;
    }

    public void setSearchValue(String value) {
        this.searchValue = value;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String value) {
        this.operator = value;
    }
}
