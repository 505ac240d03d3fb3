/*
 * DelayException subclass built from a Settings2 message. The constructor passes the message's
 * source and the JSON value to the superclass and keeps the message, so applyLocale can add its
 * locale under the "locale" key. The display type is fixed as "in_app_display".
 */
package app.inappmessaging;

import com.urbanairship.json.JsonMap;
import com.urbanairship.json.JsonValue;

class ScheduledActionsDisplay extends DelayException {
    private final Settings2 message;

    private ScheduledActionsDisplay(String str, Settings2 settings2, JsonValue jsonNode) {
        super(str, settings2.getSource(), jsonNode);
        this.message = settings2;
    }

    public static ScheduledActionsDisplay create(String str, Settings2 settings2, JsonValue jsonNode) {
        return new ScheduledActionsDisplay(str, settings2, jsonNode);
    }

    @Override // inappmessaging.DelayException
    protected JsonMap.Builder applyLocale(JsonMap.Builder builder) {
        return builder.put("locale", this.message.getLocale());
    }

    @Override // inappmessaging.DelayException
    public final String getDisplayType() {
        return "in_app_display";
    }
}
