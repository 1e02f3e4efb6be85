/*
 * Holds the raw, possibly expression-valued forms of the four Preferences switches, mirroring that
 * bean field for field before the values become Booleans. Each setter stores its Object argument
 * as is, and each getter returns that same reference. No conversion, validation or defaulting
 * happens here, so a value left unset stays null. The Boolean-typed _xxxType fields only state the
 * target type, and no method of this class touches them.
 */
package com.talbemex.webservices.platform.messages_2013_2.holders;

/**
 * Holds the configured values of a Preferences, each possibly an expression; the _xxxType fields name
 * the type that each value becomes.
 */
public class PreferencesExpressionHolder {

    protected Object warningAsError;
    protected Boolean _warningAsErrorType;
    protected Object disableMandatoryCustomFieldValidation;
    protected Boolean _disableMandatoryCustomFieldValidationType;
    protected Object disableSystemNotesForCustomFields;
    protected Boolean _disableSystemNotesForCustomFieldsType;
    protected Object ignoreReadOnlyFields;
    protected Boolean _ignoreReadOnlyFieldsType;

    public void setWarningAsError(Object value) {
        this.warningAsError = value;
    }

    public Object getWarningAsError() {
        return this.warningAsError;
    }

    public void setDisableMandatoryCustomFieldValidation(Object value) {
        this.disableMandatoryCustomFieldValidation = value;
    }

    public Object getDisableMandatoryCustomFieldValidation() {
        return this.disableMandatoryCustomFieldValidation;
    }

    public void setDisableSystemNotesForCustomFields(Object value) {
        this.disableSystemNotesForCustomFields = value;
    }

    public Object getDisableSystemNotesForCustomFields() {
        return this.disableSystemNotesForCustomFields;
    }

    public void setIgnoreReadOnlyFields(Object value) {
        this.ignoreReadOnlyFields = value;
    }

    public Object getIgnoreReadOnlyFields() {
        return this.ignoreReadOnlyFields;
    }
}
