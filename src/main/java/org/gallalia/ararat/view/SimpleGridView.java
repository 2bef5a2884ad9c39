/*
 * Draws a grid of evenly spaced black lines, one density-independent pixel thick, across the whole
 * view, with mLineCount divisions each way. onSizeChanged stores the view's size, and the two draw
 * methods divide it by mLineCount to get the spacing. Until a size arrives both dimensions are 0,
 * so every line collapses onto the origin.
 */
package org.gallalia.ararat.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

public class SimpleGridView extends View {

    private final int CELL_STROKE_COLOR  = Color.parseColor("#000000");
    Paint mCellStrokePaint;
    float mStrokeWidth;
    float mViewHeight,mViewWidth;
    /**
     * Cells per side; the loops draw count + 1 lines so both edges appear: 12 gives 13 lines.
     */
    float mLineCount = 12;


    public SimpleGridView(Context context) {
        super(context);
        init(context,null);
    }

    public SimpleGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }

    public SimpleGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs);
    }



    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mViewHeight = h;
        mViewWidth = w;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawVerticalLines(canvas);
        drawHorizontalLines(canvas);
    }

    private void init(Context context, AttributeSet attributeSet){
        DisplayMetrics dm = context.getResources().getDisplayMetrics();

        mCellStrokePaint = new Paint();
        mCellStrokePaint.setStyle(Paint.Style.STROKE);
        mCellStrokePaint.setColor(CELL_STROKE_COLOR);
        // Converts 1dp to pixels, e.g. 3px at a display density of 3.0.
        mStrokeWidth     = TypedValue.applyDimension( TypedValue.COMPLEX_UNIT_DIP,1f, dm);
        mCellStrokePaint.setStrokeWidth(mStrokeWidth);
    }

    private void drawVerticalLines(Canvas canvas) {
        // For a width of 600 the step is 50 and lines fall at 0, 50, …, 600, the last on the right
        // edge.
        float step = mViewWidth / mLineCount;
        float offset = 0;
        for (int i = 0; i <= mLineCount; i++) {
            canvas.drawLine(offset, 0, offset, mViewHeight, mCellStrokePaint);
            offset = offset + step;
        }
    }

    private void drawHorizontalLines(Canvas canvas){
        // This works the same way as the vertical lines, using the height for rows.
        float step = mViewHeight / mLineCount;
        float offset = 0;

        for( int i = 0; i <= mLineCount; i++ ){
            canvas.drawLine(0, offset, mViewWidth, offset, mCellStrokePaint);
            offset = offset + step;
        }

    }
}
