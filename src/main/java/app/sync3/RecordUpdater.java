package app.sync3;

import app.crypto3.PurchaseDetails;

import java.util.Objects;

final class RecordUpdater {

    // Copies every set field of source onto target; only a tracker change is reported as a change.
    static boolean applyChanges(PurchaseDetails target, PurchaseDetails source) {
        // Only a tracker change sets this; every other field is copied silently, so callers treat
        // true as "tracker changed".
        boolean isChanged = false;

        // Null source fields leave the target value in place rather than clearing it.
        if (source.getAdUnitId() != null && !Objects.equals(source.getAdUnitId(), target.getAdUnitId())) {
            target.setAdUnitId(source.getAdUnitId());
        }

        if (source.getOrderNumber() != null && !Objects.equals(source.getOrderNumber(), target.getOrderNumber())) {
            target.setOrderNumber(source.getOrderNumber());
        }

        if (source.getPurchaseToken() != null && !source.getPurchaseToken().equals(target.getPurchaseToken())) {
            target.setPurchaseToken(source.getPurchaseToken());
        }

        if (source.getCallback() != null && !source.getCallback().equals(target.getCallback())) {
            target.setCallback(source.getCallback());
        }

        // Unlike the other fields, the purchase date has no null guard, so a null date in source
        // clears the target's date.
        if (!Objects.equals(source.getPurchaseDate(), target.getPurchaseDate())) {
            target.setPurchaseDate(source.getPurchaseDate());
        }

        if (source.getPrice() != null && !Objects.equals(source.getPrice(), target.getPrice())) {
            target.setPrice(source.getPrice());
        }

        if (source.getPriceInfo() != null && !Objects.equals(source.getPriceInfo(), target.getPriceInfo())) {
            target.setPriceInfo(source.getPriceInfo());
        }

        // A null tracker in source never clears the target's tracker and never counts as a change.
        if (source.getTracker() != null && !Objects.equals(source.getTracker(), target.getTracker())) {
            target.setTracker(source.getTracker());
            isChanged = true;
        }

        if (source.getPaymentMethod() != null && !Objects.equals(source.getPaymentMethod(), target.getPaymentMethod())) {
            target.setPaymentMethod(source.getPaymentMethod());
        }

        if (source.getReceiptData() != null && !Objects.equals(source.getReceiptData(), target.getReceiptData())) {
            target.setReceiptData(source.getReceiptData());
        }

        if (source.getToken() != null && !Objects.equals(source.getToken(), target.getToken())) {
            target.setToken(source.getToken());
        }

        // Quantity uses zero as "unset", so a source quantity of 0 never overwrites the target.
        if (source.getQuantity() != 0 && source.getQuantity() != target.getQuantity()) {
            target.setQuantity(source.getQuantity());
        }

        if (source.getHostname() != null && !source.getHostname().equals(target.getHostname())) {
            target.setHostname(source.getHostname());
        }

        return isChanged;
    }
}
