/*
 * Turns raw byte fields into amounts and accounts, and builds message text with a table-driven
 * character decoder. decodeAmount reads the bytes as a BigDecimal and shifts the decimal point by
 * the account's fraction digits. decodeAccount accepts only a two-byte code; for any other length
 * it throws with a message produced by decodeString. decodeString decodes its alphabet table and
 * grid width through methods found by reflection and kept in ReflectionCache.cache, then decodes
 * character pairs against that grid and XORs each output character with a fixed mask. decodeName
 * builds the reflected method names from the static nameBytes table, which the static block fills
 * before any decoding.
 */
package app.crypto.text;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.Currency;
import java.util.Map;

import app.crypto.ByteCodec;
import app.crypto7.StateRecord;
import reflect.ReflectionCache;

/**
 * All members are static, so every call shares the same tables and counters.
 */
public final class StringDecoder2 {

	/**
	 * Delta table read by decodeName; it stays null until initNameTable replaces it during class
	 * initialisation.
	 */
	public static byte[] nameBytes = null;
	/**
	 * The low bit of this value sets the first-byte offset of the method name that decodeString
	 * asks decodeName for.
	 */
	public static int nameSeed;
	private static int decodeCounter;
	private static int decodeBase;
	private static int parseBase;
	private static int parseCounter;
	/**
	 * Encoded grid contents and width; decodeString decodes both again on every call and never
	 * stores the decoded forms back here.
	 */
	private static char[] encodedAlphabet;
	private static char encodedWidth;

	static {
		StringDecoder2.nameSeed = 0;
		// This must follow the zero assignment above, because initNameTable overwrites nameSeed
		// and would itself be reset if the order were swapped.
		StringDecoder2.initNameTable();
		StringDecoder2.decodeCounter = 0;
		StringDecoder2.decodeBase = 1;
		StringDecoder2.parseBase = 0;
		StringDecoder2.parseCounter = 1;
		StringDecoder2.encodedAlphabet = new char[]{};
		StringDecoder2.encodedWidth = '\uc96b';
	}

	/**
	 * Converts the bytes with ByteCodec and scales the value by the account's fraction digits when
	 * an account is given.
	 */
	public static BigDecimal decodeAmount(final byte[] bytes, final Account account) {
		int base = StringDecoder2.parseBase;
		int step = base + 97;
		StringDecoder2.parseCounter = step % 128;
		int parity = step % 2;
		// With no account the value is returned unscaled, exactly as ByteCodec produced it.
		if (account == null) {
			base += 29;
			StringDecoder2.parseCounter = base % 128;
			int nullParity = base % 2;
			return ByteCodec.toBigDecimal(bytes);
		}
		int scale;
		// A value of -1 means the account defines no fraction digits of its own, so the currency's
		// default is used instead.
		if (account.getFractionDigits() != -1) {
			scale = account.getFractionDigits();
		} else {
			// Currency.getInstance throws IllegalArgumentException for a code it does not
			// recognise, and that exception reaches the caller.
			scale = Currency.getInstance(account.getCurrencyCode()).getDefaultFractionDigits();
		}
		// For example, raw value 12345 with scale 2 gives 123.45.
		return ByteCodec.toBigDecimal(bytes).movePointLeft(scale);
	}

