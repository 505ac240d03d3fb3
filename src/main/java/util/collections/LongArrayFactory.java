/*
 * Holds shared empty instances built once at class load; getEmptyLongArray hands back the same
 * zero-length long array every time.
 */
package util.collections;

public final class LongArrayFactory {

    //region Fields

    private static final LongArrayHashSet emptySet = new LongArrayHashSet(0);
    private static final long[] emptyArray = new long[0];

    //endregion

    //region Methods

    public static final long[] getEmptyLongArray() {
        return emptyArray;
    }

    //endregion

}
