package peldelio.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.List;

import peldelio.library.model.ItemType;

/**
 * The wheel widget: a PielView under a fixed pointer at the top. A spin starts on the host's
 * startRotate() or a tap on the wheel, and only when the listener allows it.
 */
public class LuckyWheelView extends FrameLayout {

    /**
     * Host callbacks. ChekcIfCanStartRotating gates every spin, ChangeValueBeforeRotate names the
     * item type the wheel must land on, and LuckyRoundItemSelected gets the slice index and the
     * degrees past its leading edge.
     */
    public interface LuckyRoundItemSelectedListener {
        boolean ChekcIfCanStartRotating();

        void LuckyRoundItemSelected(int luckyItem, int randomValue);

        ItemType ChangeValueBeforeRotate();
    }

    private final PielView mPielView;
    private final Paint mPointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPointer = new Path();
    private LuckyRoundItemSelectedListener mListener;

    public LuckyWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPointerPaint.setColor(Color.DKGRAY);
        mPielView = new PielView(context);
        addView(mPielView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // A tap goes through startRotate, so it passes the same running, listener and permission
        // checks as a spin started by the host.
        mPielView.setOnClickListener(v -> startRotate());
        mPielView.setPieRotateListener(new PielView.PieRotateListener() {
            @Override
            public void rotateDone(RotateResult result) {
                // The listener may have been cleared while the wheel was turning; then the result
                // is dropped.
                if (mListener != null) {
                    mListener.LuckyRoundItemSelected(result.getLuckyItem(), result.getRandomValue());
                }
            }

            @Override
            public ItemType chaneValueBeforeRotate() {
                // mPielView is private and its rotate is reached only through startRotate, which
                // has already required a listener.
                return mListener.ChangeValueBeforeRotate();
            }
        });
    }

    public void setItems(List<ItemType> items) {
        mPielView.setItems(items);
    }

    public void setLuckyRoundItemSelectedListener(LuckyRoundItemSelectedListener listener) {
        mListener = listener;
    }

    /**
     * Spins unless a spin is running, there is no listener, or the listener refuses.
     */
    public void startRotate() {
        if (mPielView.isRotating() || mListener == null || !mListener.ChekcIfCanStartRotating()) {
            return;
        }
        mPielView.rotate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The wheel is drawn first so that the pointer stays on top of it.
        super.dispatchDraw(canvas);
        // The pointer: a small triangle at the top centre pointing down into the wheel.
        float cx = getWidth() / 2f;
        // The pointer is a twelfth of the shorter side: a 240 by 300 view gives a triangle 20 px
        // wide and 20 px tall.
        float size = Math.min(getWidth(), getHeight()) / 12f;
        // rewind reuses the path on every frame instead of allocating a new one.
        mPointer.rewind();
        mPointer.moveTo(cx - size / 2, 0);
        mPointer.lineTo(cx + size / 2, 0);
        mPointer.lineTo(cx, size);
        mPointer.close();
        canvas.drawPath(mPointer, mPointerPaint);
    }
}