	/**
	 * Only a two-byte input is valid; any other length, empty input included, ends in an
	 * IllegalArgumentException.
	 */
	public static Account decodeAccount(final byte[] bytes) {
		int length = bytes.length;
		int i = 0;
		if (length == 2) {
			int code = 0;
			while (i < 2) {
				int step = StringDecoder2.parseBase + 55;
				int counter = StringDecoder2.parseCounter = step % 128;
				int parity = step % 2;
				// Big-endian and unsigned: bytes 0x01 and 0x2C give (1 << 8) + 44 = 300, and
				// masking with 0xFF keeps a byte such as 0xFF at 255 instead of -1.
				code = (code << 8) + (bytes[i] & 0xFF);
				i++;
				int nextStep = counter + 93;
				StringDecoder2.parseBase = nextStep % 128;
				int nextParity = nextStep % 2;
			}
			return Account.fromCode(code);
		}
		// The error text is not a literal; decodeString builds it from a key and a length that are
		// derived from platform calls plus fixed offsets.
		double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
		byte key = (byte) ((degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 116);
		int messageLength = (ViewConfiguration.getEdgeSlop() >> 16) + 61;
		Object[] result = new Object[1];
		decodeString("", key, messageLength, result);
		String message = ((String) result[0]).intern();
		throw new IllegalArgumentException(message);
	}

	/**
	 * Writes the decoded string into result[0]. The output size comes from length, not from s, so
	 * s must hold at least length characters; a null s only works when length is 0.
	 */
	private static void decodeString(final String s, final byte key, final int length, final Object[] result) {
		try {
			final char[] chars;
			if (s != null) {
				chars = s.toCharArray();
			} else {
				chars = null;
			}

			final StateRecord state = new StateRecord();
			char[] table = StringDecoder2.encodedAlphabet;
			if (table != null) {
				int tableLength = table.length;
				char[] decodedTable = new char[tableLength];
				for (int index = 0; index < tableLength; index++) {
					char encoded = table[index];
					char decoded;
					try {
						Object[] args = {(int) encoded};
						Map<Integer, Object> cache = ReflectionCache.cache;
						// The alphabet lookup below and the width lookup share this cache key, so
						// whichever call resolves the method first supplies it to the other.
						Object method = cache.get(1100363013);
						if (method == null) {
							long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
							method = ((Class) ReflectionCache.resolve((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)
									+ 616, (char) (TextUtils.indexOf("", "", 0) + 64812),
									ExpandableListView.getPackedPositionGroup(0L) + 10)).getMethod("", int.class);
							cache.put(1100363013, method);
						}
						decoded = (Character) ((Method) method).invoke(null, args);
					} catch (Throwable e) {
						Throwable cause = e.getCause();
						if (cause != null) {
							throw cause;
						}
						throw e;
					}
					decodedTable[index] = decoded;
				}
				table = decodedTable;
			}

			char encodedWidth = StringDecoder2.encodedWidth;
			char width;
			try {
				Object[] args = {(int) encodedWidth};
				Map<Integer, Object> cache = ReflectionCache.cache;
				Object method = cache.get(1100363013);
				if (method == null) {
					int classIndex = 616 - android.os.Process.getGidForName("");
					float maxVolume = AudioTrack.getMaxVolume();
					method = ((Class) ReflectionCache.resolve(classIndex, (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 64811),
							TextUtils.indexOf("", "", 0, 0) + 10)).getMethod("", int.class);
					cache.put(1100363013, method);
				}
				width = (Character) ((Method) method).invoke(null, args);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}

			final char[] output = new char[length];
			int pairedLength;
			// An odd length leaves one character without a partner, so the last one is decoded
			// alone by subtracting the key and the rest are handled in pairs.
			if (length % 2 != 0) {
				pairedLength = length - 1;
				output[pairedLength] = (char) (chars[pairedLength] - key);
				int step = StringDecoder2.decodeBase + 13;
				StringDecoder2.decodeCounter = step % 128;
				int parity = step % 2;
			} else {
				pairedLength = length;
			}

			// Character pairs are decoded against a grid of the decoded alphabet with the decoded width.
			if (pairedLength > 1) {
				int step = StringDecoder2.decodeBase + 117;
				StringDecoder2.decodeCounter = step % 128;
				// decodeBase is only ever set to 1, so step is always 118 and even, and pairing
				// always starts at index 0.
				if (step % 2 != 0) {
					state.index = 1;
				} else {
					state.index = 0;
				}
				while (true) {
					int index = state.index;
					if (index >= pairedLength) {
						break;
					}
					int loopStep = StringDecoder2.decodeBase + 123;
					StringDecoder2.decodeCounter = loopStep % 128;
					int loopParity = loopStep % 2;
					char first = chars[index];
					state.first = first;
					char second = chars[index + 1];
					state.second = second;
					// A pair of identical characters cannot be placed in two cells of the grid, so
					// each is just shifted back by the key.
					if (first == second) {
						output[index] = (char) (first - key);
						index++;
						output[index] = (char) (second - key);
					} else {
						Map<Integer, Object> cache;
						int column;
						try {
							// The reflected method takes thirteen arguments that alternate between
							// the shared state object and the width; the state carries the row and
							// column fields read after the call.
							Object[] args = new Object[13];
							args[12] = state;
							args[11] = (int) width;
							args[10] = state;
							args[9] = state;
							args[8] = (int) width;
							args[7] = state;
							args[6] = state;
							args[5] = (int) width;
							args[4] = state;
							args[3] = state;
							args[2] = (int) width;
							args[1] = state;
							args[0] = state;
							cache = ReflectionCache.cache;
							Object method = cache.get(1013822362);
							if (method == null) {
								Class owner = (Class) ReflectionCache.resolve(315 - Color.green(0),
										(char) (23921 - KeyEvent.getDeadChar(0, 0)),
										11 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
								byte nameOffset = (byte) (nameSeed & 1);
								byte nameLength = (byte) (nameOffset - 1);
								Object[] nameResult = new Object[1];
								decodeName(nameOffset, nameLength, (byte) nameLength, nameResult);
								String methodName = (String) nameResult[0];
								Class[] parameterTypes = new Class[13];
								parameterTypes[0] = Object.class;
								parameterTypes[1] = Object.class;
								Class<Integer> intType = int.class;
								parameterTypes[2] = intType;
								parameterTypes[3] = Object.class;
								parameterTypes[4] = Object.class;
								parameterTypes[5] = intType;
								parameterTypes[6] = Object.class;
								parameterTypes[7] = Object.class;
								parameterTypes[8] = intType;
								parameterTypes[9] = Object.class;
								parameterTypes[10] = Object.class;
								parameterTypes[11] = intType;
								parameterTypes[12] = Object.class;
								method = owner.getMethod(methodName, parameterTypes);
								cache.put(1013822362, method);
							}
							column = (Integer) ((Method) method).invoke(null, args);
						} catch (Throwable e) {
							Throwable cause = e.getCause();
							if (cause != null) {
								throw cause;
							}
							throw e;
						}
						int secondColumn = state.secondColumn;
						// Same column: the first position comes from a second reflected method,
						// and the second position is computed directly from its row and column.
						if (column == secondColumn) {
							int columnStep = StringDecoder2.decodeBase + 9;
							StringDecoder2.decodeCounter = columnStep % 128;
							int columnParity = columnStep % 2;
							int firstPosition;
							try {
								Object[] args = new Object[11];
								args[10] = state;
								args[9] = (int) width;
								args[8] = state;
								args[7] = (int) width;
								args[6] = (int) width;
								args[5] = state;
								args[4] = state;
								args[3] = (int) width;
								args[2] = (int) width;
								args[1] = state;
								args[0] = state;
								Object method = cache.get(-388863423);
								if (method == null) {
									Class owner = (Class) ReflectionCache.resolve(TextUtils.indexOf("", "") + 430,
											(char) (2108 - Color.alpha(0)), 10 - (android.os.Process.myTid() >> 22));
									byte nameOffset = (byte) 0;
									byte nameLength = (byte) nameOffset;
									Object[] nameResult = new Object[1];
									decodeName(nameOffset, nameLength, (byte) nameLength, nameResult);
									String methodName = (String) nameResult[0];
									Class[] parameterTypes = new Class[11];
									parameterTypes[0] = Object.class;
									parameterTypes[1] = Object.class;
									Class<Integer> intType = int.class;
									parameterTypes[2] = intType;
									parameterTypes[3] = intType;
									parameterTypes[4] = Object.class;
									parameterTypes[5] = Object.class;
									parameterTypes[6] = intType;
									parameterTypes[7] = intType;
									parameterTypes[8] = Object.class;
									parameterTypes[9] = intType;
									parameterTypes[10] = Object.class;
									method = owner.getMethod(methodName, parameterTypes);
									cache.put(-388863423, method);
								}
								firstPosition = (Integer) ((Method) method).invoke(null, args);
							} catch (Throwable e) {
								Throwable cause = e.getCause();
								if (cause != null) {
									throw cause;
								}
								throw e;
							}
							// Grid cells are stored row by row, so row r and column c sit at r *
							// width + c.
							int secondPosition = state.secondRow * width + state.secondColumn;
							int pairIndex = state.index;
							output[pairIndex] = table[firstPosition];
							output[pairIndex + 1] = table[secondPosition];
						} else {
							int firstRow = state.firstRow;
							int secondRow = state.secondRow;
							if (firstRow == secondRow) {
								// Same row: both columns move one step left and wrap around; with
								// width 5, column 0 becomes (0 + 5 - 1) % 5 = 4.
								int firstColumn = state.firstColumn = (state.firstColumn + width - 1) % width;
								int shiftedColumn = state.secondColumn = (secondColumn + width - 1) % width;
								int pairIndex = state.index;
								output[pairIndex] = table[firstRow * width + firstColumn];
								output[pairIndex + 1] = table[secondRow * width + shiftedColumn];
								int rowStep = StringDecoder2.decodeBase + 61;
								StringDecoder2.decodeCounter = rowStep % 128;
								int rowParity = rowStep % 2;
							} else {
								// Different row and column: each character takes the other's
								// column and keeps its own row, so the two stay at opposite
								// corners of the same rectangle.
								int secondPosition = secondRow * width + state.firstColumn;
								int pairIndex = state.index;
								output[pairIndex] = table[firstRow * width + secondColumn];
								output[pairIndex + 1] = table[secondPosition];
							}
						}
					}
					// Advances past the pair just decoded; the loop stops once index reaches
					// pairedLength.
					state.index += 2;
				}
			}

			for (int index = 0; index < length; index++) {
				int step = StringDecoder2.decodeBase + 67;
				StringDecoder2.decodeCounter = step % 128;
				int parity = step % 2;
				// Applied to every position, the odd tail character included, after all pair
				// decoding has finished.
				output[index] ^= 0x359A;
			}

			result[0] = new String(output);
		} catch (Throwable undeclared) {
			// Any failure, checked or not, leaves through rethrow without being wrapped.
			throw rethrow(undeclared);
		}
	}

	/**
	 * The first byte is offset * 3 + 65; each later byte is the previous one minus the next entry
	 * of nameBytes, read from index 4 - start * 2 onward. The byte count is 1 - lengthKey * 2, so
	 * lengthKey -2 gives five bytes.
	 */
	private static void decodeName(final short offset, final byte lengthKey, final short start, final Object[] result) {
		int index = 3 - start * 2;
		int value = offset * 3 + 65;
		final byte[] data = StringDecoder2.nameBytes;
		final int length = 1 - lengthKey * 2;
		final byte[] bytes = new byte[length];
		int position;
		if (data == null) {
			// Without a table the first byte comes from the index and length instead; only a
			// one-byte result then avoids reading from the missing array.
			value = -length + index;
			position = 0;
		} else {
			position = 0;
		}
		while (true) {
			index++;
			int next = position + 1;
			bytes[position] = (byte) value;
			if (next == length) {
				// The two-argument String constructor puts zero in each char's high byte, so each
				// byte maps to one char from 0 to 255.
				result[0] = new String(bytes, 0);
				return;
			}
			byte delta = data[index];
			position = next;
			value = -delta + value;
		}
	}

	static void initNameTable() {
		StringDecoder2.nameBytes = new byte[]{};
		StringDecoder2.nameSeed = 95;
	}

	/**
	 * The unchecked cast is erased at runtime, so any Throwable, checked ones included, propagates
	 * as it is; the RuntimeException return type lets callers write throw rethrow(e).
	 */
	private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
		throw (T) thrown;
	}
}
