/*
 * Exercises the read-side flows on records added through the base class: single and list gets,
 * listing by type, customization ids, deleted records, select values, initialize, item
 * availability and posting summaries. List-style reads answer each reference on its own, so an
 * unknown id fails only its own entry. Records persist for the whole class, so counts such as the
 * folder and customization ones assume no other test here adds those types.
 */
package org.mule.module.netsuite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mule.module.netsuite.RecordOperationsTest.assertFails;

import com.talbemex.webservices.lists.accounting_2013_2.Bin;
import com.talbemex.webservices.lists.accounting_2013_2.InventoryItem;
import com.talbemex.webservices.platform.core_2013_2.CustomRecordRef;
import com.talbemex.webservices.platform.core_2013_2.CustomizationRef;
import com.talbemex.webservices.platform.core_2013_2.DeletedRecord;
import com.talbemex.webservices.platform.core_2013_2.ItemAvailability;
import com.talbemex.webservices.platform.core_2013_2.PostingTransactionSummary;
import com.talbemex.webservices.platform.core_2013_2.RecordRef;
import com.talbemex.webservices.platform.messages_2013_2.GetPostingTransactionSummaryResult;
import com.talbemex.webservices.platform.messages_2013_2.GetSelectValueResult;
import com.talbemex.webservices.platform.messages_2013_2.ReadResponse;
import com.talbemex.webservices.setup.customization_2013_2.CustomRecord;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.mule.module.netsuite.api.BaseRefType;

@SuppressWarnings("unchecked")
public class ReadOperationsTest extends NetSuiteTestCase {

    @Test
    public void getReadsByBaseRef() throws Exception {
        String id = add("Bin", "binNumber", "G-1", "externalId", "g-ext");
        BaseRefType ref = new BaseRefType();
        ref.setType("bin");
        ref.setInternalId(id);
        // get takes a BaseRefType with a type and an internal id. get-by-external-id finds the
        // same bin by the externalId set when it was added, and an unknown external id fails with
        // an invalid-reference message.
        assertEquals("G-1", ((Bin) run("get", ref)).getBinNumber());
        assertEquals(id, ((Bin) run("get-by-external-id", "g-ext")).getInternalId());
        assertFails("get-by-external-id", "nothing", "Invalid bin reference key nothing.");
    }

    @Test
    public void getListAnswersEachReference() throws Exception {
        String bin = add("Bin", "binNumber", "L-1");
        // recType 30 is the type id that customRef names below, which is what lets get-list and
        // get-custom-record find this record.
        String custom = add("CustomRecord", "name", "Custom", "recType", map("internalId", "30"));
        RecordRef binRef = new RecordRef();
        binRef.setType("bin");
        binRef.setInternalId(bin);
        CustomRecordRef customRef = new CustomRecordRef();
        customRef.setTypeId("30");
        customRef.setInternalId(custom);
        RecordRef unknown = new RecordRef();
        unknown.setType("bin");
        unknown.setInternalId("990");
        // Responses come back in the order of the references: bin, custom record, then the unknown
        // id 990, which fails in its own slot rather than failing the whole call.
        List<ReadResponse> responses = (List<ReadResponse>) run("get-list", Arrays.asList(binRef, customRef, unknown));
        assertEquals("L-1", ((Bin) responses.get(0).getRecord()).getBinNumber());
        assertEquals("Custom", ((CustomRecord) responses.get(1).getRecord()).getName());
        assertFalse(responses.get(2).getStatus().getIsSuccess());
        assertEquals("Custom", ((CustomRecord) run("get-custom-record", map("internalId", custom, "typeId", "30"))).getName());
        // The same internal id under type 31 instead of 30 is refused, so the type id is part of
        // the key.
        assertFails("get-custom-record", map("internalId", custom, "typeId", "31"), "INVALID_KEY_OR_REF");
    }

    @Test
    public void getRecordsListsEveryRecordOfTheType() throws Exception {
        // Passes only while no test in this class has added a Folder, since the server keeps
        // records for the whole class.
        assertTrue(((List<Object>) run("get-records", "folder")).isEmpty());
        add("Folder", "name", "One");
        add("Folder", "name", "Two");
        assertEquals(2, ((List<Object>) run("get-records", "folder")).size());
    }

    @Test
    public void customizationIdsSkipInactiveUnlessAsked() throws Exception {
        add("CustomRecordType", "recordName", "Active", "scriptId", "customrecord_a");
        add("CustomRecordType", "recordName", "Old", "scriptId", "customrecord_b", "isInactive", "true");
        // With "false" only the active type comes back; "true" includes the inactive one too,
        // giving 2.
        List<CustomizationRef> active = (List<CustomizationRef>) run("get-customization-ids", "false");
        assertEquals(1, active.size());
        assertEquals("customrecord_a", active.get(0).getScriptId());
        assertEquals(2, ((List<CustomizationRef>) run("get-customization-ids", "true")).size());
    }

