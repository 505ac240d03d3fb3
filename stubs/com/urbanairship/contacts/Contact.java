// Stand-in for Urban Airship (not served): Contact, the named user and its attributes.
package com.urbanairship.contacts;

import com.urbanairship.channel.AttributeEditor;

import java.util.HashMap;
import java.util.Map;

public class Contact {
    private String namedUserId;
    private final Map<String, Object> attributes = new HashMap<>();

    public synchronized void identify(String namedUserId) {
        this.namedUserId = namedUserId;
    }

    public AttributeEditor editAttributes() {
        return new AttributeEditor(attributes);
    }
}
