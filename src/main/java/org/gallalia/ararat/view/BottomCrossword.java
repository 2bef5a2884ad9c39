/*
 * An Android View that also implements View.OnKeyListener. Its three constructors only forward to
 * the matching View constructors.
 */
package org.gallalia.ararat.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;

public class BottomCrossword extends View implements View.OnKeyListener {
    /**
     * Each colour is parsed once from a hex string when the class loads.
     */
    private static final int NORMAL_CELL_FILL_COLOR = Color.parseColor("#ffffff");

    private static final int SELECTED_CELL_FILL_COLOR = Color.parseColor("#ecae44");

    private static final int ANSWER_TEXT_COLOR = Color.parseColor("#0041b7");

    private float mCellSize;
    private Cell mPuzzleCells[];
    private int mPuzzleWidth;

    private RectF mContentRect;
    private RectF mPuzzleRect;

    public BottomCrossword(Context context) {
        super(context);
    }

    public BottomCrossword(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomCrossword(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returning false tells Android that the key event was not consumed, so it is passed on to
     * other handlers.
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        return false;
    }
}
