/*
 * Plain holder pairing a puzzle image with its index and mode.
 */
package app.model;

import android.graphics.Bitmap;

import com.oaisy.puzzle.lakes.activity.ModesActivity;

public class PuzzleTile {
    public int index;
    public Bitmap image;
    public ModesActivity.Mode mode;
}
