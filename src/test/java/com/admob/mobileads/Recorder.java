package com.admob.mobileads;

import com.google.android.gms.ads.rewarded.RewardItem;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/** Stands for AdMob's listeners: records each call, and what it received, in order. */
final class Recorder {
    final List<String> calls = new ArrayList<>();
    final List<Object> received = new ArrayList<>();

    /** A listener of {@code type} whose calls (of one argument at most) are recorded. */
    @SuppressWarnings("unchecked")
    <T> T of(Class<T> type) {
        ClassLoader loader = type.getClassLoader();
        // Every call returns null, so the proxy suits only methods that return void or an object.
        return (T) Proxy.newProxyInstance(loader, new Class<?>[]{type}, (proxy, m, args) -> {
            String call = m.getName();
            if (args != null) {
                // Only the first argument is recorded, and it is also kept unformatted in
                // received.
                Object arg = args[0];
                received.add(arg);
                if (arg instanceof RewardItem) {
                    // A reward is written as amount then type, for example "10 coins".
                    arg = ((RewardItem) arg).getAmount() + " " + ((RewardItem) arg).getType();
                } else if (!(arg instanceof Integer || arg instanceof String)) {
                    // Other objects are written by class name, for example
                    // onAdLoaded(BannerAdView).
                    arg = arg.getClass().getSimpleName();
                }
                call += "(" + arg + ")";
            }
            calls.add(call);
            return null;
        });
    }
}
