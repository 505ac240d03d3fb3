/*
 * Wraps a byte array and an enabled flag; both getters advance two static counters shared across
 * instances and throw a NullPointerException on the wrong parity.
 */
package request;

public final class DataRecord extends RecordBase {
	// Rolling counters that guard each accessor.
	private static int value = 1;
	private static int mix;
	
    private byte[] data;
    private boolean enabled;


    public final boolean isEnabled() {
		int seed = mix;
		// (seed & 105) + (seed | 105) is seed + 105; from mix 0 that gives 105, odd, so value
		// becomes 105.
		int step = (seed & 105) + (seed | 105);
		int next = step % 128;
		value = next;
		if (step % 2 == 0) {
			throw null;
		}
		boolean result = enabled;
		// This is next + 97; with next 105 it is 202, even, so mix becomes 74 and enabled is
		// returned.
		int check = ((next | 97) << 1) - (next ^ 97);
		mix = check % 128;
		if (check % 2 != 0) {
			throw null;
		}
		return result;
    }


    public final byte[] getData() {
		int seed = mix;
		int step = (seed & 15) + (seed | 15);
		value = step % 128;
		byte[] result = data;
		// This is seed + 81; from mix 0 it is 81, odd, so data is returned.
		int check = (seed & 81) + (seed | 81);
		value = check % 128;
		if (check % 2 == 0) {
			throw null;
		}
		return result;
    }
}
