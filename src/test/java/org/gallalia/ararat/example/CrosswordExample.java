/*
 * Runs the example activity end to end under Robolectric with native graphics. The crossword view
 * is laid out at 480 by 480, tapped once, given three letters, and finally drawn into a bitmap
 * that is saved as a PNG. After each input step the main looper is idled, so posted work finishes
 * before the next step reads or draws the view.
 */
package org.gallalia.ararat.example;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.io.FileOutputStream;

import org.gallalia.ararat.view.CrosswordView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Starts the crossword example, taps a cell, enters a few letters and writes target/crossword.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CrosswordExample {
    @Test
    public void tapAndEnterLetters() throws Exception {
        // Makes AsyncTasks run at once on the calling thread, so background work has finished by
        // the time the looper is idled.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        CrosswordExampleActivity activity = Robolectric.buildActivity(CrosswordExampleActivity.class).setup().get();
        CrosswordView view = activity.crosswordView;
        // No window lays the view out, so measure and layout are called by hand; width and height
        // are 0 until then, and the tap point and bitmap size derive from them.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 480);
        shadowOf(Looper.getMainLooper()).idle();
        // Sends android.util.Log output from the view to standard output while the test runs.
        ShadowLog.stream = System.out;

        // Tap the middle of the top-left cell, then type the across word.
        long now = SystemClock.uptimeMillis();
        // With three columns across 480 px, each column is 160 px wide, so 480 / 6 = 80 is the
        // middle of the first column; the same holds for rows.
        float x = view.getWidth() / 6f;
        float y = view.getHeight() / 6f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // An UP at the same point 50 ms after the DOWN makes a short tap rather than a long press
        // or a drag.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        for (String letter : new String[]{"C", "A", "T"})
            view.inputLetter(letter);
        shadowOf(Looper.getMainLooper()).idle();

        // The bitmap takes the laid-out size, 480 by 480.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The target directory must already exist, or FileOutputStream throws
        // FileNotFoundException.
        try (FileOutputStream out = new FileOutputStream("target/crossword.png")) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("wrote target/crossword.png");
    }
}
