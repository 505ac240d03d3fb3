/*
 * Keeps four per-thread DecimalFormat slots, filled with empty ThreadLocals at class load, plus a
 * verbose flag that is always false.
 */
package format;

import java.text.DecimalFormat;

/**
 * Per-thread {@link DecimalFormat} slots.
 */
public final class FormatCache {
    private static final boolean isVerbose = false;

	@SuppressWarnings("unused")
	private static final ThreadLocal<DecimalFormat>[] formats = new ThreadLocal[ 4 ];
    static {
        // No initial value is supplied, so get on any thread returns null until that thread sets
        // one.
        for (int i = 0; i < formats.length; i++) {
            formats[i] = new ThreadLocal<>();
        }
    }


    public static final boolean isVerbose() {
        return isVerbose;
    }

}
