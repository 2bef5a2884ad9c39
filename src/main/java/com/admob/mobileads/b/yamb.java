package com.admob.mobileads.b;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.mobile.ads.banner.AdSize;

import org.json.JSONObject;

/**
 * Read-only view over the JSON server parameter of a mediation request.
 */
public final class yamb {
    @NonNull
    private final JSONObject a;

    public yamb(@NonNull JSONObject jSONObject) {
        this.a = jSONObject;
    }

    @Nullable
    public final String a() {
        return this.a.optString("blockID");
    }

    public final boolean b() {
        return this.a.optBoolean("openLinksInApp");
    }

    @Nullable
    public final AdSize c() {
        // Both sizes are read as strings and parsed; a missing or non-numeric value gives null.
        Integer width = a("adWidth");
        Integer height = a("adHeight");
        // Without both width and height no size is returned, so the caller falls back to its own
        // choice.
        if (width == null || height == null) {
            return null;
        }
        return new AdSize(width.intValue(), height.intValue());
    }

    @Nullable
    private Integer a(@NonNull String str) {
        Integer num = null;
        try {
            String optString = this.a.optString(str);
            if (optString != null) {
                num = Integer.valueOf(Integer.parseInt(optString));
            }
        } catch (NumberFormatException unused) {
        }
        return num;
    }
}
