/*
 * Binds the CalendarEvent schema type to Java for XML: title and attendee are written as child
 * elements in that order, and internalId and externalId become attributes on the element. JAXB
 * reads and writes the fields directly, so the accessors are there only for application code.
 */
package com.talbemex.webservices.activities.scheduling_2013_2;

import com.talbemex.webservices.platform.core_2013_2.Record;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for CalendarEvent complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CalendarEvent", propOrder = {"title", "attendee"})
public class CalendarEvent extends Record {

    protected String title;
    // Has no setter, so callers add attendees through the live list that getAttendee returns.
    protected List<CalendarEventAttendee> attendee;
    @XmlAttribute(name = "internalId")
    protected String internalId;
    @XmlAttribute(name = "externalId")
    protected String externalId;

    public String getTitle() {
        return title;
    }

    public void setTitle(String value) {
        this.title = value;
    }

    // Creates the list on the first call, so it never returns null; an empty list writes no
    // attendee elements.
    public List<CalendarEventAttendee> getAttendee() {
        if (attendee == null) {
            attendee = new ArrayList<CalendarEventAttendee>();
        }
        return this.attendee;
    }

    public String getInternalId() {
        return internalId;
    }

    public void setInternalId(String value) {
        this.internalId = value;
    }

    public String getExternalId() {
        return externalId;
    }

    public void setExternalId(String value) {
        this.externalId = value;
    }
}
