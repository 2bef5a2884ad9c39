/*
 * Reads the adapter's settings from the parsed server parameter JSON, uses defaults for absent
 * keys, and gives an ad size only when both dimensions parse.
 */
package com.admob.mobileads.common;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.mobile.ads.banner.AdSize;

import org.json.JSONObject;

public final class ServerParameters {
    @NonNull
    private final JSONObject json;

    public ServerParameters(@NonNull JSONObject json) {
        this.json = json;
    }

    @Nullable
    public final String getBlockId() {
        // optString returns an empty string, not null, when blockID is absent.
        return this.json.optString("blockID");
    }

    public final boolean shouldOpenLinksInApp() {
        // An absent or non-boolean value reads as false.
        return this.json.optBoolean("openLinksInApp");
    }

    @Nullable
    public final AdSize getAdSize() {
        Integer width = parseInteger("adWidth");
        Integer height = parseInteger("adHeight");
        if (width == null || height == null) {
            return null;
        }
        return new AdSize(width, height);
    }

    @Nullable
    private Integer parseInteger(@NonNull String key) {
        Integer number = null;
        try {
            String value = this.json.optString(key);
            if (value != null) {
                number = Integer.parseInt(value);
            }
        } catch (NumberFormatException e) {
        }
        return number;
    }
}
