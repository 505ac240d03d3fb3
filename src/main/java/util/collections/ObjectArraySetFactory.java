package util.collections;

public final class ObjectArraySetFactory {

    //region Fields

    private static final RemoteAccount<Object> emptySet;


    //endregion

    //region Construction

    static {
        emptySet = new RemoteAccount<>(0);
    }

    //endregion

    //region Methods

    public static final <E> RemoteAccount<E> newObjectArraySet() {
        // Each call returns a new instance, so callers never share the result.
        return new RemoteAccount<>(0, 1, null);
    }

    //endregion
}
