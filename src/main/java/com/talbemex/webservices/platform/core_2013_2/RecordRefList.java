/*
 * Wraps a repeated recordRef element in a list that is built on first access and then reused, so
 * repeated calls to getRecordRef return the same list.
 */
package com.talbemex.webservices.platform.core_2013_2;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for RecordRefList complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RecordRefList", propOrder = {"recordRef"})
public class RecordRefList {

    protected List<RecordRef> recordRef;

    public List<RecordRef> getRecordRef() {
        if (recordRef == null) {
            recordRef = new ArrayList<RecordRef>();
        }
        return this.recordRef;
    }
}
