/*
 * Stores one configured value for the initializeRef list as a raw Object, which may still be an
 * expression. The setter and getter pass it through unchanged, and _initializeRefType only
 * declares the target type, List<InitializeRef>.
 */
package com.talbemex.webservices.platform.core_2013_2.holders;

import com.talbemex.webservices.platform.core_2013_2.InitializeRef;

import java.util.List;

/**
 * Holds the configured values of a InitializeRefList, each possibly an expression; the _xxxType fields name
 * the type that each value becomes.
 */
public class InitializeRefListExpressionHolder {

    protected Object initializeRef;
    protected List<InitializeRef> _initializeRefType;

    public void setInitializeRef(Object value) {
        this.initializeRef = value;
    }

    public Object getInitializeRef() {
        return this.initializeRef;
    }
}
