/*
 * Pairs a RecordRef to an event, held in eventId, with a responseCode string, bound as two
 * elements in that order. The response code is a free string, so any value set here is marshalled
 * as given.
 */
package com.talbemex.webservices.platform.core_2013_2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for UpdateInviteeStatusReference complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UpdateInviteeStatusReference", propOrder = {"eventId", "responseCode"})
public class UpdateInviteeStatusReference {

    protected RecordRef eventId;
    protected String responseCode;

    public RecordRef getEventId() {
        return eventId;
    }

    public void setEventId(RecordRef value) {
        this.eventId = value;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(String value) {
        this.responseCode = value;
    }
}
