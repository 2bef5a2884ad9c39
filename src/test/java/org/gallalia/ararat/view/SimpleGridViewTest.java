package org.gallalia.ararat.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SimpleGridViewTest {
    @Test
    public void drawsTwelveCellGridOverWholeView() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SimpleGridView view = new SimpleGridView(activity, Robolectric.buildAttributeSet().build());
        view.layout(0, 0, 120, 240);
        List<float[]> lines = new ArrayList<>();
        view.draw(new Canvas() {
            @Override
            public void drawLine(float startX, float startY, float stopX, float stopY, Paint paint) {
                lines.add(new float[]{startX, startY, stopX, stopY});
            }
        });
        assertEquals(26, lines.size());
        // Vertical lines span the height, 10 px apart; horizontal ones span the width, 20 px apart.
        assertEquals(120f, lines.get(12)[0], 0.01f);
        assertEquals(240f, lines.get(12)[3], 0.01f);
        assertEquals(240f, lines.get(25)[1], 0.01f);
        assertEquals(120f, lines.get(25)[2], 0.01f);
    }
}
