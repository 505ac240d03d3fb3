// Stand-in for Urban Airship (not served): CustomEvent, a named event with its properties, built with
// its Builder and handed to the Analytics of UAirship by track().
package com.urbanairship.analytics;

import com.urbanairship.UAirship;
import com.urbanairship.json.JsonMap;

public class CustomEvent {
    private final String eventName;
    private final JsonMap properties;

    private CustomEvent(Builder builder) {
        this.eventName = builder.eventName;
        this.properties = builder.properties;
    }

    public static Builder newBuilder(String eventName) {
        return new Builder(eventName);
    }

    public void track() {
        UAirship.shared().getAnalytics().addEvent(this);
    }

    public static class Builder {
        private final String eventName;
        private JsonMap properties = JsonMap.EMPTY_MAP;

        private Builder(String eventName) {
            this.eventName = eventName;
        }

        public Builder setProperties(JsonMap properties) {
            this.properties = properties == null ? JsonMap.EMPTY_MAP : properties;
            return this;
        }

        public CustomEvent build() {
            return new CustomEvent(this);
        }
    }
}
