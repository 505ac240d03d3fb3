package app.inappmessaging;

import actions.ActionRequestFactory;
import com.urbanairship.actions.ActionRunRequest;
import java.util.Map;
import ui.JsonNode;

public abstract class InAppActions {
    public static void runActions(Map<String, JsonNode> map) {
        runActionsWith(map, null);
    }

    public static void runActionsFrom(ActionsProvider actionsProvider) {
        if (actionsProvider != null) {
            runActions(actionsProvider.getActions());
        }
    }

    public static void runActionsWith(Map<String, JsonNode> map, ActionRequestFactory actionRequestFactory) {
        // A null map runs nothing, and an empty map runs nothing too.
        if (map == null) {
            return;
        }
        for (Map.Entry<String, JsonNode> entry : map.entrySet()) {
            // Each key names an action; without a factory the default request is used. Actions run
            // in the map's iteration order.
            String key = entry.getKey();
            (actionRequestFactory == null ? ActionRunRequest.createRequest(key) : actionRequestFactory.createActionRequest(key)).setValue(entry.getValue()).run();
        }
    }
}
