/*
 * Robolectric tests for three library views. The grid view draws into a Canvas subclass that
 * records each drawLine call instead of drawing. The package cell view draws into a real bitmap
 * under native graphics, and the test checks pixel colours. The padding-free text view is checked
 * for its font padding flag.
 */
package org.gallalia.ararat.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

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
public class LibraryViewsTest {
    /**
     * JUnit makes a new test instance for each method, so each test gets a fresh activity that
     * setup() takes through create, start and resume.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void drawsTwelveCellGridOverWholeView() {
        SimpleGridView view = new SimpleGridView(activity);
        view.layout(0, 0, 100, 240);
        List<float[]> lines = new ArrayList<>();
        view.draw(new Canvas() {
            @Override
            public void drawLine(float startX, float startY, float stopX, float stopY, Paint paint) {
                lines.add(new float[]{startX, startY, stopX, stopY, paint.getStrokeWidth()});
            }
        });
        // Twelve columns and twelve rows each need thirteen boundary lines, so 13 + 13 = 26, and
        // the vertical lines are expected to come first.
        assertEquals(26, lines.size());
        assertEquals(1f, lines.get(0)[4], 0.01f);
        // Vertical lines span the height, 100/12 px apart; horizontal ones span the width, 20 px apart.
        assertEquals(100f, lines.get(12)[0], 0.01f);
        // Index 12 is the last vertical line, at x = 12 × 100/12 = 100, and it runs down to the
        // bottom edge at 240.
        assertEquals(240f, lines.get(12)[3], 0.01f);
        assertEquals(240f, lines.get(25)[1], 0.01f);
        assertEquals(100f, lines.get(25)[2], 0.01f);
    }

    @Test
    public void packageCellViewDrawsGridOfLettersAndEmptyCells() {
        PackageCellView view = new PackageCellView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.normalCellFillColor, "#ffff00")
                .addAttribute(R.attr.emptyCellFillColor, "#0000ff")
                .addAttribute(R.attr.packageTextColor, "#ff0000")
                .addAttribute(R.attr.packageStrokeColor, "#00ff00")
                .build());
        // Each inner array is one column: column 0 holds 'A' over an empty cell.
        view.setContent(new char[][]{{'A', '.'}, {'B', 'C'}});
        // Two columns of two cells in 200 × 200 px make each cell 100 px square. So (10,10) lies
        // inside 'A', (50,150) lies inside the empty cell below it, and (100,50) lies on the line
        // between the columns.
        view.layout(0, 0, 200, 200);
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        assertEquals(Color.YELLOW, bitmap.getPixel(10, 10));
        assertEquals(Color.BLUE, bitmap.getPixel(50, 150));
        assertEquals(Color.GREEN, bitmap.getPixel(100, 50));
        int red = 0;
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) {
                if (bitmap.getPixel(x, y) == Color.RED) red++;
            }
        }
        // Letter pixels are counted rather than located, so the check holds wherever the text sits
        // inside its cell.
        assertTrue(red > 100);
    }

    @Test
    public void textWithoutPaddingDropsFontPadding() {
        assertFalse(new TextWithoutPadding(activity, Robolectric.buildAttributeSet().build()).getIncludeFontPadding());
    }
}
