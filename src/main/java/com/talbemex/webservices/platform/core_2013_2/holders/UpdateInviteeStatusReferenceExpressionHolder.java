/*
 * Holds the two raw inputs of an invitee status change, eventId and responseCode, each as an
 * untyped Object that may be an expression. The _eventIdType and _responseCodeType fields only
 * carry the target types RecordRef and String; the accessors touch just the raw values.
 */
package com.talbemex.webservices.platform.core_2013_2.holders;

import com.talbemex.webservices.platform.core_2013_2.RecordRef;

/**
 * Holds the configured values of a UpdateInviteeStatusReference, each possibly an expression; the _xxxType fields name
 * the type that each value becomes.
 */
public class UpdateInviteeStatusReferenceExpressionHolder {

    protected Object eventId;
    protected RecordRef _eventIdType;
    protected Object responseCode;
    protected String _responseCodeType;

    public void setEventId(Object value) {
        this.eventId = value;
    }

    public Object getEventId() {
        return this.eventId;
    }

    public void setResponseCode(Object value) {
        this.responseCode = value;
    }

    public Object getResponseCode() {
        return this.responseCode;
    }
}
