package com.admob.mobileads.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * Runs the adapter example: AdMob's requests through the adapter, the full-screen ads shown and
 * closed, a click on the banner and on each native ad; prints every callback AdMob receives.
 * Run with {@code mvn -B test -Dtest=AdapterExample}.
 */
@RunWith(RobolectricTestRunner.class)
public class AdapterExample {
    @Test
    public void run() {
        AdapterExampleActivity activity =
                Robolectric.buildActivity(AdapterExampleActivity.class).setup().get();
        activity.showFullScreenAds();
        // Closes every full-screen ad that was shown, so their close callbacks are logged.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            dialog.dismiss();
        }
        // Runs the queued close work before the clicks, so the log keeps the order of events.
        shadowOf(Looper.getMainLooper()).idle();
        for (View view : activity.adViews) {
            view.performClick();
        }
        // Only the example activity's tag is printed; Robolectric captures the Log calls in
        // ShadowLog.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(AdapterExampleActivity.TAG)) {
            System.out.println(item.msg);
        }
    }
}
