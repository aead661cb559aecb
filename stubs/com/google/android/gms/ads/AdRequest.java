// Stand-in for the ads SDK (an ad service, not rebuilt here): only what the app calls.
package com.google.android.gms.ads;

import java.util.HashSet;
import java.util.Set;

/** What an ad is asked with: here only the test devices. */
public final class AdRequest {

    /** The test device id of an emulator. */
    public static final String DEVICE_ID_EMULATOR = "EMULATOR";

    private final Set<String> testDevices;

    private AdRequest(Set<String> testDevices) {
        this.testDevices = testDevices;
    }

    /** The request's data as the loader takes it. */
    public Set<String> a() {
        return testDevices;
    }

    public static final class Builder {

        private final Set<String> testDevices = new HashSet<String>();

        /** Adds a test device. */
        public Builder addTestDevice(String device) {
            testDevices.add(device);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(testDevices);
        }
    }
}
