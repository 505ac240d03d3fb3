/*
 * Collects session state (flags, an optional config, an expiry, event keys, item groups and
 * alerts) and later replays it onto SDK singletons in a single dispatch pass. The public setters
 * and applyConfig(Session) fill the fields. dispatch(Context) then forwards each set flag or
 * non-null value to SdkBootstrap, each item's entries to applyItems, deduplicated event keys to
 * SharedHelper by type, and alerts to SessionManager2, before calling reset. The session id, token
 * and listener list survive reset; all other state is cleared, so values must be set again before
 * each dispatch.
 */
package app.auth4;

import android.content.Context;

import fr.welvivik.sdk.p_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;

import app.job.SyncRequest;
import app.support2.CallTracer;
import app.support2.GeneralUtils;
import app.core.SharedHelper;
import app.session8.CacheKey;
import app.session8.EventType;
import app.session8.LoadState;
import app.session8.Session;
import app.connection.SessionManager2;
import app.runtime.NodeContext;
import app.crypto3.PurchaseDetails;
import app.auth3.AuthSession;
import app.bridge2.SdkBootstrap;

public final class SessionTracker {
    private boolean ready;
    private final List<NodeContext> items = new ArrayList<>();
    private final List<PurchaseDetails> alerts = new ArrayList<>();
    private final List<SyncRequest> listeners = new ArrayList<>();
    /**
     * Accumulates keys from every absorbed batch, duplicates included, until dispatch runs them
     * through mergeEvents.
     */
    private final List<CacheKey> events = new LinkedList<>();
    private boolean sessionStarted;
    private boolean pendingSend;
    private boolean stateFlagC;
    private boolean stateFlagD;
    private boolean stateFlagE;
    private p_2 config;
    private boolean stateFlagG;
    private boolean stateFlagI;
    private boolean stateFlagK;
    private boolean stateFlagL;
    private Date expiry;
    /**
     * The id and token are written only by setIds and are not cleared by reset, so they persist
     * across dispatches.
     */
    private String sessionId;
    private String sessionToken;

    public final void markFlagE() { CallTracer.trace(); stateFlagE = true; }
    public final void setConfig(p_2 v) { CallTracer.trace(); this.config = v; }
    public final void markFlagG() { CallTracer.trace(); stateFlagG = true; }
    public final void markReady() { CallTracer.trace(); ready = true; }
    private void markSessionFlagI() { CallTracer.trace(); stateFlagI = true; }
    public final void markFlagK() { CallTracer.trace(); stateFlagK = true; }
    public final void markFlagL() { CallTracer.trace(); stateFlagL = true; }
    private void markSessionFlagD() { CallTracer.trace(); stateFlagD = true; }
    public final void markFlagC() { CallTracer.trace(); stateFlagC = true; }

    public final void setIds(String id, String token) {
        CallTracer.trace();
        this.sessionId = id;
        this.sessionToken = token;
    }

    public final void addListener(SyncRequest listener) {
        CallTracer.trace();
        listeners.add(listener);
    }

    public final void setExpiry(Date v) {
        CallTracer.trace();
        this.expiry = v;
    }

    public final String getSessionToken() {
        return sessionToken;
    }

    /**
     * Returns the internal list itself, so changes a caller makes to it change this tracker's
     * listeners.
     */
    public final List<SyncRequest> getListeners() {
        return listeners;
    }

    public final String getSessionId() {
        return sessionId;
    }

    private void markSessionStarted() { CallTracer.trace(); sessionStarted = true; }
    private void markPending() { CallTracer.trace(); pendingSend = true; }

    /**
     * Clears everything dispatch consumes but deliberately leaves sessionId, sessionToken and
     * listeners untouched.
     */
    private void reset() {
        sessionStarted = false;
        pendingSend = false;
        stateFlagC = false;
        stateFlagD = false;
        stateFlagE = false;
        config = null;
        stateFlagG = false;
        ready = false;
        stateFlagI = false;
        expiry = null;
        stateFlagK = false;
        stateFlagL = false;
        items.clear();
        alerts.clear();
        events.clear();
    }

