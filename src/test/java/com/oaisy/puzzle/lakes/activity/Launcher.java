/*
 * Starts the app the way a home screen would, by resolving the launcher activity from the
 * manifest, and prints the clock once a second for four seconds. start() is reused by
 * ModesActivityTest.
 */
package com.oaisy.puzzle.lakes.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Not a test: starts the app in Robolectric as a phone's launcher would and prints its clock. */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    @Test
    public void launch() throws Exception {
        Activity activity = start();
        for (int i = 0; i < 4; i++) {
            Thread.sleep(1000);
            // The clock's text updates are posted to the main looper, so it must be idled after
            // each real one-second sleep or the printed value would never change.
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println(activity.getLocalClassName() + " clock (h min s): " + ModesActivityTest.clock(activity));
        }
    }

    /** Resolves the manifest's launcher activity and starts it. */
    static Activity start() throws ClassNotFoundException {
        Context app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // The intent is limited to the app's own package so only its launcher activity resolves,
        // and activityInfo.name is the fully qualified class name that Class.forName needs.
        String name = app.getPackageManager().resolveActivity(main, 0).activityInfo.name;
        // setup() drives the activity through create, start and resume, so its timer is already
        // running when this returns.
        return Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), main).setup().get();
    }
}
