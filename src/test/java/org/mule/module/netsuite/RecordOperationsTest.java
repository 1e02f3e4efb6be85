/*
 * Exercises the flows that add, read and batch-add records, and how logins are reused or
 * overridden per processor. Records are added and then read back through get-record, field by
 * field. assertFails is the shared helper that the other test classes import to check that a flow
 * throws with a given text in its message.
 */
package org.mule.module.netsuite;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.talbemex.webservices.documents.filecabinet_2013_2.File;
import com.talbemex.webservices.lists.accounting_2013_2.Bin;
import com.talbemex.webservices.platform.core_2013_2.RecordRef;
import com.talbemex.webservices.platform.messages_2013_2.WriteResponse;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class RecordOperationsTest extends NetSuiteTestCase {

    /**
     * Passes only when run throws an Exception whose message contains the given text. If the flow
     * returns normally, fail throws an AssertionError, which is an Error and so is not caught
     * below. An exception with a null message would throw NullPointerException inside the catch.
     */
    static void assertFails(String flow, Object payload, String message) {
        try {
            run(flow, payload);
            fail(flow + " should fail");
        } catch (Exception e) {
            assertTrue(e.getMessage(), e.getMessage().contains(message));
        }
    }

    @Test
    public void addRecordThenGetRecordReadsEveryField() throws Exception {
        // Only the bin number comes from the payload, so the memo, inactive flag and location 7
        // asserted below are set by the add-bin flow itself.
        RecordRef ref = (RecordRef) run("add-bin", "A-1");
        assertNotNull(ref.getInternalId());
        Bin bin = (Bin) run("get-record", map("type", "bin", "internalId", ref.getInternalId()));
        assertEquals("A-1", bin.getBinNumber());
        assertEquals("first shelf", bin.getMemo());
        assertEquals(Boolean.TRUE, bin.getIsInactive());
        assertEquals("7", bin.getLocation().getInternalId());
        assertEquals(ref.getInternalId(), bin.getInternalId());
        // A memo of #[payload] is read back verbatim, which shows that the text is stored as
        // written and not evaluated as an expression.
        String literal = add("Bin", "binNumber", "A-2", "memo", "#[payload]");
        assertEquals("#[payload]", ((Bin) run("get-record", map("type", "bin", "internalId", literal))).getMemo());
    }

    @Test
    public void addRecordRefusesUnknownTypesAndAttributes() {
        // An unknown record type and an unknown attribute of a known type fail with different
        // messages.
        assertFails("add-record", map("type", "Shelf", "attributes", map("name", "x")), "Unknown record type: Shelf");
        assertFails("add-record", map("type", "Bin", "attributes", map("colour", "red")), "Bin has no attribute colour");
    }

    @Test
    public void getRecordOfUnknownIdFailsWithServerMessage() {
        // The server's fault code and text both come through in the exception message.
        assertFails("get-record", map("type", "bin", "internalId", "999"), "INVALID_KEY_OR_REF: Invalid bin reference key 999.");
    }

    @Test
    @SuppressWarnings("unchecked")
    public void addListGivesOneResponsePerRecord() throws Exception {
        // add-bins takes no payload, so both records come from the flow, and there is one
        // WriteResponse per record.
        List<WriteResponse> inline = (List<WriteResponse>) run("add-bins", null);
        assertEquals(2, inline.size());
        assertTrue(inline.get(0).getStatus().getIsSuccess() && inline.get(1).getStatus().getIsSuccess());
        // The second map has no binNumber. It fails on its own with USER_ERROR while the records
        // on either side still succeed, so one bad entry does not fail the list, and responses
        // follow input order.
        List<WriteResponse> fromPayload = (List<WriteResponse>) run("add-list", Arrays.asList(map("binNumber", "C-1"), map("memo", "no number"), map("binNumber", "C-3")));
        assertTrue(fromPayload.get(0).getStatus().getIsSuccess());
        assertFalse(fromPayload.get(1).getStatus().getIsSuccess());
        assertEquals("USER_ERROR", fromPayload.get(1).getStatus().getStatusDetail().get(0).getCode());
        assertTrue(fromPayload.get(2).getStatus().getIsSuccess());
    }

    @Test
    public void addFileStoresContentInFolder() throws Exception {
        // A folder is created first so that the file has an existing folder to go in. The unknown
        // key 424242 at the end shows that the folder is checked.
        RecordRef folder = (RecordRef) run("add-record", map("type", "Folder", "attributes", map("name", "Documents")));
        byte[] content = "hello".getBytes("UTF-8");
        RecordRef ref = (RecordRef) run("add-file", map("folder", folder.getInternalId(), "content", content));
        File file = (File) run("get-record", map("type", "file", "internalId", ref.getInternalId()));
        // The name notes.txt and the false availableWithoutLogin are not in the payload, so they
        // come from the add-file flow.
        assertEquals("notes.txt", file.getName());
        assertArrayEquals(content, file.getContent());
        assertEquals(Boolean.FALSE, file.getAvailableWithoutLogin());
        assertEquals(folder.getInternalId(), file.getFolder().getInternalId());
        assertFails("add-file", map("folder", "424242", "content", content), "Invalid folder reference key 424242.");
    }

    @Test
    public void loginUsesTheConfigOrTheProcessorsOwnSettings() throws Exception {
        run("add-bin", "POOL-1");
        // Comparing the session count across two calls shows whether the second call logged in
        // again.
        int sessions = server.getService().sessionCount();
        run("add-bin", "POOL-2");
        assertEquals("the pooled connector is reused", sessions, server.getService().sessionCount());
        // These two processors carry their own credentials. The wrong password is refused at
        // login, and the overriding password succeeds in place of the config's.
        assertFails("wrong-password", map("binNumber", "D-1"), "INVALID_LOGIN_CREDENTIALS");
        assertTrue(run("overridden-password", map("binNumber", "D-2")) instanceof RecordRef);
    }
}
