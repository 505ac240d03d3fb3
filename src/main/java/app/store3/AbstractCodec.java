/*
 * Base for handlers that resolve an ActionContext against a ProfileStore found in the ItemRegistry
 * and record the outcome. load returns UNSUPPORTED when no store matches and passes any
 * non-SUCCESS status straight back. On SUCCESS with READY settings, it stores the context in the
 * Request and reports to the listener at once. Otherwise it starts the store's initWith and does
 * the same from the completion callback. The category and cache flag given at construction go to
 * both resolveStatus and initWith. Identity methods are final and fall back to Object, and clone
 * is refused.
 */
package app.store3;

import android.content.Context;

import app.auth6.ActionContext;
import app.auth6.ActionResult;
import app.auth7.CacheWriter;
import app.auth7.Category;
import app.auth7.ItemRegistry;
import app.auth7.ProfileStore;
import app.listeners.ResultListener;
import app.support2.FloatHelper;
import os.Logger2;
import os.ErrorInfo;

public abstract class AbstractCodec {

    //region Fields

    private static int stateCounter = 0;
    /**
     * Passed unchanged to resolveStatus on every load; final, so fixed for the life of the codec.
     */
    private final Category handler;
    /**
     * Forwarded both to resolveStatus and to initWith, so the same caching choice governs the
     * synchronous check and the asynchronous setup.
     */
    private final boolean useCache;
    private String name;
    private static int stateSeed = 1;

    //endregion

    //region Construction

    public AbstractCodec(String str, Category category, boolean cache) {
        name = str;
        handler = category;
        useCache = cache;
    }

    //endregion

    //region Methods

    public final ActionResult load(Context context, Request request, ActionContext actionResult, ResultListener listener) {
        FloatHelper.isReady();
        ItemRegistry registry = ItemRegistry.getInstance();
        // Looks up the store that matches this context; null means the registry holds no store for
        // it.
        ProfileStore itemState = registry.findOtherItem(actionResult);
        if (itemState == null) {
            int _stateCounter = stateSeed;
            stateCounter = (_stateCounter + 11) % 128;
            boolean odd = (_stateCounter + 11) % 2 != 0;
            FloatHelper.isReady();
            if (odd) {
                ActionResult success = ActionResult.SUCCESS;
                throw null;
            }
            // Without a store the context cannot be handled, so the caller gets UNSUPPORTED and
            // neither the request nor the listener is touched.
            return ActionResult.UNSUPPORTED;
        }
        ActionResult result = itemState.resolveStatus(actionResult, handler, useCache);
        // Any status other than SUCCESS ends load here, before the request or the listener is
        // touched.
        int i = ActionResult.SUCCESS != result ? 1 : 0;
        FloatHelper.isReady();
        if (i != 0) {
            return result;
        }
        // READY means the context can be recorded now; otherwise the store must initialize it
        // first through the callback below.
        if (actionResult.getSettings() == ActionContext.Settings2.READY) {
            int _stateCounter2 = stateSeed;
            stateCounter = (57 + _stateCounter2) % 128;
            int i2 = (_stateCounter2 + 57) % 2;
            FloatHelper.isReady();
            // The context is stored in the request before the listener is told, so a listener that
            // reads the request already sees the new entry.
            request.put(actionResult);
            if (i2 != 0) {
                throw null;
            } else if (listener != null) {
                int _stateCounter3 = stateCounter;
                stateSeed = (_stateCounter3 + 105) % 128;
                if ((_stateCounter3 + 105) % 2 == 0) {
                    listener.onSuccess(actionResult.getMode());
                    throw null;
                }
                listener.onSuccess(actionResult.getMode());
            }
        } else {
            // Not ready yet: initialize asynchronously and report through the listener
            itemState.initWith(context, actionResult, new Logger2() {
                //region Fields

                private static int counter = 0;
                private static int seed = 1;

                //endregion

                //region Methods

                @Override
                public final void onComplete(ActionContext actionResult) {
                    int _counter = counter;
                    seed = (_counter + 75) % 128;
                    int i = (_counter + 75) % 2;
                    FloatHelper.isReady();
                    // May run after load has returned. The context passed to this callback shadows
                    // the one given to load, and it is this callback context that is stored and
                    // reported.
                    request.put(actionResult);
                    if (listener != null) {
                        listener.onSuccess(actionResult.getMode());
                        seed = (counter + 47) % 128;
                        int i2 = (counter + 47) % 2;
                    }
                }

                @Override
                public final void onError(ErrorInfo error) {
                    int _counter = seed;
                    counter = (_counter + 5) % 128;
                    int i = (_counter + 5) % 2;
                    FloatHelper.isReady();
                    // Errors reach the listener only when one was supplied; with a null listener
                    // the failure goes nowhere.
                    if ((listener == null ? 'H' : 3) == 3) {
                        counter = (seed + 107) % 128;
                        if ((seed + 107) % 2 == 0) {
                            // The reported mode comes from the context given to load, since
                            // onError receives no context of its own.
                            listener.onError(actionResult.getMode(), error);
                            return;
                        }
                        listener.onError(actionResult.getMode(), error);
                        int i2 = 45 / 0;
                    }
                }

                //endregion
            }, new CacheWriter(registry, actionResult.getMode()), useCache);
        }
        int _seed = stateCounter;
        stateSeed = (_seed + 77) % 128;
        int i5 = (_seed + 77) % 2;
        // Reaching here means resolveStatus returned SUCCESS, so SUCCESS is returned even on the
        // asynchronous path, before initialization has completed.
        return result;
    }

