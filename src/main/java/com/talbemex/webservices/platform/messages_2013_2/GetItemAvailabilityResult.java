/*
 * Reply bean for item availability: a Status followed by any number of ItemAvailability entries.
 * JAXB binds the fields directly in propOrder order.
 */
package com.talbemex.webservices.platform.messages_2013_2;

import com.talbemex.webservices.platform.core_2013_2.ItemAvailability;
import com.talbemex.webservices.platform.core_2013_2.Status;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for GetItemAvailabilityResult complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetItemAvailabilityResult", propOrder = {"status", "itemAvailability"})
public class GetItemAvailabilityResult {

    protected Status status;
    protected List<ItemAvailability> itemAvailability;

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status value) {
        this.status = value;
    }

    // Creates the list lazily, so this never returns null. Callers fill or read the returned list
    // in place, and a freshly built object has no list until this first call.
    public List<ItemAvailability> getItemAvailability() {
        if (itemAvailability == null) {
            itemAvailability = new ArrayList<ItemAvailability>();
        }
        return this.itemAvailability;
    }
}
