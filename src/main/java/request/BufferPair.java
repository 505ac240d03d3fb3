/*
 * Holds a head and a tail byte array behind getters that update two static counters shared by all
 * instances, and throw a NullPointerException when a sum has the wrong parity.
 */
package request;

public final class BufferPair extends RecordBase {
	// Rolling counters that guard each accessor.
	private static int mix;
	private static int value = 1;


    private byte[] head;
    private byte[] tail;

    public final byte[] getTail() {
		int seed = mix;
		// This equals seed + 101; from mix 0 it is 101, odd, so tail is returned.
		int step = ((seed | 101) << 1) - (seed ^ 101);
		value = step % 128;
		if (step % 2 == 0) {
			throw null;
		}
		return tail;
    }


    public final byte[] getHead() {
		int seed = value;
		int step = ((seed | 73) << 1) - (seed ^ 73);
		mix = step % 128;
		byte[] result = head;
		int check = (seed & 43) + (seed | 43);
		mix = check % 128;
		if (check % 2 != 0) {
			throw null;
		}
		return result;
    }
}
