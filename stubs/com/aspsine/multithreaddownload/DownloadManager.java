// Stand-in for the multithreaddownload library (not served by any registry here): downloads a URL
// into a file on a background thread over one HTTP connection, pauses by tag, and resumes from
// the bytes already in the file with a Range request.
package com.aspsine.multithreaddownload;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DownloadManager {

    private static DownloadManager sInstance;

    private ExecutorService executor;
    /** Unfinished downloads by URL. */
    private final Map<String, DownloadInfo> infos = new ConcurrentHashMap<>();
    /** Tags of running downloads, mapped to their pause flag. */
    private final Map<String, boolean[]> running = new ConcurrentHashMap<>();

    public static synchronized DownloadManager getInstance() {
        if (sInstance == null) {
            sInstance = new DownloadManager();
        }
        return sInstance;
    }

    public void init(Context context, DownloadConfiguration configuration) {
        infos.clear();
        running.clear();
        executor = Executors.newFixedThreadPool(configuration.maxThreadNum);
    }

    public DownloadInfo getDownloadProgress(String url) {
        return infos.get(url);
    }

    public void pause(String tag) {
        boolean[] paused = running.get(tag);
        if (paused != null) {
            paused[0] = true;
        }
    }

    public void download(final String url, final File file, final String tag, final CallBack callBack) {
        if (running.containsKey(tag)) {
            return;
        }
        final boolean[] paused = new boolean[1];
        running.put(tag, paused);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    transfer(url, file, paused, callBack);
                } finally {
                    running.remove(tag);
                }
            }
        });
    }

    private void transfer(String url, File file, boolean[] paused, CallBack callBack) {
        // The library delivers these callbacks on the main thread, but this stub calls
        // onConnecting, onProgress and the final callback directly on the pool thread that runs
        // the download.
        callBack.onConnecting();
        DownloadInfo info = infos.get(url);
        if (info == null) {
            info = new DownloadInfo();
            infos.put(url, info);
        }
        InputStream in;
        boolean append;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            if (file.exists() && file.length() > 0) {
                connection.setRequestProperty("Range", "bytes=" + file.length() + "-");
            }
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_PARTIAL) {
                throw new IOException("HTTP " + code + " for " + url);
            }
            append = code == HttpURLConnection.HTTP_PARTIAL;
            info.finished = append ? file.length() : 0;
            info.length = info.finished + connection.getContentLength();
            in = connection.getInputStream();
        } catch (IOException e) {
            callBack.onConnectFailed(e);
            return;
        }
        boolean done = false;
        try {
            OutputStream out = new FileOutputStream(file, append);
            try {
                byte[] buffer = new byte[8192];
                while (!paused[0] && !done) {
                    int n = in.read(buffer);
                    done = n == -1;
                    if (!done) {
                        out.write(buffer, 0, n);
                        info.finished += n;
                        callBack.onProgress(info.finished, info.length, info.getProgress());
                    }
                }
            } finally {
                out.close();
                in.close();
            }
        } catch (IOException e) {
            callBack.onFailed(e);
            return;
        }
        if (done) {
            infos.remove(url);
            callBack.onCompleted();
        } else {
            callBack.onPaused();
        }
    }
}
