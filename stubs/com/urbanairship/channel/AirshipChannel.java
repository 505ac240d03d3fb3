// Stand-in for Urban Airship (not served): AirshipChannel, the device's tags, push token and
// registration.
package com.urbanairship.channel;

import java.util.HashSet;
import java.util.Set;

public class AirshipChannel {
    private final Set<String> tags = new HashSet<>();
    private int registrations;
    private String pushToken;

    public TagEditor editTags() {
        return new TagEditor(tags);
    }

    public synchronized void updateRegistration() {
        registrations++;
    }

    /** The device's push token, sent with the next registration. */
    public synchronized void setPushToken(String token) {
        pushToken = token;
        updateRegistration();
    }
}
