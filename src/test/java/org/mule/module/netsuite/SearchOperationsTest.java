/*
 * Tests the search flows: criteria matched by field type, paging through results, a small text
 * expression language, saved searches, and a lazy iterator over paged searches. Bins are added
 * with distinct numbers and shared memos, so each search can be checked by the ordered list of bin
 * numbers it returns. The server's request counter and its record of the last search preferences
 * show what the connector actually sent.
 */
package org.mule.module.netsuite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.mule.module.netsuite.RecordOperationsTest.assertFails;

import com.talbemex.webservices.lists.accounting_2013_2.Bin;
import com.talbemex.webservices.platform.core_2013_2.Record;
import com.talbemex.webservices.platform.core_2013_2.RecordRef;
import com.talbemex.webservices.platform.core_2013_2.SearchResult;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.junit.Test;

@SuppressWarnings("unchecked")
public class SearchOperationsTest extends NetSuiteTestCase {

    /**
     * Collects bin numbers in result order. Every record must be a Bin, or the cast throws
     * ClassCastException.
     */
    private static List<String> numbers(SearchResult result) {
        List<String> numbers = new ArrayList<String>();
        for (Record record : result.getRecordList()) {
            numbers.add(((Bin) record).getBinNumber());
        }
        return numbers;
    }

    @Test
    public void searchMatchesCriteriaByFieldType() throws Exception {
        // location holds the internal id that add returns for S-A, and the internalId criterion
        // below searches for it.
        String location = add("Bin", "binNumber", "S-A", "memo", "criteria", "isInactive", "true", "location", map("internalId", "40"));
        add("Bin", "binNumber", "S-B", "memo", "criteria", "location", map("internalId", "41"));
        // Both bins share the memo, so only isInactive tells them apart, and S-A, being inactive,
        // drops out. The string criteria are converted by field type: "false" becomes a boolean
        // and "40" a location reference.
        SearchResult result = (SearchResult) run("search", map("search", "BinSearchBasic", "criteria", map("memo", "criteria", "isInactive", "false")));
        assertEquals("[S-B]", numbers(result).toString());
        assertEquals(Integer.valueOf(1), result.getTotalRecords());
        // The server records the preferences of the last search, here bodyFieldsOnly false and
        // returnSearchColumns true.
        assertEquals(Boolean.FALSE, server.getService().lastSearchPreferences().getBodyFieldsOnly());
        assertEquals(Boolean.TRUE, server.getService().lastSearchPreferences().getReturnSearchColumns());
        assertEquals("[S-A]", numbers((SearchResult) run("search", map("search", "BinSearchBasic", "criteria", map("location", "40")))).toString());
        assertEquals("[S-A]", numbers((SearchResult) run("search", map("search", "BinSearchBasic", "criteria", map("internalId", location)))).toString());
        // An unknown search class and an unknown field fail with distinct messages.
        assertFails("search", map("search", "ShelfSearchBasic", "criteria", map()), "Unknown search class ShelfSearchBasic");
        assertFails("search", map("search", "BinSearchBasic", "criteria", map("colour", "red")), "BinSearchBasic has no field colour");
    }

    @Test
    public void searchPagesByIndexNextAndId() throws Exception {
        add("Bin", "binNumber", "P-1", "memo", "paged");
        add("Bin", "binNumber", "P-2", "memo", "paged");
        add("Bin", "binNumber", "P-3", "memo", "paged");
        // Three bins split as [P-1, P-2] then [P-3], so search-paged uses a page size of two and
        // reports two pages.
        SearchResult first = (SearchResult) run("search-paged", null);
        assertEquals("[P-1, P-2]", numbers(first).toString());
        assertEquals(Integer.valueOf(2), first.getTotalPages());
        // search-next continues the search just run, so it relies on search-paged having run
        // earlier in this test.
        assertEquals("[P-3]", numbers((SearchResult) run("search-next", null)).toString());
        // search-more takes a 1-based page index. Page 1 repeats the first page, and page 3 of 2
        // fails with INVALID_PAGE_INDEX.
        assertEquals("[P-1, P-2]", numbers((SearchResult) run("search-more", 1)).toString());
        // With an explicit search id, any page can be fetched. An id the server does not know
        // fails.
        assertEquals("[P-3]", numbers((SearchResult) run("search-more-with-id", map("id", first.getSearchId(), "page", 2))).toString());
        assertFails("search-more", 3, "INVALID_PAGE_INDEX");
        assertFails("search-more-with-id", map("id", "nope", "page", 1), "Unknown search nope");
    }

    @Test
    public void searchWithExpressionParsesCriteria() throws Exception {
        add("Bin", "binNumber", "E-1", "memo", "expr one");
        add("Bin", "binNumber", "E-2", "memo", "expr two", "isInactive", "true");
        add("Bin", "binNumber", "F-3", "memo", "expr three");
        // Clauses are field, operator and quoted value, joined by and. E-2 is inactive and F-3
        // does not start with E, which leaves E-1.
        assertEquals("[E-1]", numbers((SearchResult) run("search-with-expression", "binNumber startsWith 'E' and isInactive is false and memo contains 'expr'")).toString());
        // startsWith 'expr t' matches "expr two" and "expr three", and isNot 'x' keeps both.
        assertEquals("[E-2, F-3]", numbers((SearchResult) run("search-with-expression", "memo startsWith 'expr t' and binNumber isNot 'x'")).toString());
        // A missing "and" is reported at the 0-based index where the next clause begins: "memo"
        // starts at character 19 of this input.
        assertFails("search-with-expression", "binNumber is 'E-1' memo is 'x'", "Malformed expression at position 19: expected and");
        // An operator is first checked by name, then against the field: contains works on memo but
        // is refused for the boolean isInactive.
        assertFails("search-with-expression", "binNumber equals 'E-1'", "unknown operator equals");
        assertFails("search-with-expression", "isInactive contains 'x'", "Operator contains does not apply to isInactive");
    }

    @Test
    public void savedSearchesComeFromTheServersData() throws Exception {
        // Saved searches come from the server's own data, not from records added in tests. bin has
        // two, and an unknown type gives an empty list rather than an error.
        List<RecordRef> saved = (List<RecordRef>) run("get-saved-search", "bin");
        assertEquals(2, saved.size());
        assertEquals("Bins by location", saved.get(1).getName());
        assertTrue(((List<RecordRef>) run("get-saved-search", "nothing")).isEmpty());
    }

    @Test
    public void queryRecordsFetchesPageByPage() throws Exception {
        for (int i = 1; i <= 5; i++) {
            add("Bin", "binNumber", "Q-" + i, "memo", "queried");
        }
        int before = server.getService().searchRequests();
        // Creating the iterator sends no search request, so pages are fetched only while
        // iterating.
        Iterator<Record> records = (Iterator<Record>) run("query-records", "BinSearchBasic where memo is 'queried'");
        assertEquals(0, server.getService().searchRequests() - before);
        List<String> numbers = new ArrayList<String>();
        while (records.hasNext()) {
            numbers.add(((Bin) records.next()).getBinNumber());
        }
        assertEquals("[Q-1, Q-2, Q-3, Q-4, Q-5]", numbers.toString());
        // Five records in pages of two take three requests, one for each page.
        assertEquals(3, server.getService().searchRequests() - before);
        // The native result holds only the first page: a total of 5 but two records.
        SearchResult nativeResult = (SearchResult) run("query-as-native-result", "BinSearchBasic where memo is 'queried'");
        assertEquals(Integer.valueOf(5), nativeResult.getTotalRecords());
        assertEquals(2, nativeResult.getRecordList().size());
    }
}
