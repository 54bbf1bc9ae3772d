/*
 * Starts and pauses publication downloads on request, and turns each download callback into a
 * local broadcast. Callers go through intentDownload or intentPause, which pack a tag, and for
 * downloads a row position and a PublicationInfo, into a start intent. onStartCommand reads them
 * back and hands the tag to DownloadManager, where it also identifies the download to pause. A
 * PublicationCallBack made for each download keeps the latest progress figures and sends a fresh
 * status on every callback. Once the download completes, the zip is unpacked into a folder named
 * after the publication's object id and then deleted.
 */
package com.yourcompany.yourpublication.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.v4.content.LocalBroadcastManager;

import com.aspsine.multithreaddownload.CallBack;
import com.aspsine.multithreaddownload.DownloadManager;
import com.yourcompany.yourpublication.App;
import com.yourcompany.yourpublication.model.PublicationInfo;
import com.yourcompany.yourpublication.util.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;

/**
 * Downloads a publication's zip through DownloadManager, unzips it into
 * App.getPublicationsDir()/<objectId>/ and reports each status change to GalleryFragment's
 * DownloadReceiver as a local broadcast carrying the row position and the updated PublicationInfo,
 * which names the publication by its id.
 */
public class DownloadService extends Service {

    /**
     * onStartCommand tells the two request actions apart; ACTION_DOWNLOAD_BROAD_CAST is the action
     * of every status broadcast, so a receiver has to filter on this exact string.
     */
    private static final String ACTION_DOWNLOAD = "com.yourcompany.yourpublication.:action_download";
    private static final String ACTION_PAUSE = "com.yourcompany.yourpublication.:action_pause";
    private static final String ACTION_DOWNLOAD_BROAD_CAST = "com.yourcompany.yourpublication.:action_download_broad_cast";

    /**
     * The position is not used by the service itself; it is carried through so that every
     * broadcast for this download can name the row that started it.
     */
    public static void intentDownload(Context context, int position, String tag, PublicationInfo info) {
        Intent intent = new Intent(context, DownloadService.class);
        intent.setAction(ACTION_DOWNLOAD);
        intent.putExtra("extra_position", position);
        intent.putExtra("extra_tag", tag);
        intent.putExtra("extra_app_info", info);
        context.startService(intent);
    }

