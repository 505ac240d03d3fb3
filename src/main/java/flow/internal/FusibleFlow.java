package flow.internal;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;

public interface FusibleFlow<T> extends Flow<T> {

    final class FusibleDefaults {
        // Each set bit in defaultsMask selects the default value for one argument.
        public static Flow fuseWithDefaults(FusibleFlow fusibleFlow, CoroutineContext coroutineContext, int capacity, BufferOverflow bufferOverflow, int defaultsMask, Object obj) {
            // A non-null trailing argument is rejected before any defaults are applied.
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: fuse");
            }
            // Each bit is tested separately, e.g. defaultsMask 5 replaces context and overflow but
            // keeps capacity.
            if ((defaultsMask & 1) != 0) {
                coroutineContext = EmptyCoroutineContext.INSTANCE;
            }
            // Bit 2 alone resets capacity to -3, leaving context and overflow as passed.
            if ((defaultsMask & 2) != 0) {
                capacity = -3;
            }
            if ((defaultsMask & 4) != 0) {
                bufferOverflow = BufferOverflow.SUSPEND;
            }
            return fusibleFlow.fuse(coroutineContext, capacity, bufferOverflow);
        }
    }

    Flow<T> fuse(CoroutineContext coroutineContext, int capacity, BufferOverflow bufferOverflow);
}
