package peldelio.library;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import peldelio.library.model.ItemType;

/**
 * Draws the wheel: one solid slice per item, clockwise from the top, each labelled with its
 * type's name. A spin turns the whole view so that the top of the view (where the pointer is)
 * stops inside a slice of the type the listener chooses.
 */
public class PielView extends View {
    /**
     * Colours repeat by slice index, so with six items slices 4 and 5 take the first two colours
     * again.
     */
    private static final int[] SLICE_COLORS = {
            Color.parseColor("#e53935"), Color.parseColor("#fdd835"),
            Color.parseColor("#43a047"), Color.parseColor("#1e88e5")};
    /**
     * Every spin adds five whole turns on top of the distance to the stop, so even a short stop
     * still visibly spins.
     */
    private static final int FULL_TURNS = 5;
    private static final long SPIN_DURATION = 4000;

    public interface PieRotateListener {
        void rotateDone(RotateResult result);

        ItemType chaneValueBeforeRotate();
    }

    private final Random mRandom = new Random();
    private final Paint mSlicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mWheelRect = new RectF();
    private List<ItemType> mItems = new ArrayList<>();
    private PieRotateListener mListener;
    private boolean mRotating;

    public PielView(Context context) {
        super(context);
        mTextPaint.setColor(Color.BLACK);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setItems(List<ItemType> items) {
        // The list is copied, so later changes to the caller's list cannot shift slices under a
        // running spin.
        mItems = new ArrayList<>(items);
        invalidate();
    }

    public void setPieRotateListener(PieRotateListener listener) {
        mListener = listener;
    }

    public boolean isRotating() {
        return mRotating;
    }

    /**
     * Asks the listener for the type to land on and starts the spin. Without a listener, or when
     * no slice has that type, the wheel does not turn and nothing is reported.
     */
    public void rotate() {
        if (mRotating || mListener == null) {
            return;
        }
        ItemType type = mListener.chaneValueBeforeRotate();
        List<Integer> matching = new ArrayList<>();
        for (int i = 0; i < mItems.size(); i++) {
            // Types are compared by identity, so if the listener returns a type that is not on the
            // wheel, nothing matches and no spin starts.
            if (mItems.get(i) == type) {
                matching.add(i);
            }
        }
        if (matching.isEmpty()) {
            return;
        }
        // When several slices share the type, one of them is chosen at random.
        final int index = matching.get(mRandom.nextInt(matching.size()));
        float sweep = 360f / mItems.size();
        // The random part: how many degrees past the slice's leading edge the pointer stops,
        // kept off both edges. For example, 6 slices of 60 degrees give 1..59.
        final int randomValue = 1 + mRandom.nextInt(Math.max(1, (int) Math.ceil(sweep) - 1));

        // A view turned clockwise by r shows the slice point at angle a under the pointer when
        // a + r is a whole turn, so the stop is a whole turn less (index * sweep + randomValue).
        float start = getRotation() % 360;
        float stopInTurn = 360 - (index * sweep + randomValue);
        // Java's % keeps the sign of the dividend, so the second +360 and % 360 keep the remainder
        // in 0..359. For example, start 30 and stopInTurn 300 give 30 + 1800 + 270 = 2100.
        float end = start + FULL_TURNS * 360 + ((stopInTurn - start) % 360 + 360) % 360;

        // Set before the animation starts, so a tap during the spin is ignored by both rotate and
        // startRotate.
        mRotating = true;
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, View.ROTATION, start, end);
        animator.setDuration(SPIN_DURATION);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Cleared before reporting, so the listener may start a new spin from inside
                // rotateDone.
                mRotating = false;
                RotateResult result = new RotateResult();
                result.setLuckyItem(index);
                result.setRandomValue(randomValue);
                if (mListener != null) {
                    mListener.rotateDone(result);
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mItems.isEmpty()) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy);
        mWheelRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        // Labels scale with the wheel: a radius of 140 px gives text 20 px high.
        mTextPaint.setTextSize(radius / 7);
        float sweep = 360f / mItems.size();
        for (int i = 0; i < mItems.size(); i++) {
            mSlicePaint.setColor(SLICE_COLORS[i % SLICE_COLORS.length]);
            // Canvas angles start at 3 o'clock, so -90 puts slice 0 at the top.
            canvas.drawArc(mWheelRect, -90 + i * sweep, sweep, true, mSlicePaint);
            canvas.save();
            // Turning the canvas clockwise about the centre by half a slice past the slice's start
            // puts the label, drawn above the centre, in the middle of its slice.
            canvas.rotate(i * sweep + sweep / 2, cx, cy);
            canvas.drawText(mItems.get(i).name(), cx, cy - radius * 0.7f, mTextPaint);
            canvas.restore();
        }
    }
}
