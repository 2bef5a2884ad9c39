/*
 * Translates Yandex ad request errors into the integer codes used on the AdMob side, and builds a
 * Yandex error with code 2 from a text description.
 */
package com.admob.mobileads.common;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.mobile.ads.common.AdRequestError;

public final class AdRequestErrorMapper {
    public static int toAdMobErrorCode(@Nullable AdRequestError adRequestError) {
        if (adRequestError == null) {
            return 0;
        }
        // The nested checks give this mapping: 2 becomes 1, 3 becomes 2, 4 becomes 3, and 1 or any
        // other code becomes 0, as does a null error.
        int code = adRequestError.getCode();
        if (code != 1) {
            if (code != 2) {
                if (code != 3) {
                    if (code != 4) {
                        return 0;
                    }
                    return 3;
                }
                return 2;
            }
            return 1;
        }
        return 0;
    }

    @NonNull
    public static AdRequestError createError(@NonNull String description) {
        return new AdRequestError(2, description);
    }
}
