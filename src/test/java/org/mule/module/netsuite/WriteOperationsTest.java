/*
 * Covers the writing flows: adding record objects, updates by map or by object, upserts keyed by
 * external id, several kinds of delete, attach and detach, and invitee status on calendar events.
 * Each test writes through a flow, then reads back through get-record or queries the server's
 * service to confirm that only the intended change was made. List flows return one WriteResponse
 * per input in input order. Each list includes a failing entry to show that one failure does not
 * stop the rest.
 */
package org.mule.module.netsuite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mule.module.netsuite.RecordOperationsTest.assertFails;

import com.talbemex.webservices.activities.scheduling_2013_2.CalendarEvent;
import com.talbemex.webservices.lists.accounting_2013_2.Bin;
import com.talbemex.webservices.platform.core_2013_2.RecordRef;
import com.talbemex.webservices.platform.messages_2013_2.WriteResponse;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

@SuppressWarnings("unchecked")
public class WriteOperationsTest extends NetSuiteTestCase {

    /**
     * Reads the bin from the server on every call, so repeated calls see the latest writes.
     */
    private static Bin bin(String id) throws Exception {
        return (Bin) run("get-record", map("type", "bin", "internalId", id));
    }

    /**
     * Builds a RecordRef from a type string and an internal id, for list deletes and the server's
     * attachment lookup.
     */
    private static RecordRef ref(String type, String id) {
        RecordRef ref = new RecordRef();
        ref.setType(type);
        ref.setInternalId(id);
        return ref;
    }

    @Test
    public void addRecordObjectsAddsGivenRecords() throws Exception {
        Bin bin = new Bin();
        bin.setBinNumber("O-1");
        // The empty Bin has no bin number, so its response fails while the first one succeeds.
        List<WriteResponse> responses = (List<WriteResponse>) run("add-record-objects", Arrays.asList(bin, new Bin()));
        assertTrue(responses.get(0).getStatus().getIsSuccess());
        assertFalse(responses.get(1).getStatus().getIsSuccess());
        assertEquals("O-1", bin(((RecordRef) responses.get(0).getBaseRef()).getInternalId()).getBinNumber());
    }

    @Test
    public void updatesChangeOnlyTheFieldsGiven() throws Exception {
        String id = add("Bin", "binNumber", "U-1", "memo", "old");
        // Only memo is in the map, and the unchanged bin number afterwards shows that fields left
        // out are not cleared.
        run("update-record", map("internalId", id, "memo", "new"));
        assertEquals("new", bin(id).getMemo());
        assertEquals("U-1", bin(id).getBinNumber());
        assertFails("update-record", map("internalId", "999", "memo", "x"), "Invalid bin reference key 999.");

        // Bin 998 does not exist. Its failure stays in its own response, and the first update
        // still applies.
        List<WriteResponse> maps = (List<WriteResponse>) run("update-list", Arrays.asList(map("internalId", id, "memo", "listed"), map("internalId", "998", "memo", "x")));
        assertTrue(maps.get(0).getStatus().getIsSuccess());
        assertFalse(maps.get(1).getStatus().getIsSuccess());
        assertEquals("listed", bin(id).getMemo());

        // Only internalId and isInactive are set on this object. The memo written by the list
        // update survives, so unset object fields are left alone as well.
        Bin changed = new Bin();
        changed.setInternalId(id);
        changed.setIsInactive(true);
        Bin unknown = new Bin();
        unknown.setInternalId("997");
        List<WriteResponse> objects = (List<WriteResponse>) run("update-records-list", Arrays.asList(changed, unknown));
        assertTrue(objects.get(0).getStatus().getIsSuccess());
        assertEquals("INVALID_KEY_OR_REF", objects.get(1).getStatus().getStatusDetail().get(0).getCode());
        assertEquals(Boolean.TRUE, bin(id).getIsInactive());
        assertEquals("listed", bin(id).getMemo());
    }

    @Test
    public void upsertAddsOnceThenUpdatesByExternalId() throws Exception {
        // The first upsert for ext-1 adds a record. The second finds that record by external id
        // and updates it, keeping the same internal id.
        RecordRef first = (RecordRef) run("upsert-record", map("externalId", "ext-1", "binNumber", "X-1"));
        RecordRef second = (RecordRef) run("upsert-record", map("externalId", "ext-1", "memo", "again"));
        assertEquals(first.getInternalId(), second.getInternalId());
        assertEquals("again", bin(first.getInternalId()).getMemo());
        // Without an externalId, the upsert fails with the connector's own message.
        assertFails("upsert-record", map("binNumber", "X-2"), "Upsert needs an externalId");
        // In a list, ext-1 updates the existing record and ext-2 adds a new one.
        List<WriteResponse> list = (List<WriteResponse>) run("upsert-list", Arrays.asList(map("externalId", "ext-1", "memo", "third"), map("externalId", "ext-2", "binNumber", "X-3")));
        assertEquals(first.getInternalId(), ((RecordRef) list.get(0).getBaseRef()).getInternalId());
        assertTrue(list.get(1).getStatus().getIsSuccess());
    }