    /**
     * A pause carries only the tag, so it has to be the same tag the download was started with.
     */
    public static void intentPause(Context context, String tag) {
        Intent intent = new Intent(context, DownloadService.class);
        intent.setAction(ACTION_PAUSE);
        intent.putExtra("extra_tag", tag);
        context.startService(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Read before the action check because both branches need it.
        String tag = intent.getStringExtra("extra_tag");
        if (ACTION_DOWNLOAD.equals(intent.getAction())) {
            // -1 when the extra is missing; it is then echoed back unchanged in every broadcast.
            int position = intent.getIntExtra("extra_position", -1);
            PublicationInfo info = (PublicationInfo) intent.getSerializableExtra("extra_app_info");
            // The folder must exist before DownloadManager writes the zip into it.
            App.getPublicationsDir().mkdirs();
            // The zip and its unpacked folder sit side by side: an id of P2 gives P2.zip and P2/
            // in the publications folder.
            File zip = new File(App.getPublicationsDir(), info.getPublicationObjectId() + ".zip");
            File dir = new File(App.getPublicationsDir(), info.getPublicationObjectId());
            // The tag is passed as both the first and the third argument, and the callback is
            // given the folder that onCompleted unpacks into.
            DownloadManager.getInstance().download(tag, zip, tag, new PublicationCallBack(position, info.getPublicationObjectId(), zip, dir));
        } else if (ACTION_PAUSE.equals(intent.getAction())) {
            DownloadManager.getInstance().pause(tag);
        }
        // START_NOT_STICKY: if the process is killed, the system does not restart the service
        // unless new start requests are pending.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * One instance per download; progress and downloadPerSize keep their last values, so later
     * statuses such as paused or complete still report how far the download got.
     */
    private class PublicationCallBack implements CallBack {

        private final int position;
        private final String publicationObjectId;
        private final File zip;
        private final File dir;
        /**
         * Stays 0, and downloadPerSize stays null, until the first onProgress, so a connecting
         * broadcast carries 0 and null.
         */
        private int progress;
        private String downloadPerSize;

        PublicationCallBack(int position, String publicationObjectId, File zip, File dir) {
            this.position = position;
            this.publicationObjectId = publicationObjectId;
            this.zip = zip;
            this.dir = dir;
        }

        @Override
        public void onConnecting() {
            send(PublicationInfo.STATUS_CONNECTING);
        }

        @Override
        public void onProgress(long finished, long length, int progress) {
            this.progress = progress;
            // Example: 524288 finished of 1048576 bytes gives "0.50M/1.00M".
            this.downloadPerSize = Utils.getDownloadPerSize(finished, length);
            send(PublicationInfo.STATUS_DOWNLOADING);
        }

        @Override
        public void onCompleted() {
            // COMPLETE goes out before the unzip, so a listener sees complete first and then
            // either READY or DOWNLOAD_ERROR.
            send(PublicationInfo.STATUS_COMPLETE);
            try {
                unzip(zip, dir);
                send(PublicationInfo.STATUS_READY);
            } catch (IOException e) {
                // A half-filled directory would pass for a finished download on the next refresh.
                FileUtils.deleteQuietly(dir);
                send(PublicationInfo.STATUS_DOWNLOAD_ERROR);
            }
            // The zip is deleted whether unpacking succeeded or failed.
            zip.delete();
        }

        @Override
        public void onPaused() {
            send(PublicationInfo.STATUS_PAUSED);
        }

        @Override
        public void onConnectFailed(Exception e) {
            // The exception is not forwarded; listeners only get the status code.
            send(PublicationInfo.STATUS_CONNECT_ERROR);
        }

        @Override
        public void onFailed(Exception e) {
            send(PublicationInfo.STATUS_DOWNLOAD_ERROR);
        }

        /**
         * Each broadcast carries its own PublicationInfo, so a later update cannot change one that
         * is still waiting to be delivered.
         */
        private void send(int status) {
            PublicationInfo update = new PublicationInfo();
            update.setPublicationObjectId(publicationObjectId);
            update.setStatus(status);
            update.setProgress(progress);
            update.setDownloadPerSize(downloadPerSize);
            Intent intent = new Intent(ACTION_DOWNLOAD_BROAD_CAST);
            // The row position goes out as its own extra, next to the PublicationInfo.
            intent.putExtra("extra_position", position);
            intent.putExtra("extra_app_info", update);
            LocalBroadcastManager.getInstance(DownloadService.this).sendBroadcast(intent);
        }
    }

    /**
     * Each entry name is resolved against dir. A directory entry makes that folder; a file entry
     * makes its parent folders and then copies the entry's bytes.
     */
    private static void unzip(File zip, File dir) throws IOException {
        ZipInputStream in = new ZipInputStream(FileUtils.openInputStream(zip));
        try {
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                File file = new File(dir, entry.getName());
                if (entry.isDirectory()) {
                    file.mkdirs();
                } else {
                    // Needed because a zip may list a file without a separate entry for its
                    // folder.
                    file.getParentFile().mkdirs();
                    OutputStream out = new FileOutputStream(file);
                    try {
                        // IOUtils.copy reads until the ZipInputStream reports the end of the
                        // current entry, not the end of the whole zip.
                        IOUtils.copy(in, out);
                    } finally {
                        out.close();
                    }
                }
            }
        } finally {
            // Closing the zip stream also closes the file stream that FileUtils opened underneath
            // it.
            in.close();
        }
    }
}
