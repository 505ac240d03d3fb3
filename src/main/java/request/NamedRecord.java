/*
 * Stores name, owner and description strings behind setters and getters that each mix two static
 * counters shared by all instances. Several accessors throw a NullPointerException when a sum has
 * the wrong parity, and setters assign their field before that check, so the field is already
 * changed when the exception leaves. getName and setDescription never throw.
 */
package request;

public final class NamedRecord extends RecordBase {
	// Rolling counters that guard each accessor.
	private static int mix;
	private static int value = 1;
	
    private String name;
    private String owner;
    private String description;


    public final void setName(String v) {
		int seed = mix;
		// This is mix + 67; from mix 0 it is 67, odd, so no exception follows and mix ends at 88
		// (67 + 21).
		int step = ((seed | 67) << 1) - (seed ^ 67);
		int next = step % 128;
		value = next;
		boolean even = step % 2 == 0;
		this.name = v;
		if (even) {
			throw null;
		}
		int check = (next ^ 21) + ((next & 21) << 1);
		mix = check % 128;
    }


    public final String getName() {
		int seed = mix;
		int step = (seed ^ 33) + ((seed & 33) << 1);
		value = step % 128;
		String result = name;
		// This is seed + 7, written to value; getName has no parity check.
		int check = seed + 8 - 1;
		value = check % 128;
		return result;
    }


    public final void setDescription(String v) {
		int seed = mix;
		int step = (seed ^ 59) + ((seed & 59) << 1);
		value = step % 128;
		this.description = v;
		int check = (seed & 23) + (seed | 23);
		value = check % 128;
    }


    public final String getDescription() {
		int seed = mix;
		int step = seed + 110 - 1;
		value = step % 128;
		String result = description;
		int check = ((seed | 39) << 1) - (seed ^ 39);
		value = check % 128;
		if (check % 2 == 0) {
			throw null;
		}
		return result;
    }


    public final String getOwner() {
		int seed = value;
		// getOwner reads value, not mix: with value at its initial 1 the sum is 58, even, so mix
		// becomes 58 and owner is returned.
		int step = (seed & 57) + (seed | 57);
		mix = step % 128;
		if (step % 2 != 0) {
			throw null;
		}
		return owner;
    }


    public final void setOwner(String v) {
		int seed = mix;
		int step = (seed & 51) + (seed | 51);
		int next = step % 128;
		value = next;
		boolean even = step % 2 == 0;
		this.owner = v;
		if (even) {
			throw null;
		}
		next += 44;
		// Together with the +44 this is next + 43; with next 51 (from mix 0) it gives 94, even, so
		// the call returns normally.
		int check = next - 1;
		mix = check % 128;
		if (check % 2 != 0) {
			throw null;
		}
    }
}
