// Stand-in for Yandex Mobile Ads' com.yandex.mobile.ads.nativeads.NativeAdRequestConfiguration: a
// native load's block id and targeting.
package com.yandex.mobile.ads.nativeads;

import android.location.Location;

import java.util.List;
import java.util.Map;

public final class NativeAdRequestConfiguration {
    private final String blockId;
    private final Map<String, String> parameters;
    private final Location location;
    private final List<String> contextTags;

    /**
     * This stub's loader reads only the block id; Yandex sends the targeting with the request.
     */
    private NativeAdRequestConfiguration(Builder builder) {
        blockId = builder.blockId;
        parameters = builder.parameters;
        location = builder.location;
        contextTags = builder.contextTags;
    }

    String getBlockId() {
        return blockId;
    }

    public static final class Builder {
        private final String blockId;
        private Map<String, String> parameters;
        private Location location;
        private List<String> contextTags;

        public Builder(String blockId) {
            this.blockId = blockId;
        }

        public Builder setParameters(Map<String, String> parameters) {
            this.parameters = parameters;
            return this;
        }

        public Builder setLocation(Location location) {
            this.location = location;
            return this;
        }

        public Builder setContextTags(List<String> contextTags) {
            this.contextTags = contextTags;
            return this;
        }

        public NativeAdRequestConfiguration build() {
            return new NativeAdRequestConfiguration(this);
        }
    }
}
