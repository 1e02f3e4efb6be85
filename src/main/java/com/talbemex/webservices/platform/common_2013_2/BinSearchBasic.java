/*
 * Binds the BinSearchBasic schema type, a set of criteria for searching bins. Each field holds one
 * criterion, typed by the kind of value it compares. All six, including internalId and externalId,
 * are written as ordered child elements rather than attributes. A null field writes no element, so
 * only the criteria that are set appear in the request.
 */
package com.talbemex.webservices.platform.common_2013_2;

import com.talbemex.webservices.platform.core_2013_2.SearchBooleanField;
import com.talbemex.webservices.platform.core_2013_2.SearchMultiSelectField;
import com.talbemex.webservices.platform.core_2013_2.SearchRecord;
import com.talbemex.webservices.platform.core_2013_2.SearchStringField;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for BinSearchBasic complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BinSearchBasic", propOrder = {"binNumber", "memo", "isInactive", "location", "internalId", "externalId"})
public class BinSearchBasic extends SearchRecord {

    protected SearchStringField binNumber;
    protected SearchStringField memo;
    protected SearchBooleanField isInactive;
    // location uses the same multi-select criterion type as the id fields.
    protected SearchMultiSelectField location;
    // Unlike on the record classes, internalId here is a SearchMultiSelectField element listed in
    // propOrder, not a String attribute, so it is set as a criterion object.
    protected SearchMultiSelectField internalId;
    protected SearchMultiSelectField externalId;

    public SearchStringField getBinNumber() {
        return binNumber;
    }

    public void setBinNumber(SearchStringField value) {
        this.binNumber = value;
    }

    public SearchStringField getMemo() {
        return memo;
    }

    public void setMemo(SearchStringField value) {
        this.memo = value;
    }

    public SearchBooleanField getIsInactive() {
        return isInactive;
    }

    public void setIsInactive(SearchBooleanField value) {
        this.isInactive = value;
    }

    public SearchMultiSelectField getLocation() {
        return location;
    }

    public void setLocation(SearchMultiSelectField value) {
        this.location = value;
    }

    public SearchMultiSelectField getInternalId() {
        return internalId;
    }

    public void setInternalId(SearchMultiSelectField value) {
        this.internalId = value;
    }

    public SearchMultiSelectField getExternalId() {
        return externalId;
    }

    public void setExternalId(SearchMultiSelectField value) {
        this.externalId = value;
    }
}
