/*
 * Tests the start screen's clock on Robolectric activities: that the launcher opens ModesActivity
 * with the clock counting, that paused ticks are ignored, and how minutes roll into hours and a
 * fresh start resets the count. Most tests cancel the real timer and call its task by hand, so
 * each tick happens exactly when the test chooses.
 */
package com.oaisy.puzzle.lakes.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.oaisy.puzzle.lakes.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Timer;
import java.util.TimerTask;

import app.ads.CountdownTimer;

@RunWith(RobolectricTestRunner.class)
public class ModesActivityTest {

    @Test
    public void launcherShowsTheClockCounting() throws Exception {
        Activity activity = Launcher.start();
        assertEquals(ModesActivity.class, activity.getClass());
        // Polls for up to 300 × 10 ms, about three seconds, idling the looper so the first real
        // tick can reach the views.
        for (int i = 0; i < 300 && clock(activity).equals("0 0 0"); i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        // The first visible change must be a seconds value of 1 to 5 with hours and minutes still
        // 0.
        assertTrue(clock(activity), clock(activity).matches("0 0 [1-5]"));
    }

    @Test
    public void ticksLeaveTheCountWhilePaused() throws Exception {
        ActivityController<ModesActivity> controller = Robolectric.buildActivity(ModesActivity.class).setup();
        CountdownTimer timer = stopped(controller.get());
        controller.pause();
        timer.timerTask.run();
        assertEquals(1, timer.seconds);
        controller.resume();
        timer.timerTask.run();
        assertEquals(2, timer.seconds);
    }

    @Test
    public void clockRollsOverAndRestarts() throws Exception {
        ActivityController<ModesActivity> controller = Robolectric.buildActivity(ModesActivity.class).setup();
        Activity activity = controller.get();
        CountdownTimer timer = stopped(activity);
        ((TextView) activity.findViewById(R.id.textViewHoursValue)).setText("-");
        timer.minutes = 59;
        timer.seconds = 58;
        timer.timerTask.run();
        shadowOf(getMainLooper()).idle();
        assertEquals("- 59 59", clock(activity));
        timer.timerTask.run();
        shadowOf(getMainLooper()).idle();
        assertEquals("1 0 0", clock(activity));

        // Recreating passes a saved bundle, so the same timer instance keeps hours at 1.
        controller.recreate();
        assertEquals(1, timer.hours);
        Timer running = timer.timer;
        // A second activity built without a bundle zeroes the shared timer and cancels its old
        // Timer, so scheduling on it afterwards throws IllegalStateException.
        Robolectric.buildActivity(ModesActivity.class).setup();
        assertEquals(0, timer.hours);
        assertThrows(IllegalStateException.class, () -> running.schedule(new TimerTask() {
            public void run() {
            }
        }, 0));
    }

    /** Zeroes the clock, waits for its first tick and stops its timer: the test ticks. */
    private static CountdownTimer stopped(Activity activity) throws InterruptedException {
        CountdownTimer timer = CountdownTimer.getInstance(activity, true);
        // Waits up to about three seconds for the first real tick, so later counts start from
        // seconds at 1.
        for (int i = 0; i < 3000 && timer.seconds == 0; i++) {
            Thread.sleep(1);
        }
        // Cancelling stops background ticks from racing with the test's manual timerTask.run()
        // calls.
        timer.timer.cancel();
        return timer;
    }

    static String clock(Activity activity) {
        String text = "";
        // Each value is prefixed by a space and the result is trimmed, giving for example "0 0 1".
        for (int id : new int[]{R.id.textViewHoursValue, R.id.textViewMinutesValue, R.id.textViewSecondsValue}) {
            text += " " + ((TextView) activity.findViewById(id)).getText();
        }
        return text.trim();
    }
}
