package com.yourcompany.yourpublication.util;

public class Utils {

    /**
     * The size text shown under a row's progress bar, in megabytes: 1310720 of 3565158 bytes gives
     * "1.25M/3.40M".
     */
    public static String getDownloadPerSize(long finished, long total) {
        return String.format("%.2fM/%.2fM", finished / 1048576f, total / 1048576f);
    }
}
