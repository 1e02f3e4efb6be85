/*
 * Stores each configured value untyped, next to a field whose declared type names the target type
 * for that value. The underscore type fields are never assigned in this class, and no getters or
 * setters expose them. Each getter returns the raw stored value, which may still be an unevaluated
 * expression.
 */
package org.mule.module.netsuite.api.holders;

import java.util.Map;

/**
 * Holds the configured values of a BaseRefType, each possibly an expression; the _xxxType fields name
 * the type that each value becomes.
 */
public class BaseRefTypeExpressionHolder {

    protected Object type;
    protected String _typeType;
    protected Object name;
    protected String _nameType;
    protected Object internalId;
    protected String _internalIdType;
    protected Object externalId;
    protected String _externalIdType;
    /**
     * Unlike the other four values, specificFields is paired with a map type rather than String:
     * the same Map<String, String> that BaseRefType keeps.
     */
    protected Object specificFields;
    protected Map<String, String> _specificFieldsType;

    public void setType(Object value) {
        this.type = value;
    }

    public Object getType() {
        return this.type;
    }

    public void setName(Object value) {
        this.name = value;
    }

    public Object getName() {
        return this.name;
    }

    public void setInternalId(Object value) {
        this.internalId = value;
    }

    public Object getInternalId() {
        return this.internalId;
    }

    public void setExternalId(Object value) {
        this.externalId = value;
    }

    public Object getExternalId() {
        return this.externalId;
    }

    public void setSpecificFields(Object value) {
        this.specificFields = value;
    }

    public Object getSpecificFields() {
        return this.specificFields;
    }
}
