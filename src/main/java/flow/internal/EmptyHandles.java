/*
 * Shares one zero-length continuation array, so callers need not allocate their own.
 */
package flow.internal;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class EmptyHandles {

    public static final Continuation<Unit>[] EMPTY_HANDLES = new Continuation[0];
}
