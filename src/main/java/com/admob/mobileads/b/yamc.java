package com.admob.mobileads.b;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

public final class yamc {
    @NonNull
    public static yamb a(@Nullable String str) throws JSONException {
        if (str != null) {
            return new yamb(new JSONObject(str));
        }
        throw new JSONException("Server parameter must be not null");
    }
}
