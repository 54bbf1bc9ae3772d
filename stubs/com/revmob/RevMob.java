// Stand-in for RevMob's SDK entry class (ad services are not rebuilt here). The viewer declares it
// and calls nothing on it.
package com.revmob;

public class RevMob {
}