    @Test
    public void deletedRecordsByDateRangeOrExpression() throws Exception {
        String id = add("Bin", "binNumber", "DEL-1");
        run("delete-record", id);
        String today = LocalDate.now().toString();
        String yesterday = LocalDate.now().minusDays(1).toString();
        List<DeletedRecord> on = (List<DeletedRecord>) run("get-deleted-records", map("operator", "on", "date1", today));
        // The record just deleted is expected as the last of today's deletions.
        assertEquals(id, on.get(on.size() - 1).getRecord().getInternalId());
        // before and after both leave out the given day itself, while within from yesterday to
        // today includes it.
        assertTrue(((List<DeletedRecord>) run("get-deleted-records", map("operator", "before", "date1", today))).isEmpty());
        assertTrue(((List<DeletedRecord>) run("get-deleted-records", map("operator", "after", "date1", today))).isEmpty());
        assertFalse(((List<DeletedRecord>) run("get-deleted-records", map("operator", "within", "date1", yesterday, "date2", today))).isEmpty());
        assertFalse(((List<DeletedRecord>) run("get-deleted-today", "today")).isEmpty());
        assertTrue(((List<DeletedRecord>) run("get-deleted-today", "yesterday")).isEmpty());
        // The unknown operator around and the expression tomorrow are both refused.
        assertFails("get-deleted-records", map("operator", "around", "date1", today), "INVALID_OPERATOR");
        assertFails("get-deleted-today", "tomorrow", "INVALID_EXPRESSION");
    }

    @Test
    public void selectValuesAreFilteredDistinctRefs() throws Exception {
        add("Bin", "binNumber", "S-1", "isInactive", "false", "location", map("internalId", "1", "name", "North"));
        add("Bin", "binNumber", "S-2", "isInactive", "false", "location", map("internalId", "1", "name", "North"));
        add("Bin", "binNumber", "S-3", "isInactive", "false", "location", map("internalId", "2", "name", "Nowhere"));
        add("Bin", "binNumber", "S-4", "isInactive", "true", "location", map("internalId", "3", "name", "Northeast"));
        add("Bin", "binNumber", "S-5", "isInactive", "false", "location", map("internalId", "4", "name", "South"));
        // Filter No matches North twice (S-1, S-2), Nowhere and Northeast, but S-4 is inactive and
        // South does not match. The two North bins share internal id 1 and collapse into one ref,
        // leaving North and Nowhere, 2 in total.
        GetSelectValueResult result = (GetSelectValueResult) run("get-select-value", "No");
        assertEquals(Integer.valueOf(2), result.getTotalRecords());
        assertEquals("North", result.getBaseRef().get(0).getName());
        assertEquals("2", result.getBaseRef().get(1).getInternalId());
    }

    @Test
    public void initializeCopiesTheReferencedRecords() throws Exception {
        String item = add("InventoryItem", "itemId", "Widget", "quantityOnHand", "5");
        String bin = add("Bin", "binNumber", "I-1");
        // The copy keeps the item's fields but has no internal id, so it is a new, unsaved record;
        // a missing reference id fails the whole call.
        InventoryItem copy = (InventoryItem) run("initialize", map("reference", item, "other", bin));
        assertEquals("Widget", copy.getItemId());
        assertNull(copy.getInternalId());
        assertFails("initialize", map("reference", "989", "other", bin), "Invalid inventoryItem reference key 989.");
        // initialize-list, unlike initialize, reports the missing 988 in its own entry and still
        // returns the bin.
        List<ReadResponse> list = (List<ReadResponse>) run("initialize-list", Arrays.asList(bin, "988"));
        assertEquals("I-1", ((Bin) list.get(0).getRecord()).getBinNumber());
        assertFalse(list.get(1).getStatus().getIsSuccess());
    }

    @Test
    public void itemAvailabilityIsEmptyWhenUnchangedSince() throws Exception {
        String item = add("InventoryItem", "itemId", "Gadget", "quantityOnHand", "7", "quantityAvailable", "4");
        List<ItemAvailability> availability = (List<ItemAvailability>) run("get-item-availability", map("item", item));
        // The reported figure is quantityAvailable, 4, not quantityOnHand, 7.
        assertEquals(4.0, availability.get(0).getQuantityAvailable(), 0.001);
        String later = availability.get(0).getLastQtyAvailableChange().toXMLFormat();
        // Asking from the last change time returns nothing, because no change happened after that
        // instant.
        assertTrue(((List<Object>) run("get-item-availability", map("item", item, "since", later))).isEmpty());
        assertFails("get-item-availability", map("item", "987"), "INVALID_KEY_OR_REF");
    }

    @Test
    public void postingSummarySumsLinesPerChosenFields() throws Exception {
        Object lines = map("line", Arrays.asList(
            map("account", map("internalId", "100"), "debit", "50", "department", map("internalId", "7")),
            map("account", map("internalId", "100"), "debit", "20", "department", map("internalId", "8")),
            map("account", map("internalId", "200"), "credit", "70")));
        add("JournalEntry", "subsidiary", map("internalId", "1"), "lineList", lines);
        add("JournalEntry", "subsidiary", map("internalId", "2"), "lineList", lines);
        // Without departments, account 100's lines of 50 and 20 merge into one summary of 70 and
        // account 200 gives the other, two in all; the totals show that only one of the two
        // journal entries is counted.
        GetPostingTransactionSummaryResult byAccount = (GetPostingTransactionSummaryResult) run("get-posting-transaction-summary", "false");
        assertEquals(Integer.valueOf(2), byAccount.getTotalRecords());
        PostingTransactionSummary first = byAccount.getPostingTransactionSummary().get(0);
        assertEquals("100", first.getAccount().getInternalId());
        assertEquals(70.0, first.getAmount(), 0.001);
        assertNull(first.getDepartment());
        // Including departments splits account 100 into departments 7 and 8, giving three
        // summaries.
        assertEquals(Integer.valueOf(3), ((GetPostingTransactionSummaryResult) run("get-posting-transaction-summary", "true")).getTotalRecords());
    }
}
