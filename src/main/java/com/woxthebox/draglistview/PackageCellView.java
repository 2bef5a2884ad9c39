/*
 * Draws a square grid of characters in a custom view: each inner array of the content is one
 * column, columns run left to right and rows top to bottom. initProperties reads colors and stroke
 * width from XML attributes, then init builds the paints from them. onDraw calls renderView, which
 * lays out cells from the measured width and draws each one through renderCell.
 */
package com.woxthebox.draglistview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

public class PackageCellView extends View {
    private static final int CELL_STROKE_WIDTH = 2;
    private static final int NORMAL_CELL_FILL_COLOR = Color.parseColor("#fefad5");
    private static final int EMPTY_CELL_FILL_COLOR = Color.parseColor("#769fb5");
    private static final int TEXT_COLOR = Color.parseColor("#000000");
    private static final int TEXT_COLOR_SOLVED = Color.parseColor("#055682");
    private static final int CELL_STROKE_COLOR = Color.parseColor("#000000");

    private int mTextColorSolved;
    /**
     * Stays null until setContent gets a non-empty grid; renderView draws nothing while it is
     * null.
     */
    private char[][] mContent = null;
    private boolean isSolved;
    private float mViewHeight;
    private float mViewWidth;
    private RectF mCellRect = new RectF();
    private int mCellFillColor;
    private int mCellEmptyColor;
    private int mCellStrokeColor;
    private float mStrokeWidth;
    private Paint mCellFillPaint;
    private Paint mCellEmptyPaint;
    private Paint mCellStrokePaint;
    private TextPaint mTextPaint;
    private int mTextColor;

    /**
     * Constructor from XML.
     */
    public PackageCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initProperties(context, attrs);
        init();
    }

    /**
     * Redefine a view initialization method.
     * (for example, the styles specified in the XML file)
     */
    public PackageCellView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initProperties(context, attrs);
        init();
    }

    /**
     * Set the puzzle as solved
     * @param solved - true if the puzzle is solved
     */
    public void setSolved(boolean solved) {
        // The new color lives only in the paint and shows on the next redraw; this method does not
        // call invalidate.
        isSolved = solved;
        // update the text color for the solved state
        if (mTextPaint != null) {
            mTextPaint.setColor(isSolved ? mTextColorSolved : mTextColor);
        }
    }

    public void setContent(char[][] content) {
        // Null or empty input is ignored and the previous grid is kept.
        if (content == null || content.length == 0) {
            return;
        }
        mContent = content;
        invalidate();
    }

    public char[][] getContent() {
        return mContent;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        renderView(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Width is the only size renderView reads; it stays 0 until the first layout, and
        // renderView skips drawing while it is 0.
        mViewHeight = h;
        mViewWidth = w;
    }

    private void initProperties(Context context, AttributeSet attrs) {
        // With null attrs nothing is set, so every color and the stroke width keep their default
        // of 0.
        if (attrs != null) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.PackageCellView, 0, 0);
            mCellFillColor = attributes.getColor(R.styleable.PackageCellView_normalCellFillColor, NORMAL_CELL_FILL_COLOR);
            mCellEmptyColor = attributes.getColor(R.styleable.PackageCellView_emptyCellFillColor, EMPTY_CELL_FILL_COLOR);
            mTextColor = attributes.getColor(R.styleable.PackageCellView_packageTextColor, TEXT_COLOR);
            mTextColorSolved = TEXT_COLOR_SOLVED;
            mCellStrokeColor = attributes.getColor(R.styleable.PackageCellView_packageStrokeColor, CELL_STROKE_COLOR);
            // The default stroke is 2 dp converted to pixels and truncated to int: at density 2.0
            // it is 4 px.
            mStrokeWidth = attributes.getDimensionPixelSize(R.styleable.PackageCellView_packageStrokeWidth,
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, CELL_STROKE_WIDTH, metrics));
            // Recycling returns the TypedArray to the system; it must not be read after this.
            attributes.recycle();
        }
    }

    private void init() {
        // Reads the colors and width set by initProperties, so it must run after it; later changes
        // to those fields don't reach these paints.
        mCellFillPaint = new Paint();
        mCellFillPaint.setColor(mCellFillColor);
        mCellFillPaint.setStyle(Paint.Style.FILL);
        mCellEmptyPaint = new Paint();
        mCellEmptyPaint.setColor(mCellEmptyColor);
        mCellEmptyPaint.setStyle(Paint.Style.FILL);
        mCellStrokePaint = new Paint();
        mCellStrokePaint.setStyle(Paint.Style.STROKE);
        mCellStrokePaint.setColor(mCellStrokeColor);
        mCellStrokePaint.setStrokeWidth(mStrokeWidth);

        mTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setColor(isSolved ? mTextColorSolved : mTextColor);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
    }

    private void renderView(Canvas canvas) {
        if (mContent == null || mContent.length == 0 || mViewWidth == 0) {
            return;
        }

        // Cell side comes from width and column count only, so cells are square: 300 px wide with
        // 5 columns gives 60 px cells, and the next step sizes the text so the sample glyph is 39
        // px wide.
        final float cellSize = mViewWidth / mContent.length;

        // get normalized text size
        setTextSizeForWidth(mTextPaint, cellSize * 0.65f, "Щ");

        float x1 = 0;
        float y1 = 0;
        float x2 = cellSize;
        float y2 = cellSize;

        // Baseline shift that centres the glyph's vertical extent on the cell centre: with ascent
        // -36 and descent 8 it is (8 + 36) / 2 - 8 = 14, so the text spans centerY - 22 to centerY
        // + 22.
        final float offsetForText = (mTextPaint.descent() - mTextPaint.ascent()) / 2
                - mTextPaint.descent();

        // Outer index is the column (x) and inner is the row (y); each column may have its own
        // length.
        for (int column = 0; column < mContent.length; column++) {
            for (int row = 0; row < mContent[column].length; row++) {

                mCellRect.set(x1, y1, x2, y2);

                renderCell(canvas, mCellRect, mTextPaint, mContent[column][row], offsetForText);

                y1 += cellSize;
                y2 += cellSize;
            }
            // Back to the top row before moving one cell to the right.
            y1 = 0;
            y2 = cellSize;
            x1 += cellSize;
            x2 += cellSize;
        }
    }

    private void renderCell(Canvas canvas, RectF rect, TextPaint textPaint, char sign, float offsetForText) {
        // A '.' marks an empty cell: it gets the empty fill and no text.
        boolean isEmptyCell = (sign == '.');

        canvas.drawRect(rect, isEmptyCell ? mCellEmptyPaint : mCellFillPaint);
        canvas.drawRect(rect, mCellStrokePaint);
        if (!isEmptyCell) {
            canvas.drawText(String.valueOf(sign), rect.centerX(), rect.centerY() + offsetForText, textPaint);
        }
    }

    /**
     * Glyph width scales linearly with text size, so one measurement at 48 gives the ratio: if the
     * glyph is 30 px wide at 48, a desired 39 px gives 48 * 39 / 30 = 62.4.
     */
    private float setTextSizeForWidth(Paint paint, float desiredWidth,
                                      String text) {

        // Pick a reasonably large value for the test. Larger values produce
        // more accurate results, but may cause problems with hardware
        // acceleration.
        final float testTextSize = 48f;
        paint.setTextSize(testTextSize);
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);

        float desiredTextSize = testTextSize * desiredWidth / bounds.width();

        paint.setTextSize(desiredTextSize);
        return desiredTextSize;
    }
}
