/*
 * Stores five values of a custom record reference as untyped Objects. Each is paired with a typed
 * field: long for serialVersionUID, and String for name, internalId, externalId and typeId.
 * Setters store and getters return each Object as given, with no conversion or check.
 */
package com.talbemex.webservices.platform.core_2013_2.holders;

/**
 * Holds the configured values of a CustomRecordRef, each possibly an expression; the _xxxType fields name
 * the type that each value becomes.
 */
public class CustomRecordRefExpressionHolder {

    /**
     * Here serialVersionUID is an ordinary instance field holding a configured value, not the
     * static constant Java serialization reads; the class is not Serializable.
     */
    protected Object serialVersionUID;
    protected long _serialVersionUIDType;
    protected Object name;
    protected String _nameType;
    protected Object internalId;
    protected String _internalIdType;
    protected Object externalId;
    protected String _externalIdType;
    protected Object typeId;
    protected String _typeIdType;

    public void setSerialVersionUID(Object value) {
        this.serialVersionUID = value;
    }

    public Object getSerialVersionUID() {
        return this.serialVersionUID;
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

    public void setTypeId(Object value) {
        this.typeId = value;
    }

    public Object getTypeId() {
        return this.typeId;
    }
}
