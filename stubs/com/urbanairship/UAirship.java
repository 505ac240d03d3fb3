// Stand-in for Urban Airship (not served): UAirship, the entry point to its components.
// A plain push stand-in: every component keeps its state in memory; nothing is sent anywhere.
package com.urbanairship;

import com.urbanairship.analytics.Analytics;
import com.urbanairship.channel.AirshipChannel;
import com.urbanairship.contacts.Contact;

public class UAirship {
    private static UAirship instance;

    private final PrivacyManager privacyManager = new PrivacyManager();
    private final Contact contact = new Contact();
    private final AirshipChannel channel = new AirshipChannel();
    private final Analytics analytics = new Analytics(privacyManager);

    private UAirship() {
    }

    /**
     * Created on first use; Airship's shared() blocks until takeOff.
     */
    public static synchronized UAirship shared() {
        if (instance == null) {
            instance = new UAirship();
        }
        return instance;
    }

    public PrivacyManager getPrivacyManager() {
        return privacyManager;
    }

    public Contact getContact() {
        return contact;
    }

    public AirshipChannel getChannel() {
        return channel;
    }

    public Analytics getAnalytics() {
        return analytics;
    }
}
