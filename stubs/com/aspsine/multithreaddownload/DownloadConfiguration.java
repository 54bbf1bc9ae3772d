// Stand-in for the multithreaddownload library (not served by any registry here): the settings
// App gives the DownloadManager.
package com.aspsine.multithreaddownload;

public class DownloadConfiguration {

    int maxThreadNum = 10;

    /** How many downloads run at once. */
    public void setMaxThreadNum(int maxThreadNum) {
        this.maxThreadNum = maxThreadNum;
    }

    /** Connections per download; this stand-in uses one. */
    public void setThreadNum(int threadNum) {
    }
}
