// Stand-in for Realm (Realm's native core does not run on the JVM).
package io.realm.internal.android;

import java.util.Date;

public class JsonUtils {

    /**
     * Reads the "/Date(1300000000000)/" form: milliseconds since the epoch.
     */
    public static Date stringToDate(String date) {
        if (date == null || date.length() == 0) {
            return null;
        }
        return new Date(Long.parseLong(date.substring(date.indexOf('(') + 1, date.indexOf(')'))));
    }
}
