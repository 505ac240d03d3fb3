package flow.internal;

public interface FusibleFlow<T> extends eo.f_2<T> {

    final class FusibleDefaults {
        // Each set bit in defaultsMask selects the default value for one argument.
        public static eo.f_2 fuseWithDefaults(FusibleFlow fusibleFlow, in.g_2 coroutineContext, int i, do_.a_2 bufferOverflow, int defaultsMask, Object obj) {
            // A non-null trailing argument is rejected before any defaults are applied.
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: fuse");
            }
            // Each bit is tested separately, e.g. defaultsMask 5 replaces context and overflow but
            // keeps i.
            if ((defaultsMask & 1) != 0) {
                coroutineContext = in.h_2.a;
            }
            // Bit 2 alone resets i to -3, leaving context and overflow as passed.
            if ((defaultsMask & 2) != 0) {
                i = -3;
            }
            if ((defaultsMask & 4) != 0) {
                bufferOverflow = do_.a_2.SUSPEND;
            }
            return fusibleFlow.fuse(coroutineContext, i, bufferOverflow);
        }
    }

    eo.f_2<T> fuse(in.g_2 coroutineContext, int i, do_.a_2 bufferOverflow);
}
