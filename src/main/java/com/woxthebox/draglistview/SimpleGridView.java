package com.woxthebox.draglistview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

/**
 * Draws an evenly spaced grid of lines over the whole view. The line count is the number of cells
 * along each side.
 */
public class SimpleGridView extends View {
    private static final int CELL_STROKE_WIDTH = 1;
    private final int CELL_STROKE_COLOR = Color.parseColor("#000000");
    float mViewHeight;
    float mViewWidth;
    float mLineCount;
    Paint mCellStrokePaint;
    int mCellStrokeColor;
    float mStrokeWidth;

    /**
     * Constructor from code.
     *
     * @param lineCounts Grid line counts
     */
    public SimpleGridView(Context context, int lineCounts) {
        super(context);
        // The count is set before initProperties, which leaves it untouched when attrs is null.
        mLineCount = lineCounts;
        initProperties(context, null);
        init();
    }

    /**
     * Constructor from XML.
     */
    public SimpleGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initProperties(context, attrs);
        init();
    }

    /**
     * Redefine a view initialization method.
     * (for example, the styles specified in the XML file)
     */
    public SimpleGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initProperties(context, attrs);
        init();
    }

    /**
     * Set a stroke width
     * @param width in pixels
     */
    public void setStrokeWidth(float width) {
        mStrokeWidth = width;
        if (mCellStrokePaint != null) {
            mCellStrokePaint.setStrokeWidth(mStrokeWidth);
        }
    }

    /**
     * Set a new number of grid lines.
     * @param lineCount new grid lines count.
     */
    public void setLineCounts(int lineCount) {
        mLineCount = lineCount;
        invalidate();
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
        // A count of zero draws nothing and also avoids dividing by zero when the step is
        // computed. The XML default is 0.
        if (mLineCount > 0) {
            drawVerticalLines(canvas);
            drawHorizontalLines(canvas);
        }
    }

    /**
     * Определение нужных параметров из переданных в конструктор
     */
    private void initProperties(Context context, AttributeSet attrs) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        if (attrs != null) {
            TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.SimpleGridView, 0, 0);
            mCellStrokeColor = attributes.getColor(R.styleable.SimpleGridView_gridStrokeColor, CELL_STROKE_COLOR);
            mStrokeWidth = attributes.getDimensionPixelSize(R.styleable.SimpleGridView_gridStrokeWidth,
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, CELL_STROKE_WIDTH, metrics));
            // If the attribute is absent the count is 0, so no grid is drawn until setLineCounts
            // is called.
            mLineCount = attributes.getInteger(R.styleable.SimpleGridView_gridLinesCount, 0);
            attributes.recycle();
        }
        else {
            mStrokeWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, CELL_STROKE_WIDTH, metrics);
            mCellStrokeColor = CELL_STROKE_COLOR;
        }
    }

    /**
     * Определение нужных параметров
     */
    private void init() {
        mCellStrokePaint = new Paint();
        mCellStrokePaint.setStyle(Paint.Style.STROKE);
        mCellStrokePaint.setColor(mCellStrokeColor);
        mCellStrokePaint.setStrokeWidth(mStrokeWidth);
    }


    /**
     * Draw the grid lines that run top to bottom, spaced across the width
     */
    private void drawVerticalLines(Canvas canvas) {
        // The loop draws count + 1 lines so that both edges are included. For example, a count of
        // 3 and a width of 300 give x = 0, 100, 200 and 300.
        float step = mViewWidth / mLineCount;
        for (
                float x = 0, i = 0;
                i <= mLineCount;
                x += step, i++
        ) {
            canvas.drawLine(x, 0, x, mViewHeight, mCellStrokePaint);
        }
    }

    /**
     * Draw the grid lines that run left to right, spaced across the height
     */
    private void drawHorizontalLines(Canvas canvas) {
        // This uses the same count + 1 scheme as the vertical lines, spaced by height, so cells
        // are square only when the view itself is square.
        float step = mViewHeight / mLineCount;
        for (
                float y = 0, i = 0;
                i <= mLineCount;
                y += step, i++
        ) {
            canvas.drawLine(0, y, mViewWidth, y, mCellStrokePaint);
        }
    }
}
