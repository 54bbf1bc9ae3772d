// Stand-in for RevMob's fullscreen ad (ad services are not rebuilt here). The viewer declares it
// and calls nothing on it.
package com.revmob.ads.interstitial;

public class RevMobFullscreen {
}
