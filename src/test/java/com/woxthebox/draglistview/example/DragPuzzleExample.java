/*
 * Starts the drag-puzzle example activity, makes it visible, draws its whole decor view into a
 * bitmap of the window's size and saves it as a PNG. visible() attaches and lays out the decor
 * view, so it has nonzero width and height, which createBitmap requires.
 */
package com.woxthebox.draglistview.example;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Starts the drag-puzzle example and writes a picture of its screen to target/drag-puzzle.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DragPuzzleExample {
    @Test
    public void showPackages() throws Exception {
        DragPuzzleExampleActivity activity = Robolectric.buildActivity(DragPuzzleExampleActivity.class).setup().visible().get();
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory, and try-with-resources closes
        // the stream even if compress throws.
        try (FileOutputStream out = new FileOutputStream("target/drag-puzzle.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("wrote target/drag-puzzle.png (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
    }
}
