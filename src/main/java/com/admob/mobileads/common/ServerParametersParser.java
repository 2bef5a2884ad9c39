/*
 * Turns the raw server parameter into ServerParameters and throws JSONException for null as well
 * as malformed text, so callers handle both in one catch.
 */
package com.admob.mobileads.common;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

public final class ServerParametersParser {
    @NonNull
    public static ServerParameters parse(@Nullable String serverParameter) throws JSONException {
        if (serverParameter != null) {
            return new ServerParameters(new JSONObject(serverParameter));
        }
        throw new JSONException("Server parameter must be not null");
    }
}
