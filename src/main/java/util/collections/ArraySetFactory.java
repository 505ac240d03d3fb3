package util.collections;

public final class ArraySetFactory {

    //region Fields

    private static final MessageType<Object> emptySet;

    //endregion

    //region Construction

    static {
        emptySet = new MessageType<>(0);
    }

    //endregion

    //region Methods

    public static final <V> MessageType<V> newArraySet() {
        // Returns a new MessageType on every call, never a shared instance.
        return new MessageType<>(0, 1, null);
    }

    //endregion

}
