/* Stand-in for RevMob's banner: it shows nothing. */
package com.revmob.ads.banner;

public class RevMobBanner {
}
