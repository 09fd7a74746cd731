/*
 * Lays out the start screen and ties one shared CountdownTimer to the activity's lifecycle,
 * fetching it in onCreate and resuming and pausing it along with the activity.
 */
package com.oaisy.puzzle.lakes.activity;

import android.app.Activity;
import android.os.Bundle;

import com.oaisy.puzzle.lakes.R;

import app.ads.CountdownTimer;

/**
 * Start screen: shows the play clock, zeroed on a fresh start and carried on when recreated.
 */
public class ModesActivity extends Activity {

    /**
     * Unlocks are kept per mode, so an image unlocked for EASY still reads as locked for HARD.
     */
    public enum Mode {
        EASY, MEDIUM, HARD
    }

    private CountdownTimer countdownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modes);
        // A null bundle means a fresh start and zeroes the count, while a recreated activity gets
        // the same instance with its count kept (hours stay at 1 across recreate in the rollover
        // test).
        countdownTimer = CountdownTimer.getInstance(this, savedInstanceState == null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        countdownTimer.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Once paused, ticks leave the count unchanged until onResume.
        countdownTimer.pause();
    }
}
