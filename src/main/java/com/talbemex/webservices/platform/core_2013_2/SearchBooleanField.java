/*
 * Binds the SearchBooleanField XML type: a single searchValue element held as a Boolean. Leaving
 * it null omits the element, which differs from setting false.
 */
package com.talbemex.webservices.platform.core_2013_2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for SearchBooleanField complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SearchBooleanField", propOrder = {"searchValue"})
public class SearchBooleanField {

    protected Boolean searchValue;

    public Boolean getSearchValue() {
        return searchValue;
    }

    public void setSearchValue(Boolean value) {
        this.searchValue = value;
    }
}
