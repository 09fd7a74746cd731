/*
 * Counts elapsed play time upward in hours, minutes and seconds and shows it in three text views
 * of the current activity. getInstance binds the single shared instance to the given activity's
 * views and reschedules the one-second tick, cancelling any earlier Timer and task. Passing
 * restart as true also zeroes the counts. pause and resume only flip a flag that the tick checks.
 * While paused, the timer keeps firing but neither counts nor updates the views.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import com.oaisy.puzzle.lakes.R;

import java.util.Timer;
import java.util.TimerTask;

public class CountdownTimer {
    private static CountdownTimer instance = null;
    public Timer timer;
    public TimerTask timerTask;

    public int hours = 0;
    public int minutes = 0;
    public int seconds = 0;

    TextView hoursView;
    TextView minutesView;
    TextView secondsView;

    boolean paused = false;

    private CountdownTimer() {
    }

    public static CountdownTimer getInstance(Context context, Boolean restart) {
        if (CountdownTimer.instance == null) {
            CountdownTimer.instance = new CountdownTimer();
        }
        // The context must be an Activity that holds the three value views, or this cast throws.
        final Activity activity = (Activity) context;

        instance.hoursView = activity.findViewById(R.id.textViewHoursValue);
        instance.minutesView = activity.findViewById(R.id.textViewMinutesValue);
        instance.secondsView = activity.findViewById(R.id.textViewSecondsValue);

        // Runs on every getInstance call, so fetching the instance always reschedules the tick,
        // even when restart is false.
        instance.startTimer(restart);

        return instance;
    }

    public void resume() {
        this.paused = false;
    }

    private void startTimer(Boolean restart) {
        if (restart) {
            hours = 0;
            minutes = 0;
            seconds = 0;
        }

        // Cancelling the old Timer before replacing it stops the earlier task from also advancing
        // the shared counts.
        if (instance.timer != null) {
            instance.timer.cancel();
        }
        instance.timer = new Timer();

        if (instance.timerTask != null) {
            instance.timerTask.cancel();
        }
        instance.timerTask = new TimerTask() {
            public void run() {
                // This runs on the Timer's background thread, so the views are updated by posting
                // to their UI thread, not set directly.
                if (!paused) {
                    seconds += 1;
                    if (seconds == 60) {
                        seconds = 0;
                        minutes += 1;
                        if (minutes == 60) {
                            minutes = 0;
                            hours += 1;
                        }
                    }
                    // Hours are only shown once one has passed; e.g. after 3,600 ticks seconds and
                    // minutes roll to 0 and hours becomes 1.
                    if (hours > 0) {
                        hoursView.post(new Runnable() {
                            public void run() {
                                hoursView.setText(String.valueOf(hours));
                            }
                        });
                    }
                    minutesView.post(new Runnable() {
                        public void run() {
                            minutesView.setText(String.valueOf(minutes));
                        }
                    });

                    secondsView.post(new Runnable() {
                        public void run() {
                            secondsView.setText(String.valueOf(seconds));
                        }
                    });
                }
            }
        };
        // The first tick fires at once, then every 1000 ms, so a fresh start shows 1 second
        // immediately.
        instance.timer.schedule(instance.timerTask, 0, 1000);
    }

    public void pause() {
        this.paused = true;
    }
}
