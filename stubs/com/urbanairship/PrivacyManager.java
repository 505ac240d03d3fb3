// Stand-in for Urban Airship (not served): PrivacyManager, the set of enabled features (a bit mask).
package com.urbanairship;

public class PrivacyManager {
    public static final int FEATURE_NONE = 0;
    public static final int FEATURE_ALL = 255;

    private int enabledFeatures = FEATURE_NONE;

    public synchronized void enable(int features) {
        enabledFeatures |= features;
    }

    public synchronized void disable(int features) {
        enabledFeatures &= ~features;
    }

    public synchronized boolean isEnabled(int feature) {
        return (enabledFeatures & feature) == feature && feature != FEATURE_NONE;
    }
}
