/*
 * Configures a TextView with font padding off and, on API 22 and below, a bottom padding taken
 * from a dimension resource. It then shifts drawing by the gap between line height and text size.
 * The one-argument constructor skips init, so views built that way keep font padding.
 */
package org.gallalia.ararat.view;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextView;

import org.gallalia.ararat.R;

public class TextWithoutPadding extends TextView {
    public TextWithoutPadding(Context context) {
        super(context);
    }

    public TextWithoutPadding(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public TextWithoutPadding(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init(){
        setIncludeFontPadding(false);
        if (Build.VERSION.SDK_INT <= 22) {
            setPadding(getPaddingLeft(),
                    getPaddingTop(),
                    getPaddingRight(),
                    getResources().getDimensionPixelSize(R.dimen.answer_list_bottom_padding));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Text size 40 with line height 46 translates the canvas down by 6px; a line height below
        // the text size shifts it up.
        float y = -1 * (getTextSize() - getLineHeight());
        canvas.translate(0, y);
        super.onDraw(canvas);
    }
}
