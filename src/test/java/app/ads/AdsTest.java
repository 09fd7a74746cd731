/*
 * Checks the ad helpers against Robolectric's application context: the request AdManager builds
 * for each consent status, the separate forty-second waits for interstitial and banner ads, and
 * which images ImageUnlocker treats as locked and how unlocking is kept per mode.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;

import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.oaisy.puzzle.lakes.activity.ModesActivity.Mode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final AdManager ads = AdManager.getInstance();

    @Test
    public void adRequestAsksForNonPersonalizedAdsOnlyWithoutConsent() {
        // Without consent the request must carry npa "1" in the AdMob extras, be tagged as not
        // child-directed and not marked as designed for families.
        ads.consentStatus = ConsentStatus.NON_PERSONALIZED;
        AdRequest request = ads.createAdRequest(context);
        assertEquals("[TEST_DEVICE_ID]", request.testDevices.toString());
        assertEquals(false, request.childDirected);
        Bundle extras = request.networkExtras.get(AdMobAdapter.class);
        assertFalse(extras.getBoolean("is_designed_for_families", true));
        assertEquals("1", extras.getString("npa"));

        // With consent the extras are still attached, but npa is left out entirely, so getString
        // returns null.
        ads.consentStatus = ConsentStatus.PERSONALIZED;
        assertNull(ads.createAdRequest(context).networkExtras.get(AdMobAdapter.class).getString("npa"));
    }

    @Test
    public void adsWaitFortySecondsEach() {
        // Before any start time is set, both ads count as due.
        assertTrue(ads.isInterstitialTimeUp());
        assertTrue(ads.isBannerTimeUp());
        long now = System.currentTimeMillis();
        ads.setInterstitialStartTime(now);
        // Setting the interstitial start leaves the banner due, so the two clocks are independent.
        assertFalse(ads.isInterstitialTimeUp());
        assertTrue(ads.isBannerTimeUp());
        // Exactly 40000 ms ago counts as up, while 39000 ms ago for the banner does not, so the
        // wait is at least forty seconds.
        ads.setInterstitialStartTime(now - 40000);
        assertTrue(ads.isInterstitialTimeUp());
        ads.setBannerStartTime(now - 39000);
        assertFalse(ads.isBannerTimeUp());
    }

    @Test
    public void everyFourthImageStartsLockedUntilUnlockedForItsMode() {
        for (int image = 0; image <= 8; image++) {
            // For 0 to 8 only 0, 4 and 8 fail image % 4 != 0, so those three start locked.
            assertEquals(image % 4 != 0, ImageUnlocker.isUnlocked(context, image, Mode.EASY));
        }
        ImageUnlocker.unlock(context, 4, Mode.EASY);
        assertTrue(ImageUnlocker.isUnlocked(context, 4, Mode.EASY));
        assertFalse(ImageUnlocker.isUnlocked(context, 4, Mode.HARD));
        // The unlock is persisted to a shared-preferences file that the test finds as
        // shared_prefs/null.xml.
        assertTrue(new File(context.getDataDir(), "shared_prefs/null.xml").exists());
    }
}
