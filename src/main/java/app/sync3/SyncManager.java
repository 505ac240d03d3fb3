package app.sync3;

import android.content.Context;

import app.hce.FallbackSource;
import app.hce.RequestSession;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.crypto.error.Document;
import app.crypto3.PurchaseDetails;
import app.db.CacheFlag;
import app.db.DatabaseHelper;
import app.decode3.StringDecoder2;
import app.account.EntryGroup;
import app.runtime.NodeContext;
import app.support2.Diagnostics;

import welvivik.session.AccountManager;

public final class SyncManager {

    /**
     * Refreshes stored records from the decoded document, matches unknown ones against stored
     * records, and returns those whose tracker changed plus newly inserted ones.
     */
    public static List<PurchaseDetails> syncEntries(Context context, AccountManager accountManager,
                                                    Document document) {
        var matchedEntries = new ArrayList<PurchaseDetails>();
        var syncedEntries = new ArrayList<PurchaseDetails>();
        var deletedEntries = new ArrayList<String>();
        var disabledEntries = new ArrayList<String>();
        var updatedEntries = new ArrayList<PurchaseDetails>();

        var decoder = new StringDecoder2();
        var groupedRecords = decoder.readEntries(document);

        // An empty decode returns an empty list and touches no stored data.
        if (groupedRecords.isEmpty()) {
            Diagnostics.trace();
            return updatedEntries;
        }

        var updater = new RecordUpdater();
        var databaseHelper = new DatabaseHelper(context);

        for (var entry : groupedRecords.entrySet()) {
            var records = entry.getValue();

            for (var record : records) {
                // Records are looked up by ad unit id; a miss sends the record on to score-based
                // matching below.
                var existingRecord = databaseHelper.findEntry(context, record.getAdUnitId());

                if (existingRecord == null) {
                    matchedEntries.add(record);
                    continue;
                }

                var updated = updater.applyChanges(existingRecord, record);
                Diagnostics.trace();

                // The merged record is written back even when only untracked fields changed.
                databaseHelper.updateEntry(context, existingRecord);

                if (updated) {
                    updatedEntries.add(existingRecord);
                }
            }
        }

        if (matchedEntries.isEmpty()) {
            return updatedEntries;
        }

        var matcher = new RecordMatcher();
        var cursor = databaseHelper.queryEntries(context,
                new CacheFlag[]{CacheFlag.ACTIVE, CacheFlag.SUPERSEDED}, 0, 0);

        try (cursor) {
            var hasAccountSource = false;
            var hasFallbackSource = false;

            // Only ACTIVE and SUPERSEDED rows are scanned; rows whose token has no registered
            // source are skipped.
            while (cursor.hasNext() ? true : false) {
                var existingRecord = cursor.nextEntry();

                if (Objects.isNull(existingRecord)) {
                    continue;
                }

                var sourceObject = accountManager.getRegistry().findSource(existingRecord.getPurchaseToken());

                if (Objects.isNull(sourceObject)) {
                    continue;
                }

                var matchedRecord = matcher.findBestMatch(existingRecord, matchedEntries);

                if (!Objects.isNull(matchedRecord)) {
                    Diagnostics.trace();

                    // Removing the match keeps one incoming record from being claimed by two
                    // stored rows.
                    matchedEntries.remove(matchedRecord);
                    deletedEntries.add(existingRecord.getAdUnitId());

                    // The stored record is reset before merging, so it keeps only what the match
                    // supplies plus the fields applyChanges leaves alone when the match has them
                    // unset.
                    existingRecord.reset();

                    var updated = updater.applyChanges(existingRecord, matchedRecord);

                    if (updated) {
                        updatedEntries.add(existingRecord);
                    }

                    // The row is deleted under its old id and reinserted as SYNCED, which lets the
                    // merged record take a new ad unit id.
                    syncedEntries.add(existingRecord);

                    if (sourceObject instanceof RequestSession) {
                        hasAccountSource = true;
                    } else if (sourceObject instanceof FallbackSource) {
                        hasFallbackSource = true;
                    }
                } else if (cursor.getFlag() != CacheFlag.SUPERSEDED
                        && ((sourceObject instanceof RequestSession && hasAccountSource)
                        || (sourceObject instanceof FallbackSource && hasFallbackSource))) {
                    // A record of the same source kind was already matched, so this one is superseded
                    disabledEntries.add(existingRecord.getAdUnitId());
                }

                // Stops scanning once every incoming record has a stored counterpart and no matched
                // source kind is left whose later rows would be superseded.
                if (matchedEntries.isEmpty() && !hasAccountSource && !hasFallbackSource) {
                    break;
                }
            }
        }

        if (!matchedEntries.isEmpty()) {
            Diagnostics.trace();
        }

        for (var record : matchedEntries) {
            var sourceObject = accountManager.getRegistry().findSource(record.getPurchaseToken());

            NodeContext entry = null;
            EntryGroup group = null;

            // Metadata is filled only when both the node and its group resolve; otherwise the
            // record is inserted with what the document gave.
            if (!Objects.isNull(sourceObject) && !Objects.isNull(sourceObject.getGroupKey())) {
                entry = (NodeContext) accountManager.getRegistry().getNodes().get(sourceObject.getNodeKey());
                if (!Objects.isNull(entry)) {
                    group = entry.findGroup(sourceObject.getGroupKey());
                }
            }

            if (!Objects.isNull(entry) && !Objects.isNull(group)) {
                record.setTransactionId(entry.getTransactionId());

                if (!Objects.isNull(entry.getPaymentInfo())) {
                    record.setCurrencyCode(entry.getPaymentInfo().getCurrencyCode());
                    record.setDescription(entry.getPaymentInfo().getDescription());

                    if (!Objects.isNull(entry.getPaymentInfo().getMerchantInfo())) {
                        record.setMerchantName(entry.getPaymentInfo().getMerchantInfo().getMerchantName());
                        record.setOrderId(entry.getPaymentInfo().getMerchantInfo().getOrderId());
                    }
                }

                if (!Objects.isNull(entry.getDisplayInfo())) {
                    record.setTitle(entry.getDisplayInfo().getTitle());
                    record.setSubtitle(entry.getDisplayInfo().getSubtitle());
                    record.setDetails(entry.getDisplayInfo().getDetails());
                }

                record.setSkuId(group.getSkuId());
                record.setProductName(group.getProductName());
            }

            databaseHelper.insertEntry(context, record, CacheFlag.SYNCED);
            updatedEntries.add(record);
        }

        // Inserts happen before deletes, so a reinserted record must not share its id with the
        // deleted row or the delete removes it.
        for (var record : syncedEntries) {
            databaseHelper.insertEntry(context, record, CacheFlag.SYNCED);
        }

        for (var id : deletedEntries) {
            databaseHelper.deleteEntry(id);
        }

        for (var id : disabledEntries) {
            databaseHelper.updateEntryType(id, CacheFlag.SUPERSEDED);
        }

        return updatedEntries;
    }
}