    @Test
    public void deletedRecordsAreGone() throws Exception {
        String one = add("Bin", "binNumber", "Z-1");
        run("delete", map("type", "bin", "internalId", one));
        // Once deleted, the record can neither be read nor deleted again, and the server keeps a
        // log of the deletion.
        assertFails("get-record", map("type", "bin", "internalId", one), "INVALID_KEY_OR_REF");
        assertFails("delete", map("type", "bin", "internalId", one), "INVALID_KEY_OR_REF");
        assertFalse(server.getService().deletions().isEmpty());

        String typeId = "14";
        String custom = add("CustomRecord", "name", "C", "recType", map("internalId", typeId));
        // A custom record is deleted with the same type id under specific that was used as recType
        // when it was added.
        run("delete", map("type", "customRecord", "internalId", custom, "specific", map("typeId", typeId)));

        String two = add("Bin", "binNumber", "Z-2");
        // delete-record takes only the id as payload, so the bin type comes from the flow. A
        // second delete fails with a message that names no type.
        run("delete-record", two);
        assertFails("delete-record", two, "Invalid reference key " + two);

        String three = add("Bin", "binNumber", "Z-3");
        // delete-list takes plain ids. The unknown 996 fails on its own.
        List<WriteResponse> byBaseRef = (List<WriteResponse>) run("delete-list", Arrays.asList(three, "996"));
        assertTrue(byBaseRef.get(0).getStatus().getIsSuccess());
        assertFalse(byBaseRef.get(1).getStatus().getIsSuccess());

        String four = add("Bin", "binNumber", "Z-4");
        // The same ref is given twice. The first delete succeeds and the second finds the record
        // gone, which shows that entries run in order.
        List<WriteResponse> byRecordRef = (List<WriteResponse>) run("delete-records-list", Arrays.asList(ref("bin", four), ref("bin", four)));
        assertTrue(byRecordRef.get(0).getStatus().getIsSuccess());
        assertFalse(byRecordRef.get(1).getStatus().getIsSuccess());
    }

    @Test
    public void attachAndDetachRecords() throws Exception {
        String folder = add("Folder", "name", "F");
        // The content here is a String, where RecordOperationsTest passes a byte array.
        RecordRef file = (RecordRef) run("add-file", map("folder", folder, "content", "x"));
        String binId = add("Bin", "binNumber", "AT-1");
        Object refs = map("source", file.getInternalId(), "destination", binId);
        run("attach-record", refs);
        // The server returns the stored pair for a source and destination, and null once they are
        // detached.
        RecordRef[] attachment = server.getService().attachment(ref("file", file.getInternalId()), ref("bin", binId));
        assertEquals("12", attachment[0].getInternalId());
        assertEquals("-10", attachment[1].getInternalId());
        run("detach-record", refs);
        assertNull(server.getService().attachment(ref("file", file.getInternalId()), ref("bin", binId)));
        // A second detach fails because the pair is already gone.
        assertFails("detach-record", refs, "is not attached");
        // Attach checks the destination, so the unknown bin 995 is refused.
        assertFails("attach-record", map("source", file.getInternalId(), "destination", "995"), "Invalid bin reference key 995.");
    }

    @Test
    public void inviteeStatusIsSetOnTheEvent() throws Exception {
        String event = add("CalendarEvent", "title", "Review");
        // The accepted status lands on the event's first attendee, which is the same user the
        // tests log in as.
        assertNotNull(run("update-invitee-status", map("event", event, "status", "accepted")));
        CalendarEvent read = (CalendarEvent) run("get-record", map("type", "calendarEvent", "internalId", event));
        assertEquals("accepted", read.getAttendee().get(0).getResponse());
        assertEquals("user@example.com", read.getAttendee().get(0).getAttendee().getName());
        // An unknown status and an unknown event fail with different messages.
        assertFails("update-invitee-status", map("event", event, "status", "maybe"), "INVALID_INVITEE_STATUS");
        assertFails("update-invitee-status", map("event", "994", "status", "accepted"), "Invalid calendarEvent reference key 994.");
        // Only the event id comes from the payload. The flow supplies the list entries, and its
        // second entry is expected to fail.
        List<WriteResponse> list = (List<WriteResponse>) run("update-invitee-status-list", event);
        assertTrue(list.get(0).getStatus().getIsSuccess());
        assertFalse(list.get(1).getStatus().getIsSuccess());
    }
}
