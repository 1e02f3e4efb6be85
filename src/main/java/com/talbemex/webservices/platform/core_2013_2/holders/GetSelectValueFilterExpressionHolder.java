/*
 * Stores a filter value and an operator as untyped Objects, both targeting String per their paired
 * fields. The getters return each as set, with no check on the operator's value.
 */
package com.talbemex.webservices.platform.core_2013_2.holders;

/**
 * Holds the configured values of a GetSelectValueFilter, each possibly an expression; the _xxxType fields name
 * the type that each value becomes.
 */
public class GetSelectValueFilterExpressionHolder {

    protected Object filterValue;
    protected String _filterValueType;
    protected Object operator;
    protected String _operatorType;

    public void setFilterValue(Object value) {
        this.filterValue = value;
    }

    public Object getFilterValue() {
        return this.filterValue;
    }

    public void setOperator(Object value) {
        this.operator = value;
    }

    public Object getOperator() {
        return this.operator;
    }
}
