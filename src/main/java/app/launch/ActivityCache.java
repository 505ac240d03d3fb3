package app.launch;

import java.util.HashMap;
import java.util.Map;

final class ActivityCache {

    private final Map<Long, Entry> entries = new HashMap<>();

    final synchronized LaunchListener findListener(long requestId) {
        ActivityCache.Entry entry = entries.get(requestId);
        return entry != null ? entry.getListener() : null;
    }

    final synchronized Outcome findOutcome(long requestId) {
        ActivityCache.Entry entry = entries.get(requestId);
        return entry != null ? entry.getOutcome() : null;
    }

    final synchronized ActivityCache.Entry removeEntry(long requestId) {
        return entries.remove(requestId);
    }

    final static class Entry {

        LaunchListener listener;

        public final Outcome getOutcome() {
            return null;
        }

        public final LaunchListener getListener() {
            return this.listener;
        }
    }
}