    @Override
    protected final Object clone() throws CloneNotSupportedException {
        // Cloning is refused outright, so each codec exists only as the instance that was
        // constructed.
        throw new CloneNotSupportedException();
    }

    @Override
    public final boolean equals(Object obj) {
        int _stateCounter = stateCounter;
        stateSeed = (_stateCounter + 85) % 128;
        int i = (_stateCounter + 85) % 2;
        // Equality is Object identity, and the method is final so subclasses cannot redefine it.
        boolean equals = super.equals(obj);
        int _stateCounter2 = stateCounter;
        stateSeed = (_stateCounter2 + 121) % 128;
        if ((_stateCounter2 + 121) % 2 == 0) {
            throw null;
        }
        return equals;
    }

    @Override
    protected final void finalize() {
        try {
            int _stateCounter = stateSeed;
            stateCounter = (_stateCounter + 41) % 128;
            boolean odd = (_stateCounter + 41) % 2 != 0;
            super.finalize();
            if (odd) {
                throw null;
            }
            int _stateCounter2 = stateCounter;
            stateSeed = (_stateCounter2 + 79) % 128;
            int i = (_stateCounter2 + 79) % 2;
        } catch (Throwable undeclared) {
            // Any Throwable from Object.finalize is rethrown unchanged through rethrow rather than
            // wrapped.
            throw rethrow(undeclared);
        }
    }

    @Override
    public final int hashCode() {
        int _stateCounter = stateSeed;
        stateCounter = (_stateCounter + 113) % 128;
        int i = (_stateCounter + 113) % 2;
        // Identity hash from Object, consistent with equals above.
        int hashCode = super.hashCode();
        int _seed = stateCounter;
        stateSeed = (_seed + 3) % 128;
        if ((_seed + 3) % 2 == 0) {
            throw null;
        }
        return hashCode;
    }

    @Override
    public final String toString() {
        String aVar;
        int i;
        int _stateCounter = stateCounter;
        stateSeed = (_stateCounter + 111) % 128;
        if ((_stateCounter + 111) % 2 == 0) {
            aVar = super.toString();
            i = 44 / 0;
        } else {
            aVar = super.toString();
        }
        return aVar;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because T is erased, the cast is never checked at run time, so the original throwable
        // propagates unchanged whether checked or not. The RuntimeException return type only lets
        // callers write throw rethrow(x).
        throw (T) thrown;
    }

    //endregion
}
