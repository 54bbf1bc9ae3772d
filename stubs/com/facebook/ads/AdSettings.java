// Stand-in for Facebook Audience Network's AdSettings (ad services are not rebuilt here).
package com.facebook.ads;

public class AdSettings {

    public static void addTestDevice(String deviceHash) {
    }
}