    /**
     * Appends to items and events rather than replacing them, so several applyConfig calls before
     * one dispatch add up. A cacheable origin only ever sets pendingSend and never clears it.
     */
    private void absorbBatch(LoadState origin) {
        if (origin.isCacheable()) {
            markPending();
        }
        if (!origin.getEvents().isEmpty()) {
            items.addAll(origin.getEvents());
        }
        if (!origin.getKeys().isEmpty()) {
            events.addAll(origin.getKeys());
        }
    }

    // Removes duplicates, then drops CRASH entries whose namespace is also carried
    // by a METRIC, WARNING, EVENT or RECORD_EVENT entry.
    private static List<CacheKey> mergeEvents(List<CacheKey> source) {
        // The LinkedHashSet drops later duplicates, as judged by CacheKey equality, and keeps the
        // first occurrence in its original order.
        LinkedHashSet<CacheKey> set = new LinkedHashSet<>(source);
        LinkedList<CacheKey> result = new LinkedList<>(set);

        // Example: given [CRASH "a", METRIC "a", CRASH "b"], this collects ["a"], and the loop
        // below removes only CRASH "a", leaving [METRIC "a", CRASH "b"].
        List<String> errorNamespaces = new ArrayList<>();
        for (CacheKey item : result) {
            if (item.getTarget() == EventType.METRIC || item.getTarget() == EventType.WARNING
                    || item.getTarget() == EventType.EVENT || item.getTarget() == EventType.RECORD_EVENT) {
                errorNamespaces.add(item.getNamespace());
            }
        }

        // Removal goes through the iterator so the LinkedList can be modified safely while it is
        // being walked. ERROR and other types are never removed here.
        for (Iterator<CacheKey> it = result.iterator(); it.hasNext();) {
            CacheKey item = it.next();
            if (item.getTarget() == EventType.CRASH) {
                if (errorNamespaces.contains(item.getNamespace())) {
                    it.remove();
                }
            }
        }
        return result;
    }

    /**
     * Only sets flags, never clears them. Items and events are appended through absorbBatch, while
     * alerts are replaced by this session's items.
     */
    public final void applyConfig(Session session) {
        CallTracer.trace();
        boolean fromCache = session.getOwner().isCacheable();
        if (fromCache) {
            markSessionStarted();
        }
        if (session.getOwner().isFlagged()) {
            markFlagC();
        }
        if (session.getOwner().isPrimed()) {
            markSessionFlagI();
        }
        if (session.isActive()) {
            markSessionFlagD();
        }
        absorbBatch(session.getListener());
        // Clearing first makes the latest session's items replace any alerts kept from an earlier
        // applyConfig call.
        alerts.clear();
        alerts.addAll(session.getItems());
    }

