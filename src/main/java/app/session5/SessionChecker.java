/*
 * Decides whether a session is active by loading a CachedFile from the context and testing whether
 * its type appears in ConstantsHolder.channels. A LoadFailure during loading yields false, and so
 * does a type outside the array. The static counters it updates play no part in the result.
 */
package app.session5;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;

import app.storage.CachedFile;
import app.storage.LoadFailure;
import app.storage.ResourceLoader;

import app.support2.Checkpoint;
import app.support2.GeneralUtils;

public final class SessionChecker {

    private static long seed;
    private static int index = 1;
    private static int offset;

    static {
        initSeed();
        MotionEvent.axisFromString("");
        int i = offset + 25;
        index = i % 128;
        if (i % 2 == 0) {
        }
    }

    static void initSeed() {
        seed = 1947703719233695628L;
    }

    public static boolean isSessionActive(Context context) {
        int i = index + 123;
        offset = i % 128;
        TextUtils.lastIndexOf("", i % 2 != 0 ? ';' : '0', 0);
        Checkpoint.mark();
        CachedFile cachedFile;
        try {
            // Only LoadFailure is caught here; any other exception from loading reaches the
            // caller.
            cachedFile = ResourceLoader.load(context);
        } catch (LoadFailure loadFailure) {
            Checkpoint.mark();
            return false;
        }
        Checkpoint.mark();
        // With the array holding SECONDARY and PRIMARY, only those two types lead to true.
        if (GeneralUtils.Validator.containsObject(cachedFile.getType(), ConstantsHolder.channels)) {
            int i1 = index + 83;
            offset = i1 % 128;
            if (i1 % 2 != 0) {
            }
            Checkpoint.mark();
            return true;
        }
        Checkpoint.mark();
        return false;
    }
}
