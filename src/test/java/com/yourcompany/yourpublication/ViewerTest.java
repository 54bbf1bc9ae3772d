/*
 * Tests reading a downloaded publication. Before each test, setUp downloads Winter Issue (P1) and
 * waits for its button to read "Open". open() clicks that button, takes the intent the gallery
 * started and builds a ViewerActivity from it, so every test reaches the viewer the way the user
 * does. The tests cover page HTML, the home button, saving and restoring the last page, the
 * sessions dialog, the page grid's result, the about screen, and the banner and interstitial ads.
 */
package com.yourcompany.yourpublication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import com.facebook.ads.AdView;
import com.yourcompany.yourpublication.model.PublicationInfo;
import com.yourcompany.yourpublication.ui.activity.AboutActivity;
import com.yourcompany.yourpublication.ui.activity.ThumbsActivity;
import com.yourcompany.yourpublication.ui.activity.ViewerActivity;

import java.io.File;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 7-11: read a downloaded publication, last page, sessions, page grid, about, ads. */
@RunWith(RobolectricTestRunner.class)
public class ViewerTest {

    @Rule
    public final AppRun app = new AppRun();

    @Before
    public void setUp() {
        app.launch();
        app.click(app.row("Winter Issue").btnDownload);
        AppRun.waitFor(() -> "Open".equals(app.row("Winter Issue").btnDownload.getText().toString()));
    }

    /** Opens the publication from its row, as the user does, and returns the viewer. */
    private ActivityController<ViewerActivity> open(String name) {
        app.row(name).btnDownload.performClick();
        // getNextStartedActivity removes the intent from the queue, so each call to open() reads
        // the intent from its own click.
        Intent intent = shadowOf(app.activity).getNextStartedActivity();
        ActivityController<ViewerActivity> viewer = Robolectric.buildActivity(ViewerActivity.class, intent).setup();
        AppRun.idle();
        return viewer;
    }

    private static ViewPager pager(Activity viewer) {
        return (ViewPager) viewer.findViewById(R.id.viewpager);
    }

    @Test
    public void readShowsEachPageAndHomeCloses() {
        ViewerActivity viewer = open("Winter Issue").get();
        assertEquals("Winter Issue", viewer.getSupportActionBar().getTitle().toString());
        ViewPager pager = pager(viewer);
        // Winter Issue has three pages.
        assertEquals(3, pager.getAdapter().getCount());
        String html = null;
        // Only the pages the pager has already created are children. The loop keeps the page whose
        // HTML refers to 001_1.jpg.
        for (int i = 0; i < pager.getChildCount(); i++) {
            WebView page = (WebView) pager.getChildAt(i).findViewById(R.id.webview);
            String data = shadowOf(page).getLastLoadDataWithBaseURL().data;
            if (data.contains("001_1.jpg")) {
                html = data;
            }
        }
        String path = "file:///" + App.getPublicationsDir() + File.separator + "P1" + File.separator + "pag" + File.separator;
        // Both images of the first page must be referred to by absolute file URLs inside the P1
        // pag folder.
        assertTrue(html.contains("src='" + path + "001_1.jpg'") && html.contains("src='" + path + "001_2.jpg'"));

        shadowOf(viewer).clickMenuItem(android.R.id.home);
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void lastPageIsSavedAndReopened() {
        ActivityController<ViewerActivity> viewer = open("Winter Issue");
        pager(viewer.get()).setCurrentItem(2);
        // Pager index 2 is stored as 3, so the preference holds a 1-based page number.
        assertEquals(3, App.getPreferences().getInt("P1_LAST_PAGE", 0));
        viewer.pause().stop().destroy();

        // Reopening turns the stored 3 back into pager index 2.
        assertEquals(2, pager(open("Winter Issue").get()).getCurrentItem());
    }

    @Test
    public void sessionsMenuJumpsToSessionPage() {
        ViewerActivity viewer = open("Winter Issue").get();
        shadowOf(viewer).clickMenuItem(R.id.sessions);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Letters", shadowOf(dialog).getItems()[1].toString());
        shadowOf(dialog).clickOnItem(1);
        // The pager index comes from the chosen session's initial page.
        assertEquals(2, pager(viewer).getCurrentItem());

        Intent intent = new Intent(app.activity, ViewerActivity.class);
        // Item 1 is Autumn Special, which has no sessions, passed under the extra key the viewer
        // reads.
        intent.putExtra("extra_publication_info", (PublicationInfo) app.list().getAdapter().getItem(1));
        ViewerActivity withoutSessions = Robolectric.buildActivity(ViewerActivity.class, intent).setup().get();
        // A publication with no sessions gets no sessions menu item.
        assertNull(shadowOf(withoutSessions).getOptionsMenu().findItem(R.id.sessions));
    }

    @Test
    public void pageGridReturnsPickedPage() {
        ViewerActivity viewer = open("Winter Issue").get();
        shadowOf(viewer).clickMenuItem(R.id.page_grid);
        Intent gridIntent = shadowOf(viewer).getNextStartedActivityForResult().intent;
        ThumbsActivity thumbs = Robolectric.buildActivity(ThumbsActivity.class, gridIntent).setup().get();
        GridView grid = (GridView) thumbs.findViewById(R.id.gridView);
        // The grid shows one thumbnail per page.
        assertEquals(3, grid.getAdapter().getCount());

        shadowOf(viewer).receiveResult(gridIntent, Activity.RESULT_CANCELED, null);
        // A cancelled grid leaves the viewer on its first page.
        assertEquals(0, pager(viewer).getCurrentItem());

        grid.performItemClick(null, 2, 0);
        // Picking a thumbnail finishes the grid with a result.
        assertTrue(thumbs.isFinishing());
        // The grid's own result code and intent are handed back to the viewer, as the system would
        // do.
        shadowOf(viewer).receiveResult(gridIntent, shadowOf(thumbs).getResultCode(), shadowOf(thumbs).getResultIntent());
        assertEquals(2, pager(viewer).getCurrentItem());
    }

    @Test
    public void aboutOpensAboutScreen() {
        ViewerActivity viewer = open("Winter Issue").get();
        shadowOf(viewer).clickMenuItem(R.id.about);
        Intent intent = shadowOf(viewer).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), intent.getComponent().getClassName());
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, intent).setup().get();
        // The first view of the about layout, whose first child holds the title.
        ViewGroup content = (ViewGroup) ((ViewGroup) about.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Your Publication", ((TextView) content.getChildAt(0)).getText().toString());
    }

    @Test
    public void adsShowBannerAndInterstitialAfter25PageChanges() {
        ViewerActivity viewer = open("Winter Issue").get();
        ViewGroup banner = (ViewGroup) viewer.findViewById(R.id.banner_container);
        // The banner ad is the first child of its container.
        assertTrue(banner.getChildAt(0) instanceof AdView);

        ViewPager pager = pager(viewer);
        for (int i = 1; i <= 24; i++) {
            // Starting from index 0, toggling between 1 and 0 makes 24 page changes, which stays
            // below the threshold.
            pager.setCurrentItem(i % 2);
        }
        assertNull(ShadowDialog.getLatestDialog());
        pager.setCurrentItem(2);
        // The 25th change, to index 2, shows the interstitial dialog.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
