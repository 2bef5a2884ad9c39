/*
 * Shows a lucky wheel with six item types and attaches a listener to it. The listener lets every
 * spin start, answers fifty before each rotation, and logs each callback under one tag.
 */
package peldelio.library.example;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import java.util.Arrays;

import org.gallalia.ararat.R;

import peldelio.library.LuckyWheelView;
import peldelio.library.model.ItemType;

/**
 * The wheel dialog's part: six slices and a listener that allows a spin, picks the type to land
 * on and logs the result.
 */
public class LuckyWheelExampleActivity extends Activity {
    private static final String TAG = "LuckyWheelExample";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must run before findViewById. Otherwise the lookup finds no wheel and
        // setItems throws a NullPointerException.
        setContentView(R.layout.lucky_wheel_example);
        final LuckyWheelView wheel = findViewById(R.id.lucky_wheel);
        wheel.setItems(Arrays.asList(ItemType.five, ItemType.ten, ItemType.twenty,
                ItemType.fifty, ItemType.hundred, ItemType.adv));
        wheel.setLuckyRoundItemSelectedListener(new LuckyWheelView.LuckyRoundItemSelectedListener() {
            @Override
            public boolean ChekcIfCanStartRotating() {
                Log.i(TAG, "ChekcIfCanStartRotating -> true");
                // Returning true unconditionally means no spin is ever refused here.
                return true;
            }

            @Override
            public ItemType ChangeValueBeforeRotate() {
                Log.i(TAG, "ChangeValueBeforeRotate -> " + ItemType.fifty);
                // The value is fixed, so every rotation gets fifty from this callback whichever of
                // the six items it is.
                return ItemType.fifty;
            }

            @Override
            public void LuckyRoundItemSelected(int luckyItem, int randomValue) {
                Log.i(TAG, "LuckyRoundItemSelected(" + luckyItem + ", " + randomValue + ")");
            }
        });
    }
}
