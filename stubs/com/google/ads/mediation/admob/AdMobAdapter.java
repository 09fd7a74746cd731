// Stand-in for the ad SDK, which no registry here serves: a bare type.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
