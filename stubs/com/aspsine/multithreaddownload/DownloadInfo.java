// Stand-in for the multithreaddownload library (not served by any registry here): the state of a
// download that was started and has not finished.
package com.aspsine.multithreaddownload;

public class DownloadInfo {

    volatile long finished;
    volatile long length;

    public long getFinished() {
        return finished;
    }

    public long getLength() {
        return length;
    }

    /** Percent done, 0 while the length is unknown. */
    public int getProgress() {
        return length > 0 ? (int) (finished * 100 / length) : 0;
    }
}
