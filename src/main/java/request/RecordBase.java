/*
 * Base for the record classes: holds a label, makes clone always fail, and has equals, hashCode,
 * toString and finalize defer to Object while updating two private static counters. Several of
 * these throw when a counter sum has the wrong parity: a NullPointerException from the label
 * accessors and finalize, an ArithmeticException from toString. Subclasses declare their own
 * counters, so these two are touched only by code in this class.
 */
package request;

/**
 * Base class for typed request records.
 */
public abstract class RecordBase {
	// Rolling counters that guard each accessor.
	private static int mix;
	private static int value = 1;
	
	
    private java.lang.String label;

    public final void setLabel(java.lang.String v) {
		// From the initial value 1 this is 114, even, so the label is set, no exception follows
		// and mix becomes 114.
		int step = value + 113;
		mix = step % 128;
		boolean odd = step % 2 != 0;
		this.label = v;
		if (odd) {
			throw null;
		}
    }

    public final java.lang.String getLabel() {
		// After that setLabel call this is 114 + 97 = 211, so value is 83; the later check is 83 +
		// 95 = 178, even, and the label is returned.
		int step = mix + 98 - 1;
		int next = value = step % 128;
		java.lang.String result = label;
		int check = next + 96 - 1;
		mix = check % 128;
		if (check % 2 != 0) {
			throw null;
		}
		return result;
    }

    @Override
    protected final Object clone() throws CloneNotSupportedException {
    	 throw new CloneNotSupportedException();
    }

    @Override
    public final boolean equals(Object other) {
		int step = value + 57;
		mix = step % 128;
		// The counter updates do not affect the result, which is Object's identity comparison.
		boolean result = super.equals( other );
		int check = mix + 71;
		value = check % 128;
		return result;
    }

    @Override
    protected final void finalize() {
        try {
			int seed = value;
			int step = (seed & 77) + (seed | 77);
			mix = step % 128;
			super.finalize();
			int current = mix;
			int check = (current ^ 85) + ((current & 85) << 1);
			value = check % 128;
			if (check % 2 == 0) {
				throw null;
			}
        } catch (Throwable thrown) {
			// Any throwable, including the NullPointerException from the parity check, leaves
			// finalize unwrapped and without a throws clause.
			throw rethrow(thrown);
        }
    }

    @Override
    public final int hashCode() {
		int step = value + 67;
		mix = step % 128;
		int result = super.hashCode();
		int seed = value;
		int check = ((seed | 51) << 1) - (seed ^ 51);
		mix = check % 128;
		return result;
    }
    
    @Override
    public final java.lang.String toString() {
		int seed = value;
		// This is value + 97; from value 1 it is 98, even, so Object's text is returned; an odd
		// sum reaches the division by zero.
		int step = ((seed | 97) << 1) - (seed ^ 97);
		mix = step % 128;
		boolean odd = step % 2 != 0;
		java.lang.String result = super.toString();
		if (odd) {
			// deliberately fails with an ArithmeticException
			int ignored = 27 / 0;
		}
		return result;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes the cast a no-op at run time, so the original throwable propagates
        // unchanged; the RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
