/*
 * Specializes GestureDetector with a gesture gate and a tap handler that never consumes taps.
 * Gestures count as enabled only while isActive() holds and StateScheduler reports nothing
 * scheduled. FloatHelper.isReady() is called on both active paths, but its result is ignored.
 * Construction only forwards the context and options to the parent.
 */
package app.fetch;

import android.content.Context;
import android.view.ViewConfiguration;

import app.config.Options;
import app.message.GestureDetector;
import app.store3.Request;
import app.support2.FloatHelper;
import app.sync5.StateScheduler;

final class RequestBuilder extends GestureDetector {


    RequestBuilder(Context context, Options options) {
        super(context, options);
    }


    /**
     * An inactive detector returns false before touching any counter. An active one returns false
     * when scheduled and true otherwise, so the counter arithmetic never changes the answer.
     */
    @Override
    public final boolean isGestureEnabled() {
        if (isActive()) {
            int i = MIN_PASSIVE_LOAD_PROGRESS + 123;
            stateCounter = i % 128;
            int i1 = i % 2;
            if (StateScheduler.isScheduled()) {
                int i2 = MIN_PASSIVE_LOAD_PROGRESS + 9;
                stateCounter = i2 % 128;
                int i3 = i2 % 2;
                FloatHelper.isReady();
                return false;
            }
            FloatHelper.isReady();
            int i2 = stateCounter + 109;
            MIN_PASSIVE_LOAD_PROGRESS = i2 % 128;
            int i3 = i2 % 2;
            return true;
        }
        return false;
    }

    /**
     * Returns false for every request, so this detector never reports a single tap as handled.
     */
    @Override
    public final boolean onSingleTap(Request request) {
        int i = stateCounter + 75;
        MIN_PASSIVE_LOAD_PROGRESS = i % 128;
        int i1 = i % 2;
        return false;
    }

    // Counters that only update each other; they do not affect any result.
    private static int MIN_PASSIVE_LOAD_PROGRESS = 0;
    private static int stateCounter = 1;
    private static long seed;


    /**
     * Sets seed to a fixed value; the static initializer below runs it once, when the class is
     * loaded.
     */
    static void initSeed() {
        seed = 4891559477327780952L;
    }


    static {
        initSeed();
        // The double-tap timeout is read here and its value is discarded.
        ViewConfiguration.getDoubleTapTimeout();
        int k = MIN_PASSIVE_LOAD_PROGRESS + 71;
        stateCounter = k % 128;
        int i = k % 2;
    }
}
