/*
 * Records events and item batches reported by a registry and a source. Each value is stamped with
 * a kind, the reporting session id and the clock time. subscribe must run before anything is
 * buffered, and its four listeners append to two lists, each locked on itself. Queries return new
 * lists filtered by time and, for source entries, by the source's current session id. Nothing
 * removes entries, so each query scans everything buffered since subscription.
 */
package app.sync;

import time.Clock;

import events.BatchListener;
import events.Event;
import events.EventRegistry;
import events.EventSource;
import events.Item;
import events.SingleEventListener;

import java.util.ArrayList;
import java.util.List;

// Keeps timestamped events and items from the registry (kind 0) and the source (kind 1).
// Entries of kind 1 are only returned while their session id matches the source's current one.
class EventBuffer {

    /**
     * Immutable record of one buffered value, with its origin kind, its reporting session id and
     * its capture time in clock units.
     */
    private static class TimestampedEntry<T> {
        final int kind;
        final long timestamp;
        final String sessionId;
        final T value;

        TimestampedEntry(int kind, String sessionId, long timestamp, T value) {
            this.kind = kind;
            this.timestamp = timestamp;
            this.sessionId = sessionId;
            this.value = value;
        }
    }

    /**
     * Each list is locked on itself for both appends and reads, so listener callbacks and queries
     * never touch it at the same time.
     */
    private final List<TimestampedEntry<Event>> sessionEvents = new ArrayList<>();
    private final List<TimestampedEntry<Item>> eventItems = new ArrayList<>();

    private final EventRegistry registry;
    private final EventSource source;
    private final Clock clock;


    EventBuffer(EventRegistry registry, EventSource source, Clock clock) {
        this.registry = registry;
        this.source = source;
        this.clock = clock;
    }


    private void addItemEvent(TimestampedEntry<Item> entry) {
        synchronized (eventItems) {
            eventItems.add(entry);
        }
    }

    private void addSessionEvent(TimestampedEntry<Event> entry) {
        synchronized (sessionEvents) {
            sessionEvents.add(entry);
        }
    }


    /**
     * Callers must hold the lock on the list passed in. The since bound is inclusive, and the
     * session id is read once per call. Example: entries at 100 (kind 0, session a), 150 (kind 1,
     * b) and 200 (kind 1, c), queried with current session c and timestamp 150, return only the
     * value at 200.
     */
    private <T> List<T> filterSince(List<TimestampedEntry<T>> source, long timestamp) {
        List<T> result = new ArrayList<>();
        String sessionId = this.source.getSessionId();
        for (TimestampedEntry<T> entry : source) {
            if (entry.timestamp >= timestamp && (entry.kind == 0 || entry.sessionId.equals(sessionId))) {
                result.add(entry.value);
            }
        }
        return result;
    }


    public List<Item> getItemsSince(long timestamp) {
        synchronized(eventItems) {
            return filterSince(eventItems, timestamp);
        }
    }

    public List<Event> getSessionEventsSince(long timestamp) {
        synchronized (sessionEvents) {
            return filterSince(sessionEvents, timestamp);
        }
    }


    // Registers the listeners on both the registry and the source.
    void subscribe() {

        registry.addSingleListener(new SingleEventListener() {
            @Override
            public void onEvent(String sessionId, Event event) {
                addSessionEvent(new TimestampedEntry<Event>(0, sessionId, clock.now(), event));
            }
        });

        registry.addBatchListener(new BatchListener() {
            @Override
            public void onBatch(String sessionId, List<Item> items) {
                // The clock is read once per batch, so every item in the batch shares the same
                // timestamp.
                long now = clock.now();
                for (Item item : items) {
                    addItemEvent(new TimestampedEntry<Item>(0, sessionId, now, item));
                }
            }
        });

        source.addSingleListener(new SingleEventListener() {
            @Override
            public void onEvent(String sessionId, Event event) {
                addSessionEvent(new TimestampedEntry<Event>(1, sessionId, clock.now(), event));
            }
        });

        source.addBatchListener(new BatchListener() {
            @Override
            public void onBatch(String sessionId, List<Item> items) {
                long now = clock.now();
                for (Item item : items) {
                    addItemEvent(new TimestampedEntry<Item>(1, sessionId, now, item));
                }
            }
        });
    }
}
