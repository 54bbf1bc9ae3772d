package com.yourcompany.yourpublication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.yourcompany.yourpublication.model.Publication;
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
        AppRun.waitFor(() -> text.equals(app.row(name).btnDownload.getText().toString()));
    }

    @Test
    public void downloadMakesPublicationReady() {
        app.launch();
        app.click(app.row("Winter Issue").btnDownload);
        waitForButton("Winter Issue", "Open");
        File dir = new File(App.getPublicationsDir(), "P1");
        assertTrue(new File(dir, "pag/003_2.jpg").isFile());
        assertTrue(new File(dir, "tmb/003.jpg").isFile());
        assertEquals(View.VISIBLE, app.row("Winter Issue").btnDelete.getVisibility());
    }

    @Test
    public void pausedDownloadResumes() {
        app.launch();
        app.click(app.row("Spring Issue").btnDownload);
        waitForButton("Spring Issue", "Pause");
        app.click(app.row("Spring Issue").btnDownload);
        waitForButton("Spring Issue", "Resume");

        app.refresh();
        PublicationAdapter.ViewHolder row = app.row("Spring Issue");
        assertEquals("Resume", row.btnDownload.getText().toString());
        assertTrue(row.progressBar.getProgress() > 0 && row.progressBar.getProgress() < 100);
        assertTrue(row.tvDownloadPerSize.getText().toString().matches("[\\d.,]+M/0[.,]31M"));

        app.click(row.btnDownload);
        waitForButton("Spring Issue", "Open");
        assertTrue(new File(App.getPublicationsDir(), "P2/pag/030_1.jpg").isFile());
    }

    @Test
    public void downloadOfMissingZipOffersTryAgain() {
        Publication extra = new Publication();
        extra.setName("Summer Extra");
        extra.setPublished(true);
        extra.setPublicationDate(new Date());
        extra.save();
        app.launch();
        app.click(app.row("Summer Extra").btnDownload);
        waitForButton("Summer Extra", "Try Again");
    }

    @Test
    public void deleteBringsRowBackToDownload() {
        app.launch();
        app.click(app.row("Winter Issue").btnDownload);
        waitForButton("Winter Issue", "Open");
        App.getPreferences().edit().putInt("P1_LAST_PAGE", 2).commit();

        app.click(app.row("Winter Issue").btnDelete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForButton("Winter Issue", "Download");
        assertFalse(new File(App.getPublicationsDir(), "P1").exists());
        assertFalse(App.getPreferences().contains("P1_LAST_PAGE"));
    }
}
