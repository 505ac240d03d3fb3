/*
 * Holds shared empty instances built once at class load; getEmptyIntArray returns the same
 * zero-length array on every call.
 */
package util.collections;

public final class IntArrayFactory {


    //region Fields

    private static final IntArrayHashSet emptySet = new IntArrayHashSet(0);
    private static final int[] emptyArray = new int[0];

    //endregion

    //region Methods

    public static final int[] getEmptyIntArray() {
        return emptyArray;
    }


    //endregion

}
