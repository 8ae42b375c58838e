// Stand-in for the Google Mobile Ads SDK's AdRequest: only the calls this app makes. No ad is served.
package com.google.android.gms.ads;

import java.util.HashSet;
import java.util.Set;

public class AdRequest {
    final Set<String> testDevices;

    AdRequest(Builder builder) {
        testDevices = new HashSet<>(builder.testDevices);
    }

    public static class Builder {
        private final Set<String> testDevices = new HashSet<>();

        public Builder addTestDevice(String deviceId) {
            testDevices.add(deviceId);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
