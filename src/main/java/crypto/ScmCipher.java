/*
 * Wraps a native secure-module object so callers can encrypt, decrypt, digest and store text and
 * byte arrays. Each operation frames its inputs with encodeBlocks, hands the framed buffers and
 * integer modes to the native object, and unframes its result with removePadding, so both sides
 * share one layout: a 16-byte prefix, then the data, then an 0x80 marker. Several methods zero
 * some of the caller's input arrays through ByteArrayPair.wipe after the native call. Strings
 * needed internally, such as document keys and reflective class and method names, are built at run
 * time by decryptString, decodeString and buildName from static tables. Static counters shared by
 * all instances advance on most calls, and their parity picks between alternative branches in
 * several methods.
 */
package crypto;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import fr.welvivik.antelopsecurecmodule.ScmJni;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Map;

import activation.Accumulator;
import app.crypto7.CountHolder;
import app.crypto7.RangeHolder;
import app.crypto.error.CryptoException;
import app.crypto.error.Document;
import app.support2.FloatHelper;
import app.support2.LocaleCharset;
import app.auth7.AuthMode;
import app.auth4.ByteArrayPair;
import reflect.ReflectionCache;

/**
 * Each instance holds one native object; the tables, counters and reflective method cache are
 * static and shared by all instances.
 */
public final class ScmCipher {
	/**
	 * XORed into each character decodeString produces, together with the fixed constant beside it;
	 * set by initConstants.
	 */
	private static long seedLong;
	/**
	 * Source characters for decryptString, which reads them at offset + index, so each caller's
	 * offset and length must stay inside this array.
	 */
	private static char[] charTable;
	/**
	 * Passed as the third argument to the per-character combining step in decryptString.
	 */
	private static long salt;
	/**
	 * Signed steps that buildName adds up into method names; it is public and mutable, so a change
	 * alters every reflective lookup not yet cached.
	 */
	public static byte[] keyBytes;
	/**
	 * Only its low three bits are used: decodeString passes keyBytesMax & 7, which is 81 & 7 = 1,
	 * as buildName's offset.
	 */
	public static int keyBytesMax;
	/**
	 * stA to stD are plain static counters shared by every instance and thread; most methods set
	 * one to (another + k) % 128, and several branches test the parity of that sum, so which path
	 * runs depends on earlier calls.
	 */
	private static int stA;
	private static int stB;
	private static int stC;
	private static int stD;
	/**
	 * Native module that does the real work; created per instance from the Context given to the
	 * constructor.
	 */
	private final ScmJni scm;
	
	static {
		keyBytesMax = 0;
		// keyBytes must be set before any string is decoded, because buildName reads it while
		// resolving reflective methods.
		initKeyBytes();
		stA = 0;
		stB = 1;
		stC = 0;
		stD = 1;
		// Fills the tables both decoders read, so no decode can run before the static initializer
		// reaches this call.
		initConstants();
		View.MeasureSpec.getMode(0);
		int i = stC + 93;
		stD = i % 128;
		if (i % 2 == 0) {
			throw null;
		}
	}
	
	/**
	 * The native object is built from the Context here; the static tables and counters are already
	 * set by the static initializer.
	 */
	public ScmCipher(final Context ctx) {scm = new ScmJni(ctx);}
	
	/**
	 * Maps an AuthMode to the integer the native calls expect: null gives 0, the six handled
	 * constants give 1 to 6 in case order, and any other constant throws
	 * UnsupportedOperationException.
	 */
	private static int algorithmId(final AuthMode authMode) {
		if (authMode != null) {
			switch (authMode) {
				case b: {
					int i = stC + 15;
					stD = i % 128;
					if (i % 2 == 0) {
						throw null;
					}
					return 1;
				}
				case c:
					return 2;
				case d:
					return 3;
				case e: {
					int i = stD + 11;
					stC = i % 128;
					return 4;
				}
				case f:
					return 5;
				case s:
					return 6;
				default: {
					StringBuilder builder = new StringBuilder();
					int offset = KeyEvent.keyCodeFromString("") + 203;
					int length = (ViewConfiguration.getPressedStateDuration() >> 16) + 18;
					char key = (char) (android.os.Process.myPid() >> 22);
					Object[] text = new Object[1];
					// The message is a prefix decoded from charTable followed by the unsupported
					// constant's name.
					decryptString(offset, length, key, text);
					String message = builder.append(((String) text[0]).intern()).append(authMode.name()).toString();
					throw new UnsupportedOperationException(message);
				}
			}
		}
		// Reached only when authMode is null, since each non-null value returns or throws inside
		// the switch.
		int i = stD + 23;
		stC = i % 128;
		return 0;
	}
	
