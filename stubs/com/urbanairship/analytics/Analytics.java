// Stand-in for Urban Airship (not served): Analytics; screens and events are recorded while features are
// enabled.
package com.urbanairship.analytics;

import com.urbanairship.PrivacyManager;

import java.util.ArrayList;
import java.util.List;

public class Analytics {
    private final PrivacyManager privacyManager;
    private final List<String> screens = new ArrayList<>();
    private final List<CustomEvent> events = new ArrayList<>();

    public Analytics(PrivacyManager privacyManager) {
        this.privacyManager = privacyManager;
    }

    public synchronized void trackScreen(String screen) {
        if (privacyManager.isEnabled(PrivacyManager.FEATURE_ALL)) {
            screens.add(screen);
        }
    }

    public synchronized void addEvent(CustomEvent event) {
        if (privacyManager.isEnabled(PrivacyManager.FEATURE_ALL)) {
            events.add(event);
        }
    }
}
