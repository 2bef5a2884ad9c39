/*
 * Renders two puzzle views into bitmaps or a recording canvas and checks the output. draw()
 * measures and lays out a view at an exact square size and paints it into an ARGB bitmap, and
 * count() scans every pixel for an exact colour. The cell-view test sets its colours through an
 * attribute set and samples pixels. The grid test captures drawLine calls to check how many lines
 * there are and how far apart. NATIVE graphics mode makes the bitmaps hold real rendered pixels.
 */
package com.woxthebox.draglistview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.gallalia.ararat.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DragPuzzleViewsTest {
    /**
     * The letters take this colour only after setSolved(true).
     */
    private static final int SOLVED_TEXT = Color.parseColor("#055682");

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private static Bitmap draw(View view, int size) {
        // EXACTLY specs force the size, so the 2 by 2 content below gets 100 px cells in 200 px.
        view.measure(View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, size, size);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static int count(Bitmap bitmap, int color) {
        int n = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                // The match is exact ARGB, so blended edge pixels of a letter are not counted.
                if (bitmap.getPixel(x, y) == color) n++;
            }
        }
        return n;
    }

    @Test
    public void packageCellViewDrawsLettersInXmlColoursAndSolvedColour() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.normalCellFillColor, "#ffff00")
                .addAttribute(R.attr.emptyCellFillColor, "#0000ff")
                .addAttribute(R.attr.packageTextColor, "#ff0000")
                .addAttribute(R.attr.packageStrokeColor, "#00ff00")
                .addAttribute(R.attr.packageStrokeWidth, "2px")
                .build();
        PackageCellView view = new PackageCellView(activity, attrs);
        // Each inner array is one column: column 0 holds 'A' over an empty cell.
        view.setContent(new char[][]{{'A', '.'}, {'B', 'C'}});

        Bitmap bitmap = draw(view, 200);
        assertEquals(Color.YELLOW, bitmap.getPixel(10, 10));
        // (50, 150) falls in column 0, row 1, the '.' cell, which takes the empty fill. (150, 190)
        // is inside 'C', and x = 100 lies on the boundary between the columns, where the green
        // stroke is drawn.
        assertEquals(Color.BLUE, bitmap.getPixel(50, 150));
        assertEquals(Color.YELLOW, bitmap.getPixel(150, 190));
        assertEquals(Color.GREEN, bitmap.getPixel(100, 50));
        // More than 100 red pixels shows that the letters were drawn in the text colour.
        assertTrue(count(bitmap, Color.RED) > 100);
        assertEquals(0, count(bitmap, SOLVED_TEXT));

        view.setSolved(true);
        bitmap = draw(view, 200);
        // Once solved, the letters switch entirely to the solved colour and no red remains.
        assertEquals(0, count(bitmap, Color.RED));
        assertTrue(count(bitmap, SOLVED_TEXT) > 100);
    }

    /** Records each line drawn. */
    static class LineCanvas extends Canvas {
        final List<float[]> lines = new ArrayList<>();

        @Override
        public void drawLine(float startX, float startY, float stopX, float stopY, android.graphics.Paint paint) {
            lines.add(new float[]{startX, startY, stopX, stopY});
        }
    }

    @Test
    public void simpleGridViewDrawsCountPlusOneLinesOnEachAxis() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.gridLinesCount, "4")
                .build();
        SimpleGridView view = new SimpleGridView(activity, attrs);
        // layout alone, without measure, sets the 100 by 200 bounds that the line spacing comes
        // from.
        view.layout(0, 0, 100, 200);
        LineCanvas canvas = new LineCanvas();
        view.draw(canvas);
        // A count of 4 gives five lines per axis, ten in all.
        assertEquals(10, canvas.lines.size());
        // The five vertical lines step 25 px across the width, the five horizontal 50 px down.
        assertEquals(75f, canvas.lines.get(3)[0], 0.01f);
        assertEquals(200f, canvas.lines.get(3)[3], 0.01f);
        assertEquals(150f, canvas.lines.get(8)[1], 0.01f);

        LineCanvas none = new LineCanvas();
        // Without gridLinesCount the view draws no lines.
        new SimpleGridView(activity, Robolectric.buildAttributeSet().build()).draw(none);
        assertEquals(0, none.lines.size());
    }
}
