// Stand-in for Yandex Mobile Ads' com.yandex.mobile.ads.common.AdRequestError: why a load failed.
package com.yandex.mobile.ads.common;

public final class AdRequestError {
    /** The error codes that the stand-in ads report. */
    public static final class Code {
        /** The request names no block id. */
        public static final int INVALID_REQUEST = 2;

        private Code() {
        }
    }

    private final int code;
    private final String description;

    public AdRequestError(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }
}
