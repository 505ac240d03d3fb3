/*
 * Declares the storage operations, each answering with an AsyncResult except syncEntries, which
 * takes a Continuation and returns Object in the suspend-call form. The nested helper fills in the
 * default selectCount before it calls updateTracking.
 */
package app.db.tables;

import kotlin.Unit;

import result.AsyncResult;

import kotlin.coroutines.Continuation;

import java.util.List;

import sync.MatchCriteria;
import sync.SyncEntry;

public interface RemoteStore {

    AsyncResult<List<String>> listKeys();

    AsyncResult<String> resolveToken(String key);

    AsyncResult<Long> lastModified();

    /**
     * The continuation passed in receives the AsyncResult<Integer> outcome.
     */
    Object syncEntries(List<SyncEntry> entries, Continuation<? super AsyncResult<Integer>> cont);

    AsyncResult<List<SyncEntry>> fetchByIds(List<String> ids);

    AsyncResult<Unit> fetchDetail(String id);

    AsyncResult<Integer> countPending();

    AsyncResult<List<SyncEntry>> getAll();

    AsyncResult<Long> fetchTimestamp();

    AsyncResult<Integer> fetchCount(String sql, int x);

    AsyncResult<Integer> countMatches(MatchCriteria criteria);

    AsyncResult<Unit> lookupRecord(String sql, String arg);

    AsyncResult<Integer> updateTracking(String sql, Object arg, boolean selectCount);

    public final class RemoteStoreDefaultsKt {
        // Bit 4 of defaultsMask means selectCount was left out and defaults to true.
        public static AsyncResult updateTrackingWithDefaults(RemoteStore remoteStore, String sql, Object arg, boolean selectCount, int defaultsMask, Object superMarker) {
            // A non-null superMarker means a super call with defaults, which is rejected below;
            // with null, mask 4 and selectCount false forwards true, while mask 0 forwards false
            // unchanged.
            if (superMarker == null) {
                boolean resolvedSelectCount = (defaultsMask & 4) != 0 ? true : selectCount;
                return remoteStore.updateTracking(sql, arg, resolvedSelectCount);
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: updateTracking");
        }
    }
}
