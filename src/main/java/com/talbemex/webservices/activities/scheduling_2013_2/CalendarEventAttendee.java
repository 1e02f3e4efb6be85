/*
 * Holds one attendee entry of a calendar event, written as an attendee reference element and then
 * a response element; a field left null is left out of the XML.
 */
package com.talbemex.webservices.activities.scheduling_2013_2;

import com.talbemex.webservices.platform.core_2013_2.RecordRef;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for CalendarEventAttendee complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CalendarEventAttendee", propOrder = {"attendee", "response"})
public class CalendarEventAttendee {

    protected RecordRef attendee;
    // Free text that is not checked here, so any value set is written as given.
    protected String response;

    public RecordRef getAttendee() {
        return attendee;
    }

    public void setAttendee(RecordRef value) {
        this.attendee = value;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String value) {
        this.response = value;
    }
}
