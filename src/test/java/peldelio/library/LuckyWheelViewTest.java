/*
 * Spins a five-slice wheel under Robolectric with a listener that records its calls and answers
 * with set values. A spin starts from a click on the wheel's first child or from startRotate().
 * The paused main looper is then advanced so the animation ends and the selection is reported. The
 * tests check the call order, that the slice under the top pointer matches the reported index and
 * offset, and that refused spins and spins with no matching slice leave the rotation at zero.
 */
package peldelio.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import peldelio.library.model.ItemType;

@RunWith(RobolectricTestRunner.class)
public class LuckyWheelViewTest {
    /**
     * Five items make 72° slices. Type two sits at indices 1 and 3, and hundred is absent.
     */
    private static final List<ItemType> ITEMS =
            Arrays.asList(ItemType.one, ItemType.two, ItemType.three, ItemType.two, ItemType.five);

    /** Answers with the given values and records each call. */
    static class Listener implements LuckyWheelView.LuckyRoundItemSelectedListener {
        final List<String> calls = new ArrayList<>();
        boolean allow = true;
        ItemType type = ItemType.two;
        int luckyItem;
        int randomValue;

        @Override
        public boolean ChekcIfCanStartRotating() {
            calls.add("check");
            return allow;
        }

        @Override
        public void LuckyRoundItemSelected(int luckyItem, int randomValue) {
            calls.add("selected");
            this.luckyItem = luckyItem;
            this.randomValue = randomValue;
        }

        @Override
        public ItemType ChangeValueBeforeRotate() {
            calls.add("type");
            return type;
        }
    }

    private final Listener listener = new Listener();
    private final LuckyWheelView wheel = new LuckyWheelView(Robolectric.buildActivity(Activity.class).get(), null);
    /**
     * The first child is the view that takes the tap and whose rotation the tests read.
     */
    private final View piel = wheel.getChildAt(0);

    {
        // This runs after the field initializers above it, so wheel already exists.
        wheel.setItems(ITEMS);
        wheel.setLuckyRoundItemSelectedListener(listener);
    }

    private static void idle() {
        // Five seconds must cover a whole spin, or the selected call has not yet been made when
        // the assertions run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    @Test
    public void spinLandsUnderThePointerOnASliceOfTheChosenTypeAndReportsItsIndex() {
        // The second and third spins start from where the one before stopped.
        for (int spin = 1; spin <= 3; spin++) {
            listener.calls.clear();
            if (spin == 1) {
                piel.performClick();
            } else {
                wheel.startRotate();
            }
            // A tap while the wheel turns is ignored without asking the listener.
            wheel.startRotate();
            assertEquals(Arrays.asList("check", "type"), listener.calls);
            idle();
            assertEquals(Arrays.asList("check", "type", "selected"), listener.calls);

            assertEquals(ItemType.two, ITEMS.get(listener.luckyItem));
            // The wheel point under the top pointer lies randomValue degrees into that slice.
            float underPointer = (360 - piel.getRotation() % 360) % 360;
            assertEquals(listener.luckyItem, (int) (underPointer / 72));
            assertEquals(listener.randomValue, underPointer - listener.luckyItem * 72, 0.01f);
            assertTrue(listener.randomValue >= 1 && listener.randomValue < 72);
        }
    }

    @Test
    public void spinThatCannotStartNeitherTurnsNorReports() {
        // A refused check stops each start before the type is asked.
        listener.allow = false;
        piel.performClick();
        wheel.startRotate();
        idle();
        assertEquals(Arrays.asList("check", "check"), listener.calls);
        assertEquals(0f, piel.getRotation(), 0f);

        // Allowed, but no slice has the chosen type.
        listener.allow = true;
        listener.type = ItemType.hundred;
        listener.calls.clear();
        // The type is still asked, but with no matching slice neither the turn nor the report
        // follows.
        wheel.startRotate();
        idle();
        assertEquals(Arrays.asList("check", "type"), listener.calls);
        assertEquals(0f, piel.getRotation(), 0f);
    }
}
