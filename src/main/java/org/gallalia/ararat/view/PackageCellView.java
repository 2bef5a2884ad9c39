/*
 * Draws a small grid of letters as a custom view, one square cell per char, with colours and
 * stroke width from layout attributes. setContent stores the grid and requests a redraw,
 * onSizeChanged records the size, and onDraw lays the cells out column by column. The cell size
 * comes only from the view width divided by the number of columns, and each column draws as many
 * rows as its own array holds. A '.' marks a blank cell drawn in the empty colour without text.
 */
package org.gallalia.ararat.view;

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
import android.view.View;

import org.gallalia.ararat.R;

public class PackageCellView extends View {
    // DEFAULT ATTRIBUTE VALUES
    private static final int NORMAL_CELL_FILL_COLOR = Color.parseColor("#fefad5");
    private static final int EMPTY_CELL_FILL_COLOR = Color.parseColor("#769fb5");
    private static final int TEXT_COLOR = Color.parseColor("#000000");
    private static final int CELL_STROKE_COLOR = Color.parseColor("#000000");
    private static final int CELL_STROKE_WIDTH=2;

    /**
     * Indexed [column][row]; null until setContent receives a non-empty grid.
     */
    private char[][] mContent = null;
    private Paint mCellFillPaint;
    private Paint mCellEmptyPaint;
    private Paint mCellStrokePaint;
    private TextPaint mTextPaint;
    private RectF mCellRect = new RectF();

    private int mCellFillColor;
    private int mCellEmptyColor;
    private int mTextColor;
    private int mCellStrokeColor;
    private float mStrokeWidth;


    private float mViewWidth;
    private float mViewHeight;

    public PackageCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // initProperties must run first, because init copies the colour and width fields into the
        // paints.
        initProperties(context,attrs);
        init(context);
    }

    public PackageCellView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initProperties(context,attrs);
        init(context);
    }

    public void setContent(final char[][] content) {
        // A null or empty grid is ignored and the previous one stays drawn.
        if (content == null || content.length == 0)
            return;
        // The array is kept by reference, so later changes to it show on the next redraw.
        mContent = content;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        renderView(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mViewHeight = h;
        mViewWidth = w;
    }

    private void initProperties(Context context, AttributeSet attrs) {
        // Without attributes the colour fields and stroke width keep their zero defaults.
        if (attrs != null) {
            final TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.PackageCellView, 0, 0);

            //Read the values from xml file
            mCellFillColor = attributes.getColor(R.styleable.PackageCellView_normalCellFillColor, NORMAL_CELL_FILL_COLOR);
            mCellEmptyColor = attributes.getColor(R.styleable.PackageCellView_emptyCellFillColor, EMPTY_CELL_FILL_COLOR);
            mTextColor = attributes.getColor(R.styleable.PackageCellView_packageTextColor, TEXT_COLOR);
            mCellStrokeColor = attributes.getColor(R.styleable.PackageCellView_packageStrokeColor, CELL_STROKE_COLOR);
            // The fallback of 2 is used as pixels; a dimension set in XML is converted to whole
            // pixels.
            mStrokeWidth = attributes.getDimensionPixelSize(R.styleable.PackageCellView_packageStrokeWidth,CELL_STROKE_WIDTH);

            attributes.recycle();
        }
    }

    private void init(Context context) {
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
        mTextPaint.setColor(mTextColor);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
    }

    private void renderView(Canvas canvas) {
        // Nothing is drawn before a size change has reported a width, or while no grid is set.
        if (mContent == null || mContent.length == 0 || mViewWidth == 0)
            return;

        // A width of 300 with 6 columns gives 50-pixel cells; rows reuse this size, so the view
        // height does not affect the layout.
        final float cellSize = mViewWidth / mContent.length;
        // Text is sized so the wide glyph Щ takes the fraction ANSWERSIZE_PARECENT_BY_CELL of a
        // cell's width.
        setTextSizeForWidth(mTextPaint, CrosswordView.ANSWERSIZE_PARECENT_BY_CELL * cellSize, "Щ");
        // Shifting the baseline by half the text height minus the descent centres the glyph box:
        // with ascent -30 and descent 10 the offset is 10, so the text spans 20 above and below
        // the cell centre.
        float textVerticalOffset = (mTextPaint.descent() - mTextPaint.ascent()) / 2 - mTextPaint.descent();

        float left = 0;
        float right = cellSize;
        // left and right advance one cell per column, while top and bottom restart at each column.
        for (int column = 0; column < mContent.length; left += cellSize, right += cellSize, column++) {
            float top = 0;
            float bottom = cellSize;

            for (int row = 0; row < mContent[column].length; top += cellSize, bottom += cellSize, row++) {

                mCellRect.set(left, top, right, bottom);
                renderCell(canvas, mCellRect, mTextPaint, mContent[column][row], textVerticalOffset);
            }
        }
    }

    private void renderCell(Canvas canvas, RectF rect, TextPaint textPaint, char value, float textVerticalOffset) {
        final boolean isEmptyCell = (value == '.');

        canvas.drawRect(rect, isEmptyCell ? mCellEmptyPaint : mCellFillPaint);
        // The fill is drawn first so the outline sits on top of it.
        canvas.drawRect(rect, mCellStrokePaint);

        if (!isEmptyCell) {
            final float x = rect.centerX();
            final float y = rect.centerY();
            canvas.drawText(String.valueOf(value), x, y + textVerticalOffset, textPaint);
        }
    }

    /**
     * Measures at size 48 and scales linearly: if Щ is 40 wide at 48 and 30 is wanted, the size
     * becomes 30 * 48 / 40 = 36.
     */
    private float setTextSizeForWidth(Paint paint, float desiredWidth,
                                      String text) {

        // Pick a reasonably large value for testing. Final text size might be larger of smaller.
        final float testTextSize = 48f;
        paint.setTextSize(testTextSize);
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);

        // Calculate desired size
        float desiredTextSize = desiredWidth * testTextSize / bounds.width();

        // Set text size to desired size
        paint.setTextSize(desiredTextSize);
        return desiredTextSize;
    }
}