    public final void dispatch(Context context) {
        CallTracer.trace();
        new SdkBootstrap();

        // Each apply call fires only when its flag was set or its value is non-null since the last
        // reset. The calls run in this fixed order, which does not match the order of the fields.
        if (stateFlagE) {
            CallTracer.trace();
            SdkBootstrap.getInstance(context).applyFlagE(context);
        }
        if (config != null) {
            CallTracer.trace();
            SdkBootstrap.getInstance(context).applyConfig(context, config);
        }
        if (stateFlagG) {
            CallTracer.trace();
            SdkBootstrap.getInstance(context).applyFlagG(context);
        }
        if (ready) {
            CallTracer.trace();
            SdkBootstrap.getInstance(context).applyReady(context);
        }
        if (stateFlagI) {
            CallTracer.trace();
            SdkBootstrap.getInstance(context).applyFlagI(context);
        }
        if (stateFlagK) {
            CallTracer.trace();
            SdkBootstrap.getInstance(context).applyFlagK(context);
        }
        if (stateFlagL) {
            CallTracer.trace();
            SdkBootstrap.getInstance(context).applyFlagL(context);
        }
        if (expiry != null) {
            CallTracer.trace();
            SdkBootstrap.getInstance(context).applyExpiry(context, expiry);
        }
        if (sessionStarted) {
            CallTracer.trace();
            SdkBootstrap.getInstance(context).applyStarted(context);
        }
        if (pendingSend) {
            CallTracer.trace();
            SdkBootstrap.getInstance(context).applyPending(context);
        }
        if (stateFlagC) {
            CallTracer.trace();
            SdkBootstrap.getInstance(context).applyFlagC(context);
        }
        if (stateFlagD) {
            CallTracer.trace();
            SdkBootstrap.getInstance(context).applyFlagD(context);
        }

        for (Iterator<NodeContext> it = items.iterator(); it.hasNext();) {
            NodeContext item = it.next();
            CallTracer.trace();
            // A null entries map becomes an empty list, so applyItems still runs for that item's
            // name, just with no values.
            Collection<AuthSession> values = (item.getEntries() != null ? item.getEntries().values() : new ArrayList<>());
            List<PurchaseDetails> list = GeneralUtils.toValueList(values);
            SdkBootstrap.getInstance(context).applyItems(context, item.getName(), list);
        }

        if (!events.isEmpty()) {
            CallTracer.trace();
            // mergeEvents builds a new list, so events itself stays intact until reset clears it.
            List<CacheKey> unified = mergeEvents(events);
            for (Iterator<CacheKey> it = unified.iterator(); it.hasNext();) {
                CacheKey entry = it.next();
                // The five switches together route each known type to one SharedHelper call and
                // then continue with the next entry. A type that matches none of them reaches the
                // final default and is skipped without any call.
                switch (entry.getTarget()) {
                    case ERROR:
                        SharedHelper.getInstance(context).reportError(entry.getNamespace(), entry.getKey());
                        continue;
                    case CRASH:
                        SharedHelper.getInstance(context).reportCrash(entry.getNamespace(), entry.getKey());
                        continue;
                    default:
                        break;
                }
                switch (entry.getTarget()) {
                    case WARNING:
                        SharedHelper.getInstance(context).logWarning(entry.getNamespace(), entry.getKey());
                        continue;
                    case DEBUG:
                        SharedHelper.getInstance(context).logDebug(entry.getNamespace(), entry.getKey());
                        continue;
                    default:
                        break;
                }
                switch (entry.getTarget()) {
                    case METRIC:
                        SharedHelper.getInstance(context).recordMetric(entry.getNamespace(), entry.getKey());
                        continue;
                    case EVENT:
                        SharedHelper.getInstance(context).logEvent(entry.getNamespace(), entry.getKey());
                        continue;
                    default:
                        break;
                }
                switch (entry.getTarget()) {
                    case STATUS:
                        SharedHelper.getInstance(context).sendStatus(entry.getNamespace(), entry.getKey());
                        continue;
                    case ACTION:
                        SharedHelper.getInstance(context).trackAction(entry.getNamespace(), entry.getKey());
                        continue;
                    default:
                        break;
                }
                switch (entry.getTarget()) {
                    case VIEW:
                        SharedHelper.getInstance(context).trackView(entry.getNamespace(), entry.getKey());
                        continue;
                    case RECORD_EVENT:
                        SharedHelper.getInstance(context).recordEvent(entry.getNamespace(), entry.getKey());
                        continue;
                    default:
                        continue;
                }
            }
        }

        // Alerts are forwarded as one batch only when the last applyConfig supplied at least one.
        if (!alerts.isEmpty()) {
            CallTracer.trace();
            SessionManager2.getInstance(context).applyConfig(context, alerts);
        }

        // Runs only after every forward has completed. If any earlier call throws, reset is
        // skipped and the pending state remains for the next dispatch.
        reset();
    }
}
