/*
 * Checks that list writes, reads and searches submitted as asynchronous jobs first answer with a
 * job status, and give results only once the job finishes. The result helper waits for the
 * finished status and then reads page 1. The tests chain submissions through it, so each job sees
 * the changes made by the one before.
 */
package org.mule.module.netsuite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mule.module.netsuite.RecordOperationsTest.assertFails;

import com.talbemex.webservices.lists.accounting_2013_2.Bin;
import com.talbemex.webservices.platform.core_2013_2.AsyncStatusResult;
import com.talbemex.webservices.platform.core_2013_2.RecordRef;
import com.talbemex.webservices.platform.messages_2013_2.ReadResponse;
import com.talbemex.webservices.platform.messages_2013_2.WriteResponse;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

@SuppressWarnings("unchecked")
public class AsyncOperationsTest extends NetSuiteTestCase {

    /**
     * Waits until the job has finished, then gives its first page.
     */
    private static <T> List<T> result(Object submitted) throws Exception {
        String jobId = ((AsyncStatusResult) submitted).getJobId();
        // Polls at most 100 times, 100 ms apart, for about ten seconds; if the job is still
        // unfinished the loop simply ends and the page request below fails with
        // ASYNC_JOB_NOT_FINISHED.
        for (int i = 0; i < 100 && !"finished".equals(((AsyncStatusResult) run("check-async-status", jobId)).getStatus()); i++) {
            Thread.sleep(100);
        }
        // Only page 1 is read; later pages need a direct get-async-result call, as the search test
        // does for page 2.
        return (List<T>) run("get-async-result", map("job", jobId, "page", 1));
    }

    private static RecordRef ref(String id) {
        RecordRef ref = new RecordRef();
        ref.setType("bin");
        ref.setInternalId(id);
        return ref;
    }

    @Test
    public void asyncWritesRunAsJobs() throws Exception {
        // The second map has no binNumber, so its write fails on its own while the first succeeds;
        // one bad record does not fail the job.
        AsyncStatusResult submitted = (AsyncStatusResult) run("async-add-list", Arrays.asList(map("binNumber", "J-1", "externalId", "j1"), map("memo", "no number")));
        assertEquals("pending", submitted.getStatus());
        assertFails("get-async-result", map("job", submitted.getJobId(), "page", 1), "ASYNC_JOB_NOT_FINISHED");
        List<WriteResponse> added = result(submitted);
        assertTrue(added.get(0).getStatus().getIsSuccess());
        assertFalse(added.get(1).getStatus().getIsSuccess());
        String id = ((RecordRef) added.get(0).getBaseRef()).getInternalId();

        result(run("async-update-list", Collections.singletonList(map("internalId", id, "memo", "updated"))));
        // j1 matches the bin added above, so its upsert returns that internal id; j2 matches
        // nothing and creates a second bin.
        List<WriteResponse> upserted = result(run("async-upsert-list", Arrays.asList(map("externalId", "j1", "isInactive", "true"), map("externalId", "j2", "binNumber", "J-2"))));
        assertEquals(id, ((RecordRef) upserted.get(0).getBaseRef()).getInternalId());
        Bin bin = (Bin) run("get-record", map("type", "bin", "internalId", id));
        assertEquals("updated", bin.getMemo());
        assertEquals(Boolean.TRUE, bin.getIsInactive());

        assertTrue(AsyncOperationsTest.<WriteResponse>result(run("async-delete-list", id)).get(0).getStatus().getIsSuccess());
        String other = ((RecordRef) upserted.get(1).getBaseRef()).getInternalId();
        // id was removed by the previous job, so deleting it again fails while other succeeds,
        // with responses in the order of the refs.
        List<WriteResponse> deleted = result(run("async-delete-list-records", Arrays.asList(ref(other), ref(id))));
        assertTrue(deleted.get(0).getStatus().getIsSuccess());
        assertFalse(deleted.get(1).getStatus().getIsSuccess());
    }

    @Test
    public void asyncReadsAndSearchRunAsJobs() throws Exception {
        String id = add("Bin", "binNumber", "K-1", "memo", "async");
        add("Bin", "binNumber", "K-2", "memo", "async");
        add("Bin", "binNumber", "K-3", "memo", "async");
        assertEquals("K-1", ((Bin) AsyncOperationsTest.<ReadResponse>result(run("async-get-list", id)).get(0).getRecord()).getBinNumber());
        List<ReadResponse> read = result(run("async-get-list-records", Arrays.asList(ref(id), ref("986"))));
        assertFalse(read.get(1).getStatus().getIsSuccess());
        assertEquals("K-1", ((Bin) AsyncOperationsTest.<ReadResponse>result(run("async-initialize-list", id)).get(0).getRecord()).getBinNumber());
        AsyncStatusResult search = (AsyncStatusResult) run("async-search", "memo is 'async'");
        List<Bin> firstPage = result(search);
        // All three bins carry the memo but page 1 holds only two, so K-3 is found on page 2.
        assertEquals(2, firstPage.size());
        List<Bin> secondPage = (List<Bin>) run("get-async-result", map("job", search.getJobId(), "page", 2));
        assertEquals("K-3", secondPage.get(0).getBinNumber());
        assertEquals("finished", ((AsyncStatusResult) run("check-async-status", search.getJobId())).getStatus());
        // JOB-0 was never issued, so the status check and the result lookup both reject it.
        assertFails("check-async-status", "JOB-0", "INVALID_JOB_ID: Unknown job JOB-0");
        assertFails("get-async-result", map("job", "JOB-0", "page", 1), "Unknown job JOB-0");
    }
}
