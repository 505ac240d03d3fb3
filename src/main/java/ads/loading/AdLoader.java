/*
 * Builds an ad result for a caller. loadAd wraps the optional profile store in a Payload and asks
 * the task factory for an Ad, passing the context, date and purchase details. It then wraps that
 * ad in an AdResult, or uses an AdResult with CandidateStatus.EMPTY when the factory returns null.
 * The static counters index and savedIndex are stepped on entry and in the empty branch, and the
 * static block seeds them and the char buffer before first use.
 */
package ads.loading;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import java.util.Date;

import payload.Payload;

import app.auth7.ProfileStore;

import app.crypto3.PurchaseDetails;

import app.support2.FloatHelper;

import app.tasks.TaskFactory;

import decision.Ad;

public final class AdLoader {
    private static char[] charBuffer;
    private static long seed;
    private static int index;
    private static int savedIndex;

    static {
        savedIndex = 1;
        initState();
        android.os.Process.myPid();
        TextUtils.indexOf("", "");
        View.MeasureSpec.getSize(0);
        int next = index + 109;
        savedIndex = next % 128;
        if ((next % 2 != 0 ? 1 : 0) != 1) {
            throw null;
        }
    }

    /**
     * Fills the char buffer with an empty array and sets the seed; the static initializer runs it
     * before loadAd can touch any static state.
     */
    static void initState() {
        charBuffer = new char[]{};
        seed = -8453844072429027536L;
    }

    /**
     * taskFactory must be non-null because create is called on it on every path. A null
     * profileStore is accepted and simply gives the factory a null payload.
     */
    public static AdResult loadAd(final Context context, final TaskFactory taskFactory, final ProfileStore profileStore, final Date date, final PurchaseDetails purchaseDetails) {
        // Counters wrap modulo 128, so with savedIndex at 1 after class load, index becomes 68.
        int next = savedIndex + 67;
        index = next % 128;
        int even = next % 2 != 0 ? 0 : 1;
        FloatHelper.isReady();
        if (even == 0) {
            int crash = 4 / 0;
        }
        Payload payload = profileStore != null ? new Payload(profileStore) : null;
        Ad create = taskFactory.create(context, payload, date, purchaseDetails);
        // A null ad from the factory is not treated as an error; it becomes an AdResult with the
        // EMPTY status instead of an ad.
        if (create == null) {
            FloatHelper.isReady();
            AdResult adResult = new AdResult(AdResult.CandidateStatus.EMPTY);
            int next2 = savedIndex + 111;
            index = next2 % 128;
            if ((next2 % 2 != 0 ? 0 : 1) == 0) {
                throw null;
            }
            return adResult;
        }
        return new AdResult(create);
    }
}
