/*
 * Runs action maps in which each key names an action and its JsonValue becomes that action's
 * value. Both convenience entry points funnel into runActionsWith, which builds and runs one
 * request per map entry. A null map or a null provider runs nothing.
 */
package app.inappmessaging;

import com.urbanairship.actions.ActionRunRequestFactory;
import com.urbanairship.actions.ActionRunRequest;
import java.util.Map;
import com.urbanairship.json.JsonValue;

public abstract class InAppActions {
    public static void runActions(Map<String, JsonValue> map) {
        runActionsWith(map, null);
    }

    public static void runActionsFrom(ActionsProvider actionsProvider) {
        if (actionsProvider != null) {
            runActions(actionsProvider.getActions());
        }
    }

    public static void runActionsWith(Map<String, JsonValue> map, ActionRunRequestFactory actionRequestFactory) {
        if (map == null) {
            return;
        }
        // Without a factory, each request comes from ActionRunRequest.createRequest; with one, the
        // factory builds it from the key.
        for (Map.Entry<String, JsonValue> entry : map.entrySet()) {
            String key = entry.getKey();
            (actionRequestFactory == null ? ActionRunRequest.createRequest(key) : actionRequestFactory.createActionRequest(key)).setValue(entry.getValue()).run();
        }
    }
}
