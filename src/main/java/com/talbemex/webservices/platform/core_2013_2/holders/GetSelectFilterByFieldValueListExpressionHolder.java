/*
 * Stores one untyped filterBy value whose paired field targets a List of
 * GetSelectFilterByFieldValue, so this single Object stands for a whole list of filters.
 */
package com.talbemex.webservices.platform.core_2013_2.holders;

import com.talbemex.webservices.platform.core_2013_2.GetSelectFilterByFieldValue;

import java.util.List;

/**
 * Holds the configured values of a GetSelectFilterByFieldValueList, each possibly an expression; the _xxxType fields name
 * the type that each value becomes.
 */
public class GetSelectFilterByFieldValueListExpressionHolder {

    protected Object filterBy;
    protected List<GetSelectFilterByFieldValue> _filterByType;

    public void setFilterBy(Object value) {
        this.filterBy = value;
    }

    public Object getFilterBy() {
        return this.filterBy;
    }
}
