/*
 * Keeps one long stamp in SharedPreferences and reports whether a newly supplied stamp differs
 * from the stored one. updateStamp reads the current value through readStamp and, when it differs,
 * stores it through writeStamp; both build the preferences file name and key at runtime with
 * decodeString, from a character table, an offset derived from platform calls, and a shift
 * returned by a method found by reflection. Resolved methods are cached in ReflectionCache.methods
 * under fixed integer keys. The static initializer must run initKeyBytes and initTables before any
 * decode, because decodeString and decodeBytes read the fields those set.
 */
package welvivik.session;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import app.crypto7.IntPair;
import app.support2.FloatHelper;
import reflect.ReflectionCache;

import java.lang.reflect.Method;
import java.util.Date;
import java.util.Map;

public final class InstallTracker
{	
	private static char[] charTable;
	private static int keySeed;
	private static boolean ready;
	private static boolean verified;
	public static byte[] keyBytes = null;
	public static int keyMarker = 0;
	private static int sliceIndex;
	private static int sliceStep;
	private static int cursor;
	private static int nextCursor;
	/**
	 * Cached stamp shared by readStamp, writeStamp and resetStamp; readStamp reloads from
	 * preferences only while this equals 0 or 1, depending on counter parity.
	 */
	private static long lastStamp;
	
	/**
	 * Default returned by getLong when the key is absent, and the remote value updateStamp treats
	 * as having no stamp.
	 */
	private static final int DISABLED_VALUE = -1;
	
	static {
		initKeyBytes();
		sliceIndex = 0;
		sliceStep = 1;
		cursor = 0;
		nextCursor = 1;
		initTables();
		CdmaCellLocation.convertQuartSecToDecDegrees(0);
		lastStamp = 0L;
		int counter = cursor + 37;
		nextCursor = counter % 128;
		if (counter % 2 == 0) {
			throw null;
		}
	}
	
	/**
	 * @return {@code true} if the stored stamp was updated; {@code false} otherwise.
	 */	
	public static boolean updateStamp(Context context, long remoteStamp)
	{
		// A remote value of -1 is never written, so the default can never be stored as a real
		// stamp.
		if (remoteStamp != -1L) {
			if (remoteStamp != readStamp(context)) {
				// Example: stored 100, remote 200, so writeStamp caches and commits 200 and this
				// returns true; a second call with 200 finds the cached 200 and returns false
				// without reading preferences.
				writeStamp(context, remoteStamp);
				new Date(remoteStamp * 1000L);
				FloatHelper.isReady();
				return true;
			}
			FloatHelper.isReady();
			int counter = nextCursor + 83;
			cursor = counter % 128;
			return false;
		}
		int counter = nextCursor + 35;
		cursor = counter % 128;
		return counter % 2 != 0;
	}
	
	public static void resetStamp()
	{
		int counter = nextCursor + 83;
		cursor = counter % 128;
		// 83 here and 71 in readStamp are both odd, so if nextCursor is unchanged before the next
		// readStamp, the value set here is the one readStamp tests for, and that call reloads from
		// preferences.
		lastStamp = counter % 2 != 0 ? 1L : 0L;
	}

	private static long readStamp(Context context)
	{
		int counter = nextCursor + 71;
		cursor = counter % 128;
		// Reloads only when the cache holds the parity-selected 0 or 1; any other cached stamp is
		// returned as it is.
		if (counter % 2 != 0 ? lastStamp == 1L : lastStamp == 0L) {
			float scrollFriction = ViewConfiguration.getScrollFriction();
			// The sign term is -1, 0 or 1, so the offset falls between 125 and 127.
			int nameOffset = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 126;
			Object[] prefsName = new Object[1];
			decodeString(null, nameOffset, null, "", prefsName);
			SharedPreferences prefs = context.getSharedPreferences(((String) prefsName[0]).intern(), 0);
			
			int keyOffset = 127 - Drawable.resolveOpacity(0, 0);
			Object[] key = new Object[1];
			decodeString(null, keyOffset, null, "", key);
			// A missing key stores -1, which is neither 0 nor 1, so later calls stop reloading
			// until resetStamp runs.
			lastStamp = prefs.getLong(((String) key[0]).intern(), DISABLED_VALUE);
			
			int next = nextCursor + 101;
			cursor = next % 128;
		}
		long stamp = lastStamp;
		int next = nextCursor + 105;
		cursor = next % 128;
		if (next % 2 != 0) {
			int unused = 79 / 0;
		}
		return stamp;
	}

	static void initTables() {
		charTable = new char[]{};
		// Both flags true make decodeString take its first branch, which decodes from the key
		// bytes.
		ready = true;
		verified = true;
		keySeed = -642712222;
	}

