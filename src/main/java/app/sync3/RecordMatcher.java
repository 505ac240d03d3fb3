package app.sync3;

import java.util.List;

import app.crypto3.PurchaseDetails;

import app.support2.Diagnostics;

final class RecordMatcher {

    /**
     * Returns the first candidate scoring 100, otherwise the highest nonzero scorer, keeping the
     * earliest on ties, or null if none score.
     */
    static PurchaseDetails findBestMatch(PurchaseDetails target, List<PurchaseDetails> candidates) {
        int highestScore = 0;
        PurchaseDetails bestMatch = null;

        for (PurchaseDetails candidate : candidates) {
            int score = scoreMatch(target, candidate);

            if (score >= 100) {
                bestMatch = candidate;
                break;
            }

            if (score != 0 && score > highestScore) {
                highestScore = score;
                bestMatch = candidate;
            }
        }

        Diagnostics.trace();

        return bestMatch;
    }

    /**
     * Scores 0 to 100; a matching purchase token is required, then matching hostname or nonzero
     * quantity is an exact match.
     */
    private static int scoreMatch(PurchaseDetails first, PurchaseDetails second) {
        if (first.getPurchaseToken() == null || second.getPurchaseToken() == null || !first.getPurchaseToken().equals(second.getPurchaseToken())) {
            return 0;
        }

        if (first.getHostname() != null && second.getHostname() != null
                && first.getHostname().equals(second.getHostname())) {
            return 100;
        }

        if (first.getQuantity() != 0 && second.getQuantity() != 0
                && first.getQuantity() == second.getQuantity()) {
            return 100;
        }

        // Without those, price and price info must both be present and equal; price info is
        // compared by reference.
        if (first.getPrice() == null || first.getPriceInfo() == null
                || second.getPrice() == null
                || second.getPriceInfo() == null
                || first.getPrice().compareTo(second.getPrice()) != 0
                || first.getPriceInfo() != second.getPriceInfo()) {
            return 0;
        }

        // Difference in whole seconds; both purchase dates must be non-null here.
        long difference = Math.abs((first.getPurchaseDate().getTime() - second.getPurchaseDate().getTime()) / 1000L);

        // Score drops linearly to zero over a two-day (172800 s) difference
        if (difference > 172800L) {
            return 0;
        }

        // For example, 43200 s apart gives (172800 - 43200) / 172800 * 100 = 75; identical times
        // give 100.
        return (int) ((double) (172800L - difference) / 172800.0D * 100.0D);
    }
}
