// Stand-in for the ad SDK, which no registry here serves: a bare type.
package com.google.android.gms.ads;

public class InterstitialAd {
}
