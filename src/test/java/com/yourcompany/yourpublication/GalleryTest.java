/*
 * Tests the launcher gallery. It checks the title, the newest-first order of published
 * publications, dates and sessions, a refresh that drops a publication removed on the server, an
 * offline refresh, leaving during a failing refresh, and a refresh that fails part way through.
 * rows() and names() read the adapter's items in order, so the name assertions depend on order.
 * They also cover items that have no child view on screen.
 */
package com.yourcompany.yourpublication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ListAdapter;

import com.yourcompany.yourpublication.model.Publication;
import com.yourcompany.yourpublication.model.PublicationInfo;
import com.yourcompany.yourpublication.model.PublicationRealm;
import com.yourcompany.yourpublication.model.SessionInfo;
import com.yourcompany.yourpublication.ui.activity.MainActivity;

import io.realm.Realm;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/** Jobs 1-3: start, list the published publications, refresh and work offline. */
@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

    @Rule
    public final AppRun app = new AppRun();

    private List<PublicationInfo> rows() {
        // Items come from the adapter, not from child views, so rows scrolled out of sight are
        // included too.
        ListAdapter adapter = app.list().getAdapter();
        List<PublicationInfo> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            rows.add((PublicationInfo) adapter.getItem(i));
        }
        return rows;
    }

    private List<String> names() {
        List<String> names = new ArrayList<>();
        for (PublicationInfo info : rows()) {
            names.add(info.getPublicationName());
        }
        return names;
    }

    @Test
    public void launcherListsPublishedPublicationsNewestFirst() {
        app.launch();
        assertEquals("Your Publication", app.activity.getSupportActionBar().getTitle().toString());
        assertEquals(Arrays.asList("Spring Issue", "Autumn Special", "Winter Issue"), names());
        assertEquals("Download", app.row("Spring Issue").btnDownload.getText().toString());
        // The expected date is formatted with the app's own formatter from the stored publication,
        // so the check does not depend on the format.
        assertEquals(App.getDateFormat().format(Publication.findById("P2").getPublicationDate()), app.row("Spring Issue").tvPublicationDate.getText().toString());
        List<String> sessions = new ArrayList<>();
        for (SessionInfo session : rows().get(0).getSessionInfos()) {
            sessions.add(session.getName() + ":" + session.getInitialPage());
        }
        // Sessions keep the server's order, each with its initial page.
        assertEquals(Arrays.asList("Cover:1", "News:5", "Features:12"), sessions);
        // Autumn Special, the second row, has no sessions and must give an empty list, not null.
        assertTrue(rows().get(1).getSessionInfos().isEmpty());
        // No Realm instance is left open once launching and listing are done.
        assertEquals(0, Realm.getGlobalInstanceCount(Realm.getDefaultConfiguration()));
    }

    @Test
    public void refreshDropsPublicationRemovedOnServer() {
        app.launch();
        File dir = new File(App.getPublicationsDir(), "P3");
        assertTrue(dir.mkdirs());
        App.getPreferences().edit().putInt("P3_LAST_PAGE", 2).commit();
        // P3 is Autumn Special. A folder and a last-page preference exist for it, so the test can
        // check that the refresh clears both.
        Publication.findById("P3").remove();

        app.refresh();
        assertEquals(Arrays.asList("Spring Issue", "Winter Issue"), names());
        // The local Realm store drops the removed row as well as the list.
        assertEquals(2, Realm.getDefaultInstance().where(PublicationRealm.class).findAll().size());
        assertFalse(dir.exists());
        assertFalse(App.getPreferences().contains("P3_LAST_PAGE"));
    }

    @Test
    public void offlineRefreshShowsToastAndStoredList() {
        app.launch();
        app.stopServer();
        app.refresh();
        assertEquals(app.activity.getString(R.string.no_network_connection), ShadowToast.getTextOfLatestToast());
        // With the server down, the list still shows what was stored before.
        assertEquals(Arrays.asList("Spring Issue", "Autumn Special", "Winter Issue"), names());
    }

    @Test
    public void leavingDuringFailingRefreshEndsQuietly() {
        PausedExecutorService refreshes = new PausedExecutorService();
        // AsyncTask work is held in this executor until runAll, so the refresh started by setup
        // stays queued.
        ShadowPausedAsyncTask.overrideExecutor(refreshes);
        app.stopServer();
        // Built directly instead of through launch(), so no refresh has run yet.
        app.controller = Robolectric.buildActivity(MainActivity.class).setup();
        app.activity = app.controller.get();
        // Taken before destroy, so the spinner can still be checked afterwards.
        SwipeRefreshLayout gallery = app.swipeRefreshLayout();
        app.controller.pause().stop().destroy();
        // Exactly one queued task, the failing refresh, runs after the activity has been
        // destroyed.
        assertEquals(1, refreshes.runAll());
        // The spinner must still stop, with no exception from the destroyed activity.
        AppRun.waitFor(() -> !gallery.isRefreshing());
    }

    @Test
    public void refreshThatFailsHalfWayLeavesStoreAsItWas() {
        app.launch();
        Publication winter = Publication.findById("P1");
        winter.setName("Winter Issue Revised");
        // Renamed on the server, so a store that kept half of the refresh would show the new name.
        winter.save();
        // Without a date the publication sorts last and fails to store, after the others were.
        Publication undated = new Publication();
        undated.setName("Undated");
        undated.setPublished(true);
        undated.save();

        app.refresh();
        // The failure shows the same toast as having no network.
        assertEquals(app.activity.getString(R.string.no_network_connection), ShadowToast.getTextOfLatestToast());
        // The old "Winter Issue" name must remain, so the rename stored before the failure was
        // rolled back along with everything else.
        assertEquals(Arrays.asList("Spring Issue", "Autumn Special", "Winter Issue"), names());
    }
}
