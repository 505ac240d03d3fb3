// Stand-in for Urban Airship (not served): ActionRunRequest. This stand-in has no registered
// actions, so running a request finds none and does nothing.
package com.urbanairship.actions;

import com.urbanairship.json.JsonValue;

public class ActionRunRequest {
    private final String actionName;
    private JsonValue value = JsonValue.NULL;

    protected ActionRunRequest(String actionName) {
        this.actionName = actionName;
    }

    public static ActionRunRequest createRequest(String actionName) {
        return new ActionRunRequest(actionName);
    }

    public ActionRunRequest setValue(JsonValue value) {
        this.value = value == null ? JsonValue.NULL : value;
        return this;
    }

    /**
     * Empty; Airship's runs the named action.
     */
    public void run() {
    }
}
