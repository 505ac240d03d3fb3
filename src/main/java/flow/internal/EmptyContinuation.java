package flow.internal;

final class EmptyContinuation implements in.d_2<Object> {

    public static final EmptyContinuation INSTANCE = new EmptyContinuation();
    private static final in.g_2 EMPTY_CONTEXT = in.h_2.a;

    private EmptyContinuation() {
    }

    public in.g_2 getContext() {
        return EMPTY_CONTEXT;
    }

    /**
     * Results are discarded; resuming this continuation has no effect.
     */
    public void resumeWith(Object result) {

    }
}
