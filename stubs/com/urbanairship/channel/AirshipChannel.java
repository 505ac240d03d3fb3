// Stand-in for Urban Airship (not served): AirshipChannel, the device's tags and registration.
package com.urbanairship.channel;

import java.util.HashSet;
import java.util.Set;

public class AirshipChannel {
    private final Set<String> tags = new HashSet<>();
    private int registrations;

    public TagEditor editTags() {
        return new TagEditor(tags);
    }

    public synchronized void updateRegistration() {
        registrations++;
    }
}
