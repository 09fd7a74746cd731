/*
 * Holds shared ad state in one lazily created instance: the user's consent status, the
 * interstitial and rewarded ad objects, and separate start times for interstitial and banner ads.
 * Callers record a start time with a setter and later ask whether 40 seconds have passed. That
 * check can decide when the next ad is shown. createAdRequest builds each ad request and marks it
 * non-personalized when the stored consent status calls for that.
 */
package app.ads;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.oaisy.puzzle.lakes.R;

public class AdManager {

    /**
     * Created on the first getInstance call; the private constructor keeps this the only instance.
     */
    private static AdManager instance = null;
    public String privacyPolicyUrl = "http://developer.example/privacy_policy";
    public ConsentStatus consentStatus;
    public static InterstitialAd interstitialAd;
    public static RewardedVideoAd rewardedVideoAd;

    public boolean adsAllowed;
    /**
     * -1 means no start time has been recorded yet; the elapsed fields only keep the last computed
     * value.
     */
    private long interstitialStartTime = -1;
    private long interstitialSecondsElapsed = -1;
    private long bannerStartTime = -1;
    private long bannerSecondsElapsed = -1;

    private AdManager() {
    }

    public static AdManager getInstance() {
        if (AdManager.instance == null) {
            AdManager.instance = new AdManager();
        }

        return instance;
    }

    public void setInterstitialStartTime(long startTime) {
        interstitialStartTime = startTime;
    }

    // True once at least 40 seconds have passed since the start time
    public Boolean isInterstitialTimeUp() {
        // While the start time is still -1, this measures from the epoch, so the check passes.
        interstitialSecondsElapsed = (System.currentTimeMillis() - interstitialStartTime) / 1000;
        Log.d("Puzzle", "Interstitial Time Left: " + interstitialSecondsElapsed);
        return interstitialSecondsElapsed >= 40;
    }

    public boolean isBannerTimeUp() {
        // Same 40-second rule as the interstitial check, but against its own start time; e.g.
        // start 1,000,000 ms, now 1,041,500 ms gives 41 seconds, so it returns true.
        bannerSecondsElapsed = (System.currentTimeMillis() - bannerStartTime) / 1000;
        Log.d("Puzzle", "Banner Time Left: " + bannerSecondsElapsed);
        return bannerSecondsElapsed >= 40;
    }

    public void setBannerStartTime(long startTime) {
        bannerStartTime = startTime;
    }

    public AdRequest createAdRequest(Context context) {
        Bundle extras = new Bundle();
        extras.putBoolean("is_designed_for_families", false);
        // Request non-personalized ads when the user has not consented
        if (getInstance().consentStatus == ConsentStatus.NON_PERSONALIZED)
            extras.putString("npa", "1");

        // The test device id is read from string resources on every call, so the context must be
        // non-null; the extras bundle is tied to the AdMob adapter so its keys reach that network.
        return new AdRequest.Builder()
                .addTestDevice(context.getResources().getString(R.string.test_device))
                .tagForChildDirectedTreatment(false)
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build();
    }

}
