// Stand-in for the multithreaddownload library (not served by any registry here): what a download
// reports, called on its download thread.
package com.aspsine.multithreaddownload;

public interface CallBack {
    void onConnecting();

    void onProgress(long finished, long length, int progress);

    void onCompleted();

    void onPaused();

    void onConnectFailed(Exception e);

    void onFailed(Exception e);
}
