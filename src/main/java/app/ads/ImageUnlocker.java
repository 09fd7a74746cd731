/*
 * Decides per mode whether a puzzle image is locked and records unlocks as keys in private shared
 * preferences.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

import com.oaisy.puzzle.lakes.activity.ModesActivity;

public class ImageUnlocker {
    /**
     * With 4, indices 0, 4, 8 and so on start locked; e.g. index 6 gives 6 % 4 = 2, so it is open
     * without any stored key.
     */
    private static int lockInterval = 4;

    // Only every lockInterval-th image starts locked
    public static boolean isUnlocked(Context context, int imageIndex, ModesActivity.Mode mode) {
        // Both methods must build the same key, since only its presence is checked, not its value.
        SharedPreferences prefs = context.getSharedPreferences("null", Context.MODE_PRIVATE);

        return prefs.contains("Imgv2" + imageIndex + "mode" + mode.toString() + ": Unlocked") || imageIndex % lockInterval != 0;
    }

    public static void unlock(Context context, int imageIndex, ModesActivity.Mode mode) {
        String tag = "Imgv2" + imageIndex + "mode" + mode.toString() + ": Unlocked";
        SharedPreferences prefs = context.getSharedPreferences("null", Context.MODE_PRIVATE);

        if (!prefs.contains(tag)) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean(tag, true);
            // commit writes synchronously before returning.
            editor.commit();
        }
    }
}
