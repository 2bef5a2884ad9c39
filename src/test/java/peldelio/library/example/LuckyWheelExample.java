package peldelio.library.example;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.FileOutputStream;
import java.time.Duration;

import org.gallalia.ararat.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

/** Starts the wheel example, taps the wheel once, lets the spin finish and writes target/lucky-wheel.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LuckyWheelExample {
    @Test
    public void spinOnce() throws Exception {
        LuckyWheelExampleActivity activity = Robolectric.buildActivity(LuckyWheelExampleActivity.class).setup().get();
        // The activity logs each listener call; print the log from here on.
        ShadowLog.stream = System.out;
        View wheel = activity.findViewById(R.id.lucky_wheel);
        // A tap on the wheel (the PielView inside) starts the spin.
        ((android.view.ViewGroup) wheel).getChildAt(0).performClick();
        // Five seconds of looper time lets the spin finish before the capture.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        Bitmap bitmap = Bitmap.createBitmap(wheel.getWidth(), wheel.getHeight(), Bitmap.Config.ARGB_8888);
        wheel.draw(new Canvas(bitmap));
        // The path is relative to the working directory; if target does not exist,
        // FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream("target/lucky-wheel.png")) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("wrote target/lucky-wheel.png (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
    }
}
