/*
 * Runs the static Publication query, save, remove and async lookup calls against the local
 * Backendless server that the AppRun rule starts, without launching any activity.
 */
package com.yourcompany.yourpublication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import com.backendless.async.callback.AsyncCallback;
import com.backendless.exceptions.BackendlessException;
import com.backendless.exceptions.BackendlessFault;
import com.backendless.persistence.DataQueryBuilder;
import com.yourcompany.yourpublication.model.Publication;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 12: the Publication data calls, answered from the stand-in server's rows. */
@RunWith(RobolectricTestRunner.class)
public class DataCallsTest {

    /**
     * The rule starts a fresh server process before each test and points Backendless at the
     * address it prints, then kills that process afterwards.
     */
    @Rule
    public final AppRun app = new AppRun();

    @Test
    public void publicationDataCallsAnswerFromServerRows() {
        // The expected names and ids come from the rows the server loads at startup, so changing
        // those rows means changing these values.
        assertEquals("Winter Issue", Publication.findFirst().getName());
        assertEquals("Draft Issue", Publication.findLast().getName());
        assertEquals(3, Publication.findById("P2").getSessions().size());
        // The server evaluates the where clause, and exactly one row, P4, is unpublished.
        List<Publication> drafts = Publication.find(DataQueryBuilder.create().setWhereClause("published = false"));
        assertEquals(1, drafts.size());
        assertEquals("P4", drafts.get(0).getObjectId());

        Publication created = new Publication();
        created.setName("Extra");
        // The saved copy is kept because it carries the objectId used below.
        created = created.save();
        assertEquals("Extra", Publication.findById(created.getObjectId()).getName());
        assertNotNull(created.remove());
        // The lookup of the removed id must throw BackendlessException; if it returns normally,
        // the test reaches fail.
        try {
            Publication.findById(created.getObjectId());
            fail("a removed publication was found");
        } catch (BackendlessException expected) {
        }

        // The answer may arrive on another thread, so it is passed back through an
        // AtomicReference.
        AtomicReference<Publication> found = new AtomicReference<>();
        Publication.findByIdAsync("P3", new AsyncCallback<Publication>() {
            @Override
            public void handleResponse(Publication publication) {
                found.set(publication);
            }

            // The empty fault handler means a failed lookup only shows up as waitFor's timeout,
            // after 20 seconds.
            @Override
            public void handleFault(BackendlessFault fault) {
            }
        });
        AppRun.waitFor(() -> found.get() != null);
        assertEquals("Autumn Special", found.get().getName());
    }
}
