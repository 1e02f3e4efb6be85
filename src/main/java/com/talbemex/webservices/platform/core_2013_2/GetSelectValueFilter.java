/*
 * A single filter made of a filterValue and an operator, both strings written as ordered child
 * elements.
 */
package com.talbemex.webservices.platform.core_2013_2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for GetSelectValueFilter complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetSelectValueFilter", propOrder = {"filterValue", "operator"})
public class GetSelectValueFilter {

    protected String filterValue;
    // Any string is accepted, with no list of allowed operators enforced here, and a null operator
    // leaves the element out.
    protected String operator;

    public String getFilterValue() {
        return filterValue;
    }

    public void setFilterValue(String value) {
        this.filterValue = value;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String value) {
        this.operator = value;
    }
}
