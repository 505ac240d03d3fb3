/*
 * Turns a request into a SessionEntries result by asking an OfferResolver, built from the account,
 * access checker and purchase details, to select a RouteConfig. An inactive selection gives a
 * failed result carrying its stops. An active one gives a successful result with the target
 * profile store, plus the route's action id and payload when that store is not ready. Each call
 * also advances two static counters shared by all instances.
 */
package app.loader;

import app.auth6.ActionContext;
import app.auth7.AccessChecker;
import app.auth7.ProfileStore;
import app.convert3.Converter;
import app.crypto.text.Account;
import envelope.AbstractEnvelope;
import app.crypto3.PurchaseDetails;
import request.Request;

public final class CacheLoader implements Converter {
    /**
     * Built once in the constructor and reused for every selection.
     */
    private final OfferResolver loader;

    public CacheLoader(Account account, AccessChecker checker, PurchaseDetails purchaseDetails) {
        this.loader = new OfferResolver(account, checker, purchaseDetails);
    }

    // Counters advanced on every call; their parity selects the branches below.
    private static int lastValue = 0;
    private static int callCounter = 1;

    @Override
    public final AbstractEnvelope convert(Request request) {
        int i = callCounter;
        // This equals i + 67, since 2*(a|b) - (a^b) is a + b; for i = 1 it gives 134 - 66 = 68.
        int i2 = ((i | 67) << 1) - (i ^ 67);
        lastValue = i2 % 128;
        int i3 = 10;
        if (!(i2 % 2 != 0)) {
            i3 = 9;
        }
        // The returned entries come entirely from loadResult.
        SessionEntries entries = loadResult(request);
        if (i3 != 9) {
            int i4 = 50 / 0;
        }
        int i5 = lastValue + 59;
        callCounter = i5 % 128;
        if ((i5 % 2 == 0 ? 'S' : 3) != 'S') {
            return entries;
        }
        int i6 = 49 / 0;
        return entries;
    }

    public final SessionEntries loadResult(Request request) {
        int i = lastValue;
        // Again the plain sum i + 71, kept modulo 128 in callCounter.
        int i2 = ((i | 71) << 1) - (i ^ 71);
        callCounter = i2 % 128;
        RouteConfig select = this.loader.select(request);
        // The double negation means this branch runs when the selection is active.
        if (!(!select.isActive())) {
            int i3 = callCounter;
            int i4 = ((i3 | 99) << 1) - (i3 ^ 99);
            lastValue = i4 % 128;
            ProfileStore target = select.getTarget();
            if (target.isReady()) {
                // A ready store needs no route, so action id and payload stay null.
                SessionEntries sessionEntries = new SessionEntries(true, null, target, null, null);
                int i5 = lastValue;
                // (a & b) + (a | b) also equals a + b, here lastValue + 79.
                int i6 = (i5 & 79) + (i5 | 79);
                callCounter = i6 % 128;
                if ((i6 % 2 != 0 ? 'S' : 21) == 21) {
                    throw null;
                }
                return sessionEntries;
            }
            // Only a store that is not ready brings the route's action id and payload into the
            // result.
            ActionContext route = select.getRoute();
            SessionEntries sessionEntries2 = new SessionEntries(true, null, target, route.getActionId(), route.getPayload());
            int i7 = callCounter + 88 - 1;
            lastValue = i7 % 128;
            return sessionEntries2;
        }
        // An inactive selection reports failure with its stops and no target or route data.
        SessionEntries sessionEntries3 = new SessionEntries(false, select.getStops(), null, null, null);
        int i9 = lastValue + 92 - 1;
        callCounter = i9 % 128;
        return sessionEntries3;
    }
}