	/**
	 * Sets seedLong, charTable and salt; called once from the static initializer, after
	 * initKeyBytes.
	 */
	static void initConstants() {
		seedLong = 5441262036128557139L;
		charTable = new char[]{};
		salt = -3745014811718567100L;
	}
	
	// Prepends a 16-byte block, pads with 0x80 and zeros to a multiple of 16 and
	// chains every byte with the one 16 positions before it.
	private static byte[] encodeBlocks(final byte[] in) {
		try {
			// Null or empty input gives null instead of a framed block, and callers pass that null
			// straight on to the native call.
			if (in != null && in.length != 0) {
				int pos;
				Object instance;
				try {
					int minimumFlingVelocity = ViewConfiguration.getMinimumFlingVelocity();
					pos = 16;
					Object[] className = new Object[1];
					decodeString("", (minimumFlingVelocity >> 16) + 11593, className);
					// The class name is decoded at run time, and a fresh instance is made through
					// its no-argument constructor on every call.
					instance = Class.forName(((String) className[0]).intern()).getDeclaredConstructor().newInstance();
				} catch (Throwable e) {
					// Reflection wraps exceptions thrown by the invoked code; rethrowing the cause
					// shows callers the original exception, and the outer catch passes it on
					// unchecked.
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
				// The prefix is filled by a one-argument byte[] method of that instance, found by
				// a decoded name, so its 16 bytes come from that object, not from the input.
				byte[] prefix = new byte[16];
				int i1 = stD + 93;
				stC = i1 % 128;
				try {
					Object[] args = {prefix};
					float maxVolume = AudioTrack.getMaxVolume();
					int base = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 11592;
					Object[] className = new Object[1];
					decodeString("", base, className);
					Class<?> type = Class.forName(((String) className[0]).intern());
					float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
					int offset = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 194;
					int length = TextUtils.lastIndexOf("", '0', 0, 0) + 10;
					char key = (char) (ViewConfiguration.getTapTimeout() >> 16);
					Object[] methodName = new Object[1];
					decryptString(offset, length, key, methodName);
					type.getMethod(((String) methodName[0]).intern(), byte[].class).invoke(instance, args);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
				// Room for prefix, data and the 0x80 marker, rounded up to a multiple of 16: for 5
				// input bytes, 5 + 17 = 22, remainder 6, so size becomes 22 + 10 = 32.
				int size = in.length + 17;
				int rem = size % 16;
				if (rem > 0) {
					size += 16 - rem;
				}
				byte[] out = new byte[size];
				for (int i = 0; i < 16; i++) {
					out[i] = prefix[i];
				}
				for (int i = 0; i < in.length; i++) {
					out[i + 16] = in[i];
				}
				// The 0x80 byte marks the end of the data; removePadding scans backwards for it,
				// which drops the zero fill after it.
				out[in.length + 16] = -128;
				int i = in.length + 17;
				while (i < size) {
					int i6 = stC + 85;
					stD = i6 % 128;
					if (i6 % 2 == 0) {
						out[i] = 0;
						i += 41;
						continue;
					}
					out[i] = 0;
					i++;
				}
				// Chaining runs forward from position 16, so each byte is mixed with the already
				// chained byte 16 places earlier; for positions 16 to 31 that is the untouched
				// prefix. The term (pos + 26) % 256 equals (i + 42) % 256 in removePadding, where
				// i = pos - 16.
				for (; pos < size; pos++) {
					out[pos] = (byte) (out[pos - 16] ^ out[pos] ^ (pos + 26) % 256);
				}
				int i6 = stC + 105;
				stD = i6 % 128;
				return out;
			}
			return null;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}
	
	// Reverses encodeBlocks and cuts the result at the last 0x80 marker.
	private static byte[] removePadding(byte[] padded) {
		// Null or empty input gives null; any other input needs at least 16 bytes, or total below
		// is negative and the allocation throws NegativeArraySizeException.
		if (padded == null || padded.length == 0) {
			return null;
		}
		// The 16-byte prefix is not returned; each output byte i reverses the chaining by XORing
		// padded[i + 16] with the chained byte padded[i] and the same position term.
		final int total = padded.length - 16;
		final byte[] res = new byte[total];
		for (int i = 0; i < total; i++) {
			res[i] = (byte) (padded[i + 16] ^ padded[i] ^ (i + 42) % 256);
		}
		int i = total - 1;
		int counter = stC + 113;
		stD = counter % 128;
		// Scans back for the 0x80 marker and keeps only the bytes before it. A 5-byte payload
		// framed to 32 bytes gives total 16, the marker at index 5, and a 5-byte result. If no
		// marker appears above index 0, the scan stops at 0 and an empty array comes back.
		while (i > 0 && res[i] != -128) {
			i--;
			counter = stC + 11;
			stD = counter % 128;
		}
		return Arrays.copyOf(res, i);
	}
	
	// Decodes a string from charTable; the per-character steps are resolved reflectively and cached by id.
	private static void decryptString(final int offset, final int length, final char key, final Object[] out) {
		try {
			// counter is handed to the reflective advance step, which must move counter.count
			// forward; both while loops end only through that step.
			CountHolder counter = new CountHolder();
			// Each character is first held as a long here and narrowed to char in the second pass.
			long[] values = new long[length];
			counter.count = 0;
			while (counter.count < length) {
				int index = counter.count;
				int i2 = stB + 103;
				stA = i2 % 128;
				// Counter parity chooses between two branches that resolve and call the same three
				// cached methods.
				if (i2 % 2 != 0) {
					char ch = charTable[offset >>> index];
					Map<Integer, Object> cache;
					long value;
					try {
						Object[] args = {(int) ch};
						cache = ReflectionCache.cache;
						// Methods are resolved once and kept in the shared ReflectionCache.cache
						// under fixed integer keys; both branches and all later calls reuse
						// whichever lookup ran first.
						Object method = cache.get(-432259014);
						if (method == null) {
							Class type = (Class) ReflectionCache.loadClass(326 - (ViewConfiguration.getEdgeSlop() >> 16),
									(char) (431 - KeyEvent.normalizeMetaState(0)),
									11 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
							byte b = (byte) 0;
							byte b1 = (byte) (b - 1);
							Object[] name = new Object[1];
							// The method name comes from buildName, so it depends on the arguments
							// here and on keyBytes.
							buildName(b, b1, (byte) (b1 + 1), name);
							method = type.getMethod((String) name[0], int.class);
							cache.put(-432259014, method);
						}
						// First step: maps the table character to a long.
						value = (Long) ((Method) method).invoke(null, args);
					} catch (Throwable e) {
						Throwable cause = e.getCause();
						if (cause != null) {
							throw cause;
						}
						throw e;
					}
					long position = counter.count;
					long seed = salt;
					long result;
					try {
						// Second step gets the mapped value, the character's position, salt and
						// the caller's key, in that argument order, and returns the decoded value.
						Object[] args = new Object[4];
						args[3] = (int) key;
						args[2] = seed;
						args[1] = position;
						args[0] = value;
						Object method = cache.get(-1543183762);
						if (method == null) {
							Class type = (Class) ReflectionCache.loadClass((android.os.Process.myTid() >> 22) + 326,
									(char) (Color.green(0) + 431), 11 - (ViewConfiguration.getTapTimeout() >> 16));
							byte b = (byte) 2;
							byte b1 = (byte) (b - 3);
							Object[] name = new Object[1];
							buildName(b, b1, (byte) (b1 + 1), name);
							String methodName = (String) name[0];
							Class[] types = new Class[4];
							Class<Long> longType = long.class;
							types[0] = longType;
							types[1] = longType;
							types[2] = longType;
							types[3] = int.class;
							method = type.getMethod(methodName, types);
							cache.put(-1543183762, method);
						}
						result = (Long) ((Method) method).invoke(null, args);
					} catch (Throwable e) {
						Throwable cause = e.getCause();
						if (cause != null) {
							throw cause;
						}
						throw e;
					}
					values[index] = result;
					try {
						// Third step receives counter in both arguments and is what advances
						// counter.count.
						Object[] args = new Object[2];
						args[1] = counter;
						args[0] = counter;
						Object method = cache.get(1588276246);
						if (method == null) {
							int base = 263 - KeyEvent.normalizeMetaState(0);
							float complexToFloat = TypedValue.complexToFloat(0);
							float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
							Class type = (Class) ReflectionCache.loadClass(base,
									(char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
									(complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 11);
							byte b = (byte) keyBytes.length;
							byte b1 = (byte) (b - 5);
							Object[] name = new Object[1];
							buildName(b, b1, (byte) (b1 + 1), name);
							method = type.getMethod((String) name[0], Object.class, Object.class);
							cache.put(1588276246, method);
						}
						((Method) method).invoke(null, args);
					} catch (Throwable e) {
						Throwable cause = e.getCause();
						if (cause != null) {
							throw cause;
						}
						throw e;
					}
				} else {
					// This branch reads charTable at offset + index, so offset + length must not
					// exceed the table's length.
					char ch = charTable[offset + index];
					Map<Integer, Object> cache;
					long value;
					try {
						Object[] args = {(int) ch};
						cache = ReflectionCache.cache;
						Object method = cache.get(-432259014);
						if (method == null) {
							int base = (ViewConfiguration.getLongPressTimeout() >> 16) + 326;
							char kind = (char) ((android.os.Process.myTid() >> 22) + 431);
							long uptimeMillis = SystemClock.uptimeMillis();
							Class type = (Class) ReflectionCache.loadClass(base, kind,
									12 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
							byte b = (byte) 0;
							byte b1 = (byte) (b - 1);
							Object[] name = new Object[1];
							buildName(b, b1, (byte) (b1 + 1), name);
							method = type.getMethod((String) name[0], int.class);
							cache.put(-432259014, method);
						}
						value = (Long) ((Method) method).invoke(null, args);
					} catch (Throwable e) {
						Throwable cause = e.getCause();
						if (cause != null) {
							throw cause;
						}
						throw e;
					}
					long position = counter.count;
					long seed = salt;
					long result;
					try {
						Object[] args = new Object[4];
						args[3] = (int) key;
						args[2] = seed;
						args[1] = position;
						args[0] = value;
						Object method = cache.get(-1543183762);
						if (method == null) {
							Class type = (Class) ReflectionCache.loadClass(-16776890 - Color.rgb(0, 0, 0),
									(char) (View.MeasureSpec.getMode(0) + 431),
									11 - (ViewConfiguration.getScrollBarSize() >> 8));
							byte b = (byte) 2;
							byte b1 = (byte) (b - 3);
							Object[] name = new Object[1];
							buildName(b, b1, (byte) (b1 + 1), name);
							String methodName = (String) name[0];
							Class[] types = new Class[4];
							Class<Long> longType = long.class;
							types[0] = longType;
							types[1] = longType;
							types[2] = longType;
							types[3] = int.class;
							method = type.getMethod(methodName, types);
							cache.put(-1543183762, method);
						}
						result = (Long) ((Method) method).invoke(null, args);
					} catch (Throwable e) {
						Throwable cause = e.getCause();
						if (cause != null) {
							throw cause;
						}
						throw e;
					}
					values[index] = result;
					try {
						Object[] args = new Object[2];
						args[1] = counter;
						args[0] = counter;
						Object method = cache.get(1588276246);
						if (method == null) {
							int base = (ViewConfiguration.getFadingEdgeLength() >> 16) + 263;
							float minVolume = AudioTrack.getMinVolume();
							Class type = (Class) ReflectionCache.loadClass(base,
									(char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
									11 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
							byte b = (byte) keyBytes.length;
							byte b1 = (byte) (b - 5);
							Object[] name = new Object[1];
							buildName(b, b1, (byte) (b1 + 1), name);
							method = type.getMethod((String) name[0], Object.class, Object.class);
							cache.put(1588276246, method);
						}
						((Method) method).invoke(null, args);
					} catch (Throwable e) {
						Throwable cause = e.getCause();
						if (cause != null) {
							throw cause;
						}
						throw e;
					}
				}
				int i3 = stB + 91;
				stA = i3 % 128;
			}
			// Second pass keeps the low 16 bits of each long as a char and advances the counter
			// through the same cached step.
			final char[] chars = new char[length];
			counter.count = 0;
			while (counter.count < length) {
				int index = counter.count;
				chars[index] = (char) values[index];
				try {
					Object[] args = new Object[2];
					args[1] = counter;
					args[0] = counter;
					Map<Integer, Object> cache = ReflectionCache.cache;
					Object method = cache.get(1588276246);
					if (method == null) {
						long elapsedRealtime = SystemClock.elapsedRealtime();
						float minVolume = AudioTrack.getMinVolume();
						long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
						Class type = (Class) ReflectionCache.loadClass(264
								- (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
								(char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
								(globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 10);
						byte b = (byte) keyBytes.length;
						byte b1 = (byte) (b - 5);
						Object[] name = new Object[1];
						buildName(b, b1, (byte) (b1 + 1), name);
						method = type.getMethod((String) name[0], Object.class, Object.class);
						cache.put(1588276246, method);
					}
					((Method) method).invoke(null, args);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
			}
			// The result goes back through out[0]; callers intern it before use.
			out[0] = new String(chars);
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}
	
	// Decodes the characters of a string seeded by base; the per-character steps are resolved reflectively and cached by id.
	private static void decodeString(final String text, final int base, final Object[] out) {
		try {
			int i = stB + 105;
			int i1 = i % 128;
			stA = i1;
			final char[] chars;
			if (text != null) {
				i1 += 91;
				stB = i1 % 128;
				chars = text.toCharArray();
			} else {
				chars = null;
			}
			// state holds base and the running index, and each reflective step receives state, so
			// the same text with a different base can decode to a different string.
			RangeHolder state = new RangeHolder();
			state.base = base;
			final int len = chars.length;
			final long[] longChars = new long[len];
			state.index = 0;
			// As in decryptString, the loop ends only because the cached advance step moves
			// state.index forward.
			while (state.index < chars.length) {
				int index = state.index;
				int i3 = stA + 9;
				stB = i3 % 128;
				if (i3 % 2 != 0) {
					char ch = chars[index];
					Map<Integer, Object> cache;
					long value;
					try {
						Object[] args = new Object[3];
						args[2] = state;
						args[1] = state;
						args[0] = (int) ch;
						cache = ReflectionCache.cache;
						Object method = cache.get(-885631466);
						if (method == null) {
							Class type = (Class) ReflectionCache.loadClass((ViewConfiguration.getKeyRepeatDelay() >> 16) + 315,
									(char) (23920 - android.os.Process.getGidForName("")),
									11 - (ViewConfiguration.getEdgeSlop() >> 16));
							byte b = (byte) 3;
							byte b1 = (byte) (b - 4);
							Object[] name = new Object[1];
							buildName(b, b1, (byte) (b1 + 1), name);
							method = type.getMethod((String) name[0], int.class, Object.class, Object.class);
							cache.put(-885631466, method);
						}
						// The character step receives the character and state twice, and returns a
						// long.
						value = (Long) ((Method) method).invoke(null, args);
					} catch (Throwable e) {
						Throwable cause = e.getCause();
						if (cause != null) {
							throw cause;
						}
						throw e;
					}
					// The value is XORed with seedLong XOR the fixed constant before it is stored.
					longChars[index] = value ^ (seedLong ^ 0xd5059aae7ea675dL);
					try {
						Object[] args = new Object[2];
						args[1] = state;
						args[0] = state;
						Object method = cache.get(-1456424226);
						if (method == null) {
							Class type = (Class) ReflectionCache.loadClass(232 - ExpandableListView.getPackedPositionGroup(0L),
									(char) (View.resolveSizeAndState(0, 0, 0) + 8000),
									11 - ExpandableListView.getPackedPositionGroup(0L));
							// The advance step's name uses keyBytesMax & 7 as buildName's offset,
							// which is 1 with the value set in initKeyBytes.
							byte b = (byte) (keyBytesMax & 7);
							byte b1 = (byte) -b;
							Object[] name = new Object[1];
							buildName(b, b1, (byte) (b1 + 1), name);
							method = type.getMethod((String) name[0], Object.class, Object.class);
							cache.put(-1456424226, method);
						}
						((Method) method).invoke(null, args);
					} catch (Throwable e) {
						Throwable cause = e.getCause();
						if (cause != null) {
							throw cause;
						}
						throw e;
					}
				} else {
					char ch = chars[index];
					Map<Integer, Object> cache;
					long value;
					try {
						Object[] args = new Object[3];
						args[2] = state;
						args[1] = state;
						args[0] = (int) ch;
						cache = ReflectionCache.cache;
						Object method = cache.get(-885631466);
						if (method == null) {
							Class type = (Class) ReflectionCache.loadClass(TextUtils.getOffsetAfter("", 0) + 315,
									(char) (23920 - (byte) KeyEvent.getModifierMetaStateMask()),
									(ViewConfiguration.getKeyRepeatTimeout() >> 16) + 11);
							byte b = (byte) 3;
							byte b1 = (byte) (b - 4);
							Object[] name = new Object[1];
							buildName(b, b1, (byte) (b1 + 1), name);
							method = type.getMethod((String) name[0], int.class, Object.class, Object.class);
							cache.put(-885631466, method);
						}
						value = (Long) ((Method) method).invoke(null, args);
					} catch (Throwable e) {
						Throwable cause = e.getCause();
						if (cause != null) {
							throw cause;
						}
						throw e;
					}
					longChars[index] = value % (seedLong | 0xd5059aae7ea675dL);
					try {
						Object[] args = new Object[2];
						args[1] = state;
						args[0] = state;
						Object method = cache.get(-1456424226);
						if (method == null) {
							int classBase = 232 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
							char kind = (char) (8000 - Color.green(0));
							float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
							Class type = (Class) ReflectionCache.loadClass(classBase, kind,
									(complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 11);
							byte b = (byte) (keyBytesMax & 7);
							byte b1 = (byte) -b;
							Object[] name = new Object[1];
							buildName(b, b1, (byte) (b1 + 1), name);
							method = type.getMethod((String) name[0], Object.class, Object.class);
							cache.put(-1456424226, method);
						}
						((Method) method).invoke(null, args);
					} catch (Throwable e) {
						Throwable cause = e.getCause();
						if (cause != null) {
							throw cause;
						}
						throw e;
					}
				}
				int i4 = stA + 65;
				stB = i4 % 128;
			}
			final char[] result = new char[len];
			state.index = 0;
			// Second pass narrows each long to a char and advances state.index again through the
			// same cached step.
			while (state.index < chars.length) {
				int index = state.index;
				int i3 = stA + 59;
				stB = i3 % 128;
				result[index] = (char) longChars[index];
				try {
					Object[] args = new Object[2];
					args[1] = state;
					args[0] = state;
					Map<Integer, Object> cache = ReflectionCache.cache;
					Object method = cache.get(-1456424226);
					if (method == null) {
						Class type = (Class) ReflectionCache.loadClass(TextUtils.getCapsMode("", 0, 0) + 232,
								(char) (ExpandableListView.getPackedPositionChild(0L) + 8001),
								(KeyEvent.getMaxKeyCode() >> 16) + 11);
						byte b = (byte) (keyBytesMax & 7);
						byte b1 = (byte) -b;
						Object[] name = new Object[1];
						buildName(b, b1, (byte) (b1 + 1), name);
						method = type.getMethod((String) name[0], Object.class, Object.class);
						cache.put(-1456424226, method);
					}
					((Method) method).invoke(null, args);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
			}
			// The decoded string goes back through out[0]; callers intern it.
			out[0] = new String(result);
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}
	
	// Builds a method name from running sums over keyBytes.
	private static void buildName(final byte offset, final byte start, final short number, final Object[] out) {
		// keyBytes is read from start + 5 onward, because index is incremented before each read.
		int index = start + 4;
		// The name has number * 3 + 1 characters. With number 0 it is one character whose code is
		// offset + 102, and keyBytes is not read; otherwise each later byte adds the next keyBytes
		// entry to the running value, truncated to a byte.
		final int len = number * 3 + 1;
		final byte[] ref = keyBytes;
		int value = offset + 102;
		final byte[] buf = new byte[len];
		int pos;
		if (ref == null) {
			value += len;
			pos = 0;
		} else {
			pos = 0;
		}
		while (true) {
			buf[pos] = (byte) value;
			if (++pos == len) {
				// new String(buf, 0) puts 0 in each char's high byte, so each byte becomes a char
				// from 0 to 255.
				out[0] = new String(buf, 0);
				return;
			}
			index++;
			value = ref[index] + value;
		}
	}
	
	/**
	 * Sets the table buildName reads and the value decodeString masks with & 7; the static
	 * initializer calls it before initConstants.
	 */
	static void initKeyBytes() {
		keyBytes = new byte[]{};
		keyBytesMax = 81;
	}
	
	/**
	 * Runs the native operation with mode 12 and sub-mode 5 on the text alone, with no key, data
	 * or extra buffers.
	 */
	public final String encryptText(String v) {
		int i = stD + 95;
		stC = i % 128;
		String vo = runCipher(12, 5, v, null, null, null, null);
		int i2 = stD + 97;
		stC = i2 % 128;
		if (i2 % 2 != 0) {
			throw null;
		}
		return vo;
	}
	
	/**
	 * Builds a two-entry Document whose keys are decoded from charTable, serializes it with toText
	 * and sends it with mode 50. The native result is discarded, and a CryptoException ends the
	 * call quietly.
	 */
	public final void storeValues(final String key, final String v) {
		try {
			FloatHelper.isReady();
			final Document doc = new Document();
			int offset = android.os.Process.getGidForName("") + 149;
			int length = (KeyEvent.getMaxKeyCode() >> 16) + 16;
			char seed = (char) (AndroidCharacter.getMirror('0') - 48);
			Object[] name = new Object[1];
			decryptString(offset, length, seed, name);
			doc.putString(((String) name[0]).intern(), key);
			int offset2 = (ViewConfiguration.getEdgeSlop() >> 16) + 164;
			long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
			int length2 = 10 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
			char seed2 = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
			Object[] name2 = new Object[1];
			decryptString(offset2, length2, seed2, name2);
			doc.putString(((String) name2[0]).intern(), v);
			runCipher(50, 0, doc.toText(), null, null, null, null);
		} catch (CryptoException ce) {
			FloatHelper.isReady();
			return;
		}
		int i = stC + 101;
		stD = i % 128;
	}
	
	/**
	 * Frames five inputs, passes them with the cost parameters and algorithmId(authMode) to the
	 * native a method, and unframes the result. The caller's type array is zeroed after the call.
	 */
	public final byte[] encryptBytes(final byte[] referenceKey, final byte[] key, final byte[] iv, final byte[] data, final int rounds, final int memoryCost, final int parallelism, final AuthMode authMode, final byte[] type, final boolean toBytes) {
		int i3 = stD + 75;
		stC = i3 % 128;
		final byte[] refKey = encodeBlocks(referenceKey);
		final byte[] k1 = encodeBlocks(key);
		final byte[] k2 = encodeBlocks(iv);
		final byte[] k3 = encodeBlocks(data);
		final byte[] type2 = encodeBlocks(type);
		// algorithmId is evaluated as an argument, so an unsupported authMode throws after framing
		// but before the native call runs.
		final byte[] vout = removePadding(scm.a(refKey, k1, k2, k3, rounds, memoryCost, parallelism, algorithmId(authMode), type2, false));
		ByteArrayPair.wipe(type2);
		ByteArrayPair.wipe(type);
		FloatHelper.isReady();
		int i5 = stD + 41;
		stC = i5 % 128;
		if (i5 % 2 != 0) {
			int crash = 91 / 0;
		}
		return vout;
	}
	
	/**
	 * Shared path for the text operations: frames the input string's bytes in LocaleCharset's
	 * charset, each optional byte array and each extra array, calls the native e method with both
	 * modes, then decodes the unframed result with the same charset.
	 */
	public final String runCipher(int mode, int mode2, String in, byte[] referenceKey, byte[] key, byte[] data, byte[][] extra) {
		// Mode 17 can skip the native module: depending on counter parity, sub-mode 0 or 1 returns
		// Accumulator.convertValue(in) directly.
		if (mode == 17) {
			int i2 = stD + 95;
			stC = i2 % 128;
			if (i2 % 2 != 0 ? mode2 == 0 : mode2 == 1) {
				return Accumulator.convertValue(in);
			}
		}
		FloatHelper.isReady();
		String out = null;
		// A null input stays null, and encodeBlocks also turns an empty string into null.
		final byte[] k1 = in != null ? encodeBlocks(in.getBytes(LocaleCharset.getCharset())) : null;
		final byte[] k2 = encodeBlocks(referenceKey);
		final byte[] k3 = encodeBlocks(key);
		final byte[] k4;
		if (data != null) {
			k4 = encodeBlocks(data);
		} else {
			k4 = null;
		}
		final byte[][] k5;
		if (extra != null) {
			int i2 = stC + 19;
			stD = i2 % 128;
			k5 = new byte[extra.length][];
			for (int i = 0; i < extra.length; i++) {
				k5[i] = encodeBlocks(extra[i]);
			}
		} else {
			k5 = null;
		}
		FloatHelper.isReady();
		final byte[] result = scm.e(mode, mode2, k1, k2, k3, k4, k5);
		// The caller's referenceKey, key and data arrays are zeroed here, so callers must not
		// reuse them; the extra arrays are zeroed only in their framed copies.
		ByteArrayPair.wipe(referenceKey);
		ByteArrayPair.wipe(key);
		ByteArrayPair.wipe(data);
		ByteArrayPair.wipe(k2);
		ByteArrayPair.wipe(k3);
		ByteArrayPair.wipe(k4);
		if (k5 != null) {
			for (int i = 0; i < k5.length; i++) {
				ByteArrayPair.wipe(k5[i]);
			}
			ByteArrayPair.clearAll(k5);
		}
		final byte[] plain = removePadding(result);
		// A null or empty native result gives null, not an empty string.
		final String text = plain != null && plain.length != 0 ? new String(plain, LocaleCharset.getCharset()) : out;
		FloatHelper.isReady();
		return text;
	}
	
	/**
	 * Uses mode 10 with sub-mode 117 or mode 12 with sub-mode 6, chosen by counter parity, on the
	 * text alone.
	 */
	public final String decryptText(String v) {
		int i = stD + 67;
		stC = i % 128;
		final String vo;
		if (i % 2 != 0) {
			vo = runCipher(10, 117, v, null, null, null, null);
		} else {
			vo = runCipher(12, 6, v, null, null, null, null);
		}
		int i1 = stD + 115;
		stC = i1 % 128;
		if (i1 % 2 != 0) {
			throw null;
		}
		return vo;
	}
	
	/**
	 * Frames data, calls the native six-argument e method, whose integer arguments (0 and 14, or 1
	 * and 7) depend on counter parity, and unframes the result. The caller's data array and its
	 * framed copy are both zeroed.
	 */
	public final byte[] decryptBytes(final byte[] data) {
		int i = stC + 37;
		stD = i % 128;
		final boolean odd = i % 2 != 0;
		FloatHelper.isReady();
		byte[] vbytes;
		if (odd) {
			byte[] buf = encodeBlocks(data);
			vbytes = removePadding(scm.e(null, 0, 14, 2, buf, false));
			ByteArrayPair.wipe(data);
			ByteArrayPair.wipe(buf);
		} else {
			byte[] buf = encodeBlocks(data);
			vbytes = removePadding(scm.e(null, 1, 7, 2, buf, false));
			ByteArrayPair.wipe(data);
			ByteArrayPair.wipe(buf);
		}
		int i2 = stC + 17;
		stD = i2 % 128;
		return vbytes;
	}
	
	/**
	 * Runs runCipher with sub-mode 0 and mode 80 or 14, chosen by counter parity.
	 */
	public final String digestText(String name) {
		int i = stD + 59;
		stC = i % 128;
		final boolean odd = i % 2 != 0;
		FloatHelper.isReady();
		return odd ? runCipher(80, 0, name, null, null, null, null) : runCipher(14, 0, name, null, null, null, null);
	}
	
	/**
	 * Frames data and type, passes them with rounds, memoryCost and the algorithm id to the native
	 * e method, and unframes the result; the caller's type array and its framed copy are zeroed.
	 */
	public final byte[] cryptBytes(final byte[] data, final int rounds, final int memoryCost, final AuthMode authMode, final byte[] type, final boolean toBytes) {
		int i3 = stC + 1;
		stD = i3 % 128;
		final boolean odd = i3 % 2 != 0;
		byte[] composite = encodeBlocks(data);
		byte[] composite2 = encodeBlocks(type);
		ScmJni jni = this.scm;
		// Evaluated before the native call, so an unsupported authMode throws before anything is
		// sent.
		int id = algorithmId(authMode);
		byte[] vbytes;
		if (odd) {
			vbytes = removePadding(jni.e(composite, rounds, memoryCost, id, composite2, false));
			ByteArrayPair.wipe(type);
			ByteArrayPair.wipe(composite2);
		} else {
			vbytes = removePadding(jni.e(composite, rounds, memoryCost, id, composite2, true));
			ByteArrayPair.wipe(type);
			ByteArrayPair.wipe(composite2);
		}
		FloatHelper.isReady();
		int i5 = stD + 57;
		stC = i5 % 128;
		if (i5 % 2 != 0) {
			int crash = 67 / 0;
		}
		return vbytes;
	}
	
	/**
	 * Forwards to the native object's c method and advances the shared counters.
	 */
	public final void release() {
		int i = stD + 41;
		stC = i % 128;
		FloatHelper.isReady();
		scm.c();
		int i2 = stD + 89;
		stC = i2 % 128;
	}
	
	/**
	 * Same flow as storeValues, except the second entry is an int stored under a name produced by
	 * decodeString; a CryptoException is swallowed and nothing is returned.
	 */
	public final void storeEntry(final String entryKey, final int v) {
		try {
			FloatHelper.isReady();
			final Document doc = new Document();
			float complexToFloat = TypedValue.complexToFloat(0);
			int offset = 148 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
			int length = 16 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
			char seed = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
			Object[] name = new Object[1];
			decryptString(offset, length, seed, name);
			doc.putString(((String) name[0]).intern(), entryKey);
			int base = (android.os.Process.myPid() >> 22) + 35099;
			Object[] name2 = new Object[1];
			decodeString("", base, name2);
			doc.putInt(((String) name2[0]).intern(), v);
			runCipher(50, 0, doc.toText(), null, null, null, null);
		} catch (CryptoException ce) {
			FloatHelper.isReady();
			return;
		}
		int i = stD + 69;
		stC = i % 128;
		if (i % 2 != 0) {
			throw null;
		}
	}
	
	/**
	 * The cast is erased at run time, so any Throwable, checked or not, is rethrown unchanged; the
	 * RuntimeException return type lets callers write throw sneakyThrow(t), which tells the
	 * compiler the method exits there.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