	@SuppressLint("ApplySharedPref")
	private static void writeStamp(Context context, long timestamp)
	{
		int counter = cursor + 101;
		nextCursor = counter % 128;
		// The cache is set before the commit, so readStamp returns the new stamp without reading
		// the file back.
		lastStamp = timestamp;
		
		long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
		int nameOffset = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 127;
		Object[] prefsName = new Object[1];
		decodeString(null, nameOffset, null, "", prefsName);
		SharedPreferences.Editor editor = context.getSharedPreferences(((String) prefsName[0]).intern(), 0).edit();
		
		long threadTime = SystemClock.currentThreadTimeMillis();
		int keyOffset = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 126;
		Object[] key = new Object[1];
		decodeString(null, keyOffset, null, "", key);
		// commit writes synchronously, which is why the lint warning about commit is suppressed on
		// this method.
		editor.putLong(((String) key[0]).intern(), timestamp).commit();
		
		int next = nextCursor + 109;
		cursor = next % 128;
		if (next % 2 != 0) {
			throw null;
		}
	}
	
	// Decodes an obfuscated string through the character table and stores it in outputElement[0].
	private static void decodeString(String intermediateString, int keyOffset, int[] stringBuffer, String stringKey, Object[] outputElement) {
		try {
			int counter = sliceStep + 35;
			sliceIndex = counter % 128;
			byte[] keyData = stringKey != null ? stringKey.getBytes("") : null;
			char[] dataChars;
			if (intermediateString != null) {
				int next = sliceStep + 101;
				sliceIndex = next % 128;
				dataChars = intermediateString.toCharArray();
			} else {
				dataChars = null;
			}
			// Holds the shared index and length; the looping branches depend on the reflective
			// call to advance index.
			IntPair workRegion = new IntPair();
			char[] table = charTable;
			// Replaces each table entry with the character that a reflectively resolved method
			// returns for it.
			if (table != null) {
				int next = sliceStep + 25;
				sliceIndex = next % 128;
				int length = table.length;
				char[] keySegment = new char[length];
				int start = next % 2 != 0 ? 1 : 0;
				for (int i = start; i < length; i++) {
					char c = table[i];
					char charValue;
					try {
						Object[] args = {(int) c};
						Map<Integer, Object> methods = ReflectionCache.methods;
						Object method = methods.get(-551718519);
						// Resolves the method once and caches it, so later calls skip the class
						// load and name decoding.
						if (method == null) {
							Class type = (Class) ReflectionCache.loadClass(View.getDefaultSize(0, 0) + 146, (char) View.resolveSize(0, 0),
									18 - View.resolveSizeAndState(0, 0, 0));
							byte[] bytes = keyBytes;
							byte first = (byte) (bytes[1] - 1);
							byte count = (byte) bytes.length;
							Object[] name = new Object[1];
							decodeBytes(first, first, count, name);
							method = type.getMethod((String) name[0], int.class);
							methods.put(-551718519, method);
						}
						charValue = (Character) ((Method) method).invoke(null, args);
					} catch (Throwable throwable) {
						// Unwraps the reflection wrapper, so the caller gets the exception the
						// invoked method threw.
						Throwable cause = throwable.getCause();
						if (cause != null) {
							throw cause;
						}
						throw throwable;
					}
					keySegment[i] = charValue;
				}
				table = keySegment;
			}
			
			int seed = keySeed;
			int shift;
			try {
				Object[] args = {seed};
				Map<Integer, Object> methods = ReflectionCache.methods;
				Object method = methods.get(1934087345);
				if (method == null) {
					Class type = (Class) ReflectionCache.loadClass(TextUtils.getOffsetAfter("", 0) + 509,
							(char) (40969 - ExpandableListView.getPackedPositionChild(0L)), 12 - Color.alpha(0));
					byte second = keyBytes[1];
					byte first = (byte) (second - 1);
					Object[] name = new Object[1];
					decodeBytes(first, first, second, name);
					method = type.getMethod((String) name[0], int.class);
					methods.put(1934087345, method);
				}
				// The shift is subtracted from every decoded character below.
				shift = (Integer) ((Method) method).invoke(null, args);
			} catch (Throwable throwable) {
				Throwable cause = throwable.getCause();
				if (cause != null) {
					throw cause;
				}
				throw throwable;
			}
			
			if (verified) {
				int next = sliceStep + 5;
				sliceIndex = next % 128;
				char[] result = new char[workRegion.length = keyData.length];
				workRegion.index = 0;
				while (true) {
					int index = workRegion.index;
					int length = workRegion.length;
					if (index >= length) {
						outputElement[0] = new String(result);
						return;
					}
					// Reads the key bytes in reverse: with length 3, index 0 uses keyData[2] and
					// index 2 uses keyData[0], each plus keyOffset, as a table index.
					result[index] = (char) (table[keyData[length - 1 - index] + keyOffset] - shift);
					try {
						Object[] args = new Object[2];
						args[1] = workRegion;
						args[0] = workRegion;
						Map<Integer, Object> methods = ReflectionCache.methods;
						Object method = methods.get(1069134329);
						if (method == null) {
							Class type = (Class) ReflectionCache.loadClass((ViewConfiguration.getPressedStateDuration() >> 16) + 53,
									(char) (TextUtils.lastIndexOf("", '0', 0) + 36678),
									11 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
							byte first = (byte) (keyBytes[1] - 1);
							Object[] name = new Object[1];
							decodeBytes(first, first, first, name);
							method = type.getMethod((String) name[0], Object.class, Object.class);
							methods.put(1069134329, method);
						}
						((Method) method).invoke(null, args);
					} catch (Throwable throwable) {
						Throwable cause = throwable.getCause();
						if (cause != null) {
							throw cause;
						}
						throw throwable;
					}
				}
			}
			
			// Used only when ready is false; it decodes stringBuffer with keyOffset subtracted,
			// advances with a local counter instead of the reflective call, and also reads in
			// reverse.
			if (!ready) {
				char[] result = new char[workRegion.length = stringBuffer.length];
				int index = 0;
				while (true) {
					workRegion.index = index;
					index = workRegion.index;
					int length = workRegion.length;
					if (index >= length) {
						break;
					}
					result[index] = (char) (table[stringBuffer[length - 1 - index] - keyOffset] - shift);
					index++;
				}
				outputElement[0] = new String(result);
				return;
			}
			
			int next = sliceIndex + 83;
			sliceStep = next % 128;
			// Final fallback when ready is true but verified is false; it decodes dataChars the
			// same way as the branch above.
			char[] result = new char[workRegion.length = dataChars.length];
			workRegion.index = 0;
			while (true) {
				int index = workRegion.index;
				int length = workRegion.length;
				if (index >= length) {
					outputElement[0] = new String(result);
					return;
				}
				result[index] = (char) (table[dataChars[length - 1 - index] - keyOffset] - shift);
				try {
					Object[] args = new Object[2];
					args[1] = workRegion;
					args[0] = workRegion;
					Map<Integer, Object> methods = ReflectionCache.methods;
					Object method = methods.get(1069134329);
					if (method == null) {
						Class type = (Class) ReflectionCache.loadClass(53 - (ViewConfiguration.getTouchSlop() >> 8),
								(char) (MotionEvent.axisFromString("") + 36678), 11 - Color.alpha(0));
						byte first = (byte) (keyBytes[1] - 1);
						Object[] name = new Object[1];
						decodeBytes(first, first, first, name);
						method = type.getMethod((String) name[0], Object.class, Object.class);
						methods.put(1069134329, method);
					}
					((Method) method).invoke(null, args);
				} catch (Throwable throwable) {
					Throwable cause = throwable.getCause();
					if (cause != null) {
						throw cause;
					}
					throw throwable;
				}
			}
		} catch (Throwable thrown) {
			// Lets checked throwables leave without a throws clause.
			throw rethrow(thrown);
		}
	}
	
	// Builds a method name from the key bytes and stores it in out[0].
	private static void decodeBytes(int offset, byte lengthSeed, short start, Object[] out) {
		// Example: lengthSeed -2 gives length 5 and offset -2 gives position 0, so bytes[0] to
		// bytes[3] are read.
		int length = 1 - lengthSeed * 2;
		int position = offset * 2 + 4;
		byte[] bytes = keyBytes;
		int value = start + 112;
		byte[] result = new byte[length];
		int i = 0;
		if (bytes == null) {
			position++;
			// Without key bytes the first value becomes length minus start plus 112.
			value = length + -value;
		}
		while (true) {
			result[i] = (byte) value;
			if (++i == length) {
				// This String constructor builds each char from one byte with a high byte of 0.
				out[0] = new String(result, 0);
				return;
			}
			byte b = bytes[position];
			position++;
			// Each following byte is the previous value minus the next key byte, so the bytes are
			// read one by one from position onward.
			value += -b;
		}
	}
	
	static void initKeyBytes() {
		keyBytes = new byte[]{};
		keyMarker = 164;
	}
	
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The unchecked cast to the erased type T lets any Throwable be thrown as if it were
		// unchecked.
		throw (T) thrown;
	}
}
