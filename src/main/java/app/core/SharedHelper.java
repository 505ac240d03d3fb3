/*
 * Holds one process-wide SharedHelper, created from the Context given to the first getInstance
 * call; later calls return that same object and ignore their context.
 */
package app.core;

import android.content.Context;

public final class SharedHelper extends ServiceWrapper {
    private static int counter = 1;
    private static int cursor2;
    private static SharedHelper instance;

    private SharedHelper(Context context) {
        super(context);
    }

    /**
     * Reached only from getInstance while the class lock is held, so two threads cannot both
     * construct an instance.
     */
    private static synchronized void createInstance(Context context) {
        instance = new SharedHelper(context);
        int next = counter + 68 - 1;
        cursor2 = next % 128;
        if (next % 2 == 0) {
            return;
        }
        int unused = 56 / 0;
    }

    public static synchronized SharedHelper getInstance(Context context) {
        int i = (counter + 110) - 1;
        cursor2 = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        // The null check runs under the class lock, so the check and the creation happen as one
        // step.
        if (instance == null) {
            int i2 = cursor2;
            int i3 = (i2 & 29) + (i2 | 29);
            counter = i3 % 128;
            if (!(i3 % 2 == 0)) {
                createInstance(context);
            } else {
                createInstance(context);
                int unused2 = 20 / 0;
            }
        }
        SharedHelper sharedHelper = instance;
        int i4 = (counter + 6) - 1;
        cursor2 = i4 % 128;
        int i5 = i4 % 2;
        return sharedHelper;
    }
}
