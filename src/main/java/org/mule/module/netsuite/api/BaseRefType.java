/*
 * A plain mutable bean: each getter returns exactly what its setter stored, with no validation,
 * defaults or conversion, so every field stays null until it is set.
 */
package org.mule.module.netsuite.api;

import java.util.Map;

/**
 * A reference to a record given by its type, name, internalId or externalId, and fields that only
 * some types have (a custom record's typeId). The connector turns it into a RecordRef, or into a
 * CustomRecordRef when a typeId is given.
 */
public class BaseRefType {

    private String type;
    private String name;
    private String internalId;
    private String externalId;
    /**
     * Extra name-to-value pairs for reference kinds that need more than the four common fields.
     * The setter stores the caller's map reference as given, so later changes the caller makes to
     * that map show through this getter.
     */
    private Map<String, String> specificFields;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getInternalId() {
        return internalId;
    }

    public void setInternalId(String internalId) {
        this.internalId = internalId;
    }

    public String getExternalId() {
        return externalId;
    }

    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    public Map<String, String> getSpecificFields() {
        return specificFields;
    }

    public void setSpecificFields(Map<String, String> specificFields) {
        this.specificFields = specificFields;
    }
}
