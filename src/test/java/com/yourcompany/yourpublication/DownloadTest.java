/*
 * Tests downloading, pausing and resuming, a failed download and deleting in the publication
 * gallery, by clicking row buttons and then waiting until the row's download button shows the text
 * of the expected state ("Pause", "Resume", "Open", "Try Again", "Download"). Each test calls
 * app.launch() from the AppRun rule before it looks up rows, which are found by publication name.
 * Results are checked on the files under App.getPublicationsDir(), on stored preferences and on
 * row views.
 */
package com.yourcompany.yourpublication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.yourcompany.yourpublication.model.Publication;
import com.yourcompany.yourpublication.model.PublicationInfo;
import com.yourcompany.yourpublication.ui.adapter.PublicationAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 4-6: download, pause and resume, delete. */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest {

    @Rule
    public final AppRun app = new AppRun();

    private void waitForButton(String name, String text) {
        // The row is looked up again on every check rather than held, so a row that a refresh has
        // rebound is still read correctly.
        AppRun.waitFor(() -> text.equals(app.row(name).btnDownload.getText().toString()));
    }

    /** A new publication on the server, newest of all, with no zip there. */
    private static void saveSummerExtra() {
        Publication extra = new Publication();
        extra.setName("Summer Extra");
        extra.setPublished(true);
        // Dated now, so it sorts ahead of every other row in the newest-first list.
        extra.setPublicationDate(new Date());
        extra.save();
    }

    @Test
    public void downloadMakesPublicationReady() {
        app.launch();
        app.click(app.row("Winter Issue").btnDownload);
        waitForButton("Winter Issue", "Open");
        File dir = new File(App.getPublicationsDir(), "P1");
        // A finished download leaves extracted page and thumbnail images under the P1 folder, not
        // only the zip.
        assertTrue(new File(dir, "pag/003_2.jpg").isFile());
        assertTrue(new File(dir, "tmb/003.jpg").isFile());
        assertEquals(View.VISIBLE, app.row("Winter Issue").btnDelete.getVisibility());
    }

    @Test
    public void pausedDownloadResumes() {
        app.launch();
        app.click(app.row("Spring Issue").btnDownload);
        waitForButton("Spring Issue", "Pause");
        // A second click on the same button, which now reads "Pause", pauses the download.
        app.click(app.row("Spring Issue").btnDownload);
        waitForButton("Spring Issue", "Resume");

        app.refresh();
        PublicationAdapter.ViewHolder row = app.row("Spring Issue");
        assertEquals("Resume", row.btnDownload.getText().toString());
        // Half-done progress must survive the refresh: strictly between 0 and 100.
        assertTrue(row.progressBar.getProgress() > 0 && row.progressBar.getProgress() < 100);
        // Downloaded megabytes over a total of 0.31M, with either decimal separator so the check
        // holds in any locale.
        assertTrue(row.tvDownloadPerSize.getText().toString().matches("[\\d.,]+M/0[.,]31M"));
        // The list hands a row last bound to an idle publication to this paused one.
        View winterRow = app.list().getChildAt(2);
        // Position 0 (Spring Issue, the newest) is bound into the view taken from child 2 (Winter
        // Issue). The progress views must become visible, so the adapter has to set their
        // visibility on every bind and not rely on the view's previous state.
        PublicationAdapter.ViewHolder reused = (PublicationAdapter.ViewHolder) app.list().getAdapter().getView(0, winterRow, app.list()).getTag();
        assertEquals(View.VISIBLE, reused.progressBar.getVisibility());
        assertEquals(View.VISIBLE, reused.tvDownloadPerSize.getVisibility());

        // "Resume" continues the same download through to the extracted pages.
        app.click(row.btnDownload);
        waitForButton("Spring Issue", "Open");
        assertTrue(new File(App.getPublicationsDir(), "P2/pag/030_1.jpg").isFile());
    }

    @Test
    public void downloadKeepsItsRowWhenRefreshAddsPublication() {
        app.launch();
        app.click(app.row("Spring Issue").btnDownload);
        waitForButton("Spring Issue", "Pause");
        saveSummerExtra();

        // Summer Extra now sorts first and shifts every row down by one. The download must still
        // finish on Spring Issue's row, and the new row must not take over its state.
        app.refresh();
        waitForButton("Spring Issue", "Open");
        assertEquals("Download", app.row("Summer Extra").btnDownload.getText().toString());
    }

    @Test
    public void closedGalleryTakesNoMoreDownloadUpdates() {
        app.launch();
        // Item 2 is Winter Issue, third in newest-first order.
        PublicationInfo winter = (PublicationInfo) app.list().getAdapter().getItem(2);
        app.click(app.row("Winter Issue").btnDownload);
        app.controller.pause().stop().destroy();
        // Status is read once the gallery is destroyed.
        int status = winter.getStatus();
        // The P1 folder existing without P1.zip means the download was extracted and finished. The
        // status must still equal the earlier value, so completion was not delivered to the closed
        // gallery's objects.
        AppRun.waitFor(() -> new File(App.getPublicationsDir(), "P1").exists() && !new File(App.getPublicationsDir(), "P1.zip").exists());
        assertEquals(status, winter.getStatus());
    }

    @Test
    public void downloadOfMissingZipOffersTryAgain() {
        saveSummerExtra();
        app.launch();
        app.click(app.row("Summer Extra").btnDownload);
        // The server answers 404 for a zip it does not have, and the row must offer a retry.
        waitForButton("Summer Extra", "Try Again");
    }

    @Test
    public void deleteBringsRowBackToDownload() {
        app.launch();
        app.click(app.row("Winter Issue").btnDownload);
        waitForButton("Winter Issue", "Open");
        // A stored last page, so the test can check that deleting also clears it.
        App.getPreferences().edit().putInt("P1_LAST_PAGE", 2).commit();

        app.click(app.row("Winter Issue").btnDelete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Deletion only happens after the confirmation dialog's positive button is pressed.
        waitForButton("Winter Issue", "Download");
        assertFalse(new File(App.getPublicationsDir(), "P1").exists());
        assertFalse(App.getPreferences().contains("P1_LAST_PAGE"));
    }
}
