/*
 * Binds the InitializeRefList XML type to an object whose one repeated initializeRef element is
 * held in a list built on first access.
 */
package com.talbemex.webservices.platform.core_2013_2;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for InitializeRefList complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InitializeRefList", propOrder = {"initializeRef"})
public class InitializeRefList {

    protected List<InitializeRef> initializeRef;

    // Returns the live list, not a copy, so callers add or remove entries through it; the class
    // has no setter for it.
    public List<InitializeRef> getInitializeRef() {
        if (initializeRef == null) {
            initializeRef = new ArrayList<InitializeRef>();
        }
        return this.initializeRef;
    }
}
