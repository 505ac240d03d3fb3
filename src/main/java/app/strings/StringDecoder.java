/*
 * Decodes encoded text into strings at run time and uses those strings as keys to read a Record
 * out of a Document. decodeString first maps a character table and a key character through a
 * method found by reflection. It then rebuilds each pair of characters from row and column rules
 * over that table and XORs every character with a constant. decodeBytes builds method names from a
 * byte table, and each Method found is cached in ReflectionCache.methodCache under an integer key,
 * so the lookup happens once per key. The static counters are shared by all calls and advanced
 * modulo 128, and their parity picks between branches. Any failure is rethrown unchecked through
 * sneakyThrow.
 */
package app.strings;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.Date;
import java.util.Map;

import app.codec4.Record;

import app.support2.FloatHelper;
import app.crypto7.StateRecord;
import app.crypto.error.Document;

import welvivik.session.PayloadException;

import app.reflection.ReflectionCache;

import app.crypto.error.CryptoException;

public final class StringDecoder {

	/**
	 * Substitution table for decodeString; each entry is mapped through the reflective char method
	 * before use, and cells are addressed as row * width + column.
	 */
	private static char[] charTable;
	/**
	 * Mapped through the same reflective method to give the grid width that decodeString uses for
	 * every row and column calculation.
	 */
	private static char xorKey;
	public static byte[] byteTable;
	public static int byteSeed;
	/**
	 * stateA and stateB form a rolling pair, each recomputed from the other modulo 128; the parity
	 * of the step picks branches in decodeString.
	 */
	private static int stateA;
	private static int stateB;
	/**
	 * counterA and counterB play the same role for readRecord and the static initializer.
	 */
	private static int counterA;
	private static int counterB;

	static {
		initByteTable();
		stateA = 0;
		stateB = 1;
		counterA = 0;
		counterB = 1;
		initCharTable();
		ViewConfiguration.getMaximumFlingVelocity();
		ViewConfiguration.getMaximumDrawingCacheSize();
		int next = counterA + 1;
		counterB = next % 128;
		int parity = next % 2;
	}

	/**
	 * Decodes an encoded string with a two-character table cipher and stores
	 * the result in argz[0].
	 */
	private static void decodeString(String str, byte offset, int length, Object[] argz) {
		// The result always has exactly length characters, read from str by position, so str must
		// hold at least length characters; the decoded string is returned through argz[0].
		try {
			char[] src = str != null ? str.toCharArray() : (char[]) null;
			StateRecord state = new StateRecord();
			char[] table = charTable;
			// When no table is set, table stays null, and only pairs whose two characters match
			// can be decoded without an index into it.
			if (table != null) {
				int tableStep = stateB + 37;
				stateA = tableStep % 128;
				int tableLength;
				char[] decoded;
				int index;
				// The parity of stateB + 37 picks the start index; when it starts at 1, decoded[0]
				// keeps its default value of zero.
				if ((tableStep % 2 != 0 ? 0 : 1) != 0) {
					tableLength = table.length;
					decoded = new char[tableLength];
					index = 0;
				} else {
					tableLength = table.length;
					decoded = new char[tableLength];
					index = 1;
				}
				while (true) {
					if ((index < tableLength ? 51 : 31) != 51) {
						table = decoded;
						break;
					}
					char entry = table[index];
					char charValue;
					try {
						Object[] args = { (int) entry };
						Map<Integer, Object> cache = ReflectionCache.methodCache;
						// The Method is looked up and stored only when the cache has no entry for
						// this key, so later calls reuse it.
						Object method = cache.get(1100363013);
						if (method == null) {
							method = ((Class) ReflectionCache.loadClass(TextUtils.indexOf("", "") + 617,
									(char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 64812),
									9 - ImageFormat.getBitsPerPixel(0))).getMethod("", int.class);
							cache.put(1100363013, method);
						}
						charValue = (Character) ((Method) method).invoke(null, args);
					} catch (Throwable e) {
						// Reflective calls wrap the target's exception, so the cause is rethrown
						// to surface the invoked method's own failure rather than the wrapper.
						Throwable cause = e.getCause();
						if (cause != null) {
							throw cause;
						}
						throw e;
					}
					decoded[index] = charValue;
					index++;
				}
			}
			char key = xorKey;
			char width;
			try {
				Object[] args = { (int) key };
				Map<Integer, Object> cache = ReflectionCache.methodCache;
				Object method = cache.get(1100363013);
				if (method == null) {
					int classId = 617 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
					char classKey = (char) (64811 - TextUtils.lastIndexOf("", '0', 0, 0));
					float complexToFloat = TypedValue.complexToFloat(0);
					method = ((Class) ReflectionCache.loadClass(classId, classKey,
							10 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)))
							.getMethod("", int.class);
					cache.put(1100363013, method);
				}
				// width is the grid width for every row * width + column index below; the same
				// cache key as the table mapping is reused, so both go through one method.
				width = (Character) ((Method) method).invoke(null, args);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			char[] result = new char[length];
			int pairLength;
			// For an odd length the last character is decoded alone by subtracting offset; e.g.
			// length 7 gives pairLength 6, result[6] = src[6] - offset, and the pairs cover
			// indices 0 to 5.
			if ((length % 2 != 0 ? 33 : 23) != 23) {
				pairLength = length - 1;
				result[pairLength] = (char) (src[pairLength] - offset);
			} else {
				pairLength = length;
			}
			if (pairLength > 1) {
				state.high = 0;
				while (true) {
					int pos = state.high;
					if ((pos < pairLength ? 21 : 56) == 56) {
						break;
					}
					int pairStep = stateA + 119;
					stateB = pairStep % 128;
					// The parity of stateA + 119 picks the partner character: src[pos >>> 1] on an
					// even step, src[pos + 1] otherwise. When the two match, both are decoded by a
					// plain subtraction of offset.
					if ((pairStep % 2 == 0 ? 47 : 16) != 16 ? (state.head = src[pos]) == (state.tail = src[pos >>> 1])
							: ((state.head = src[pos]) == (state.tail = src[pos + 1]) ? 32 : 64) != 64) {
						result[pos] = (char) (state.head - offset);
						pos++;
						result[pos] = (char) (state.tail - offset);
					} else {
						Map<Integer, Object> cache;
						int computedColumn;
						try {
							// The same state object fills every object slot and is passed by
							// reference, so the rows and columns read below come from whatever it
							// holds after the call.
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
							cache = ReflectionCache.methodCache;
							Object method = cache.get(1013822362);
							if (method == null) {
								Class type = (Class) ReflectionCache.loadClass(
										(ViewConfiguration.getDoubleTapTimeout() >> 16) + 315,
										(char) (TextUtils.getCapsMode("", 0, 0) + 23921),
										10 - TextUtils.indexOf("", '0'));
								// The method name is built by decodeBytes only on the first
								// lookup; after that the cached Method is used.
								byte lengthSeed = (byte) 0;
								byte valueSeed = (byte) lengthSeed;
								Object[] nameHolder = new Object[1];
								decodeBytes(lengthSeed, valueSeed, (byte) valueSeed, nameHolder);
								String methodName = (String) nameHolder[0];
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
								method = type.getMethod(methodName, parameterTypes);
								cache.put(1013822362, method);
							}
							computedColumn = (Integer) ((Method) method).invoke(null, args);
						} catch (Throwable e) {
							Throwable cause = e.getCause();
							if (cause != null) {
								throw cause;
							}
							throw e;
						}
						int secondColumn = state.secondColumn;
						// When the computed column equals state.secondColumn, a second reflective
						// call supplies the index for the first output character.
						if ((computedColumn == secondColumn ? 0 : 1) != 1) {
							int shiftedIndex;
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
									Class type = (Class) ReflectionCache.loadClass(
											(ViewConfiguration.getTapTimeout() >> 16) + 430,
											(char) (2107 - TextUtils.indexOf("", '0')),
											10 - View.combineMeasuredStates(0, 0));
									byte lengthSeed = (byte) 0;
									byte valueSeed = (byte) (lengthSeed + 1);
									Object[] nameHolder = new Object[1];
									decodeBytes(lengthSeed, valueSeed, (byte) (valueSeed - 1), nameHolder);
									String methodName = (String) nameHolder[0];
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
									method = type.getMethod(methodName, parameterTypes);
									cache.put(-388863423, method);
								}
								shiftedIndex = (Integer) ((Method) method).invoke(null, args);
							} catch (Throwable e) {
								Throwable cause = e.getCause();
								if (cause != null) {
									throw cause;
								}
								throw e;
							}
							// Grid index is row * width + column; e.g. row 2, column 3, width 5
							// gives 13.
							int secondIndex = state.secondRow * width + state.secondColumn;
							int at = state.high;
							result[at] = table[shiftedIndex];
							result[at + 1] = table[secondIndex];
						} else {
							int firstRow = state.firstRow;
							int secondRow = state.secondRow;
							// When the rows differ, each character takes the other's column, as at
							// the corners of a rectangle; e.g. width 5, first (1,0), second (2,3)
							// gives table[8] then table[10].
							if ((firstRow == secondRow ? 0 : 1) != 0) {
								// different rows: swap the columns
								int secondIndex = secondRow * width + state.firstColumn;
								int at = state.high;
								result[at] = table[firstRow * width + secondColumn];
								result[at + 1] = table[secondIndex];
							} else {
								// same row: shift both columns back by one
								int rowStep = stateA + 17;
								stateB = rowStep % 128;
								int rowParity = rowStep % 2;
								// Adding width - 1 before the modulo shifts left with wrap-around
								// and keeps the value non-negative; e.g. width 5, column 0 gives
								// (0 + 4) % 5 = 4. The shifted columns are written back into
								// state.
								int firstColumn = state.firstColumn = (state.firstColumn + width - 1) % width;
								int shiftedSecond = state.secondColumn = (secondColumn + width - 1) % width;
								int at = state.high;
								result[at] = table[firstRow * width + firstColumn];
								result[at + 1] = table[secondRow * width + shiftedSecond];
							}
						}
					}
					// Advances by two in every branch; the pos++ in the matching branch only
					// changes a local copy.
					state.high += 2;
				}
			}
			int finalStep = stateA + 27;
			stateB = finalStep % 128;
			int finalParity = finalStep % 2;
			// The XOR runs after all pairs are built, so it also covers the odd trailing
			// character.
			for (int k = 0; (k < length ? 1 : 0) == 1; k++) {
				result[k] ^= 0x359a;
			}
			argz[0] = new String(result);
		} catch (Throwable t) {
			// Any failure, checked or not, leaves as-is without being wrapped.
			throw sneakyThrow(t);
		}
	}

	/**
	 * Init the character table
	 */
	static void initCharTable() {
		charTable = new char[] {

		};
		xorKey = (char) 0xc96b;
	}

	/**
	 * Read the record
	 * @param d The document to read
	 * @return The record
	 */
	public static Record readRecord(Document d) {
		// Every lookup key is decoded with decodeString and interned before it is passed to the
		// Document; a CryptoException from any step ends in the failure block below.
		try {
			int counter = StringDecoder.counterA;
			int step = 33;
			// counterB becomes (counterA + 33) % 128, and its parity picks the first branch.
			int next = counter + 33;
			counterB = next % 128;
			int parity = next % 2;
			Throwable error;
			failure: {
				missing: {
					present: {
						try {
							if (false) {
								throw (CryptoException) null;
							}
							// On an odd step, a non-null document goes straight to building the
							// record, and a null one goes to the missing block.
							if ((parity == 0 ? 20 : step) != 20) {
								FloatHelper.ensureReady();
								if (d != null) {
									break present;
								}
								break missing;
							}
							FloatHelper.ensureReady();
						} catch (CryptoException ex) {
							error = ex;
							break failure;
						}
						try {
							try {
								if (false) {
									throw (CryptoException) null;
								}
								int unused = 20 / 0;
							} catch (CryptoException ex) {
								error = ex;
								break failure;
							}
						} catch (Throwable t) {
							throw t;
						}
						try {
							if (false) {
								throw (CryptoException) null;
							}
							if (d == null) {
								break missing;
							}
						} catch (CryptoException ex) {
							error = ex;
							break failure;
						}
					}
					Record record;
					try {
						if (false) {
							throw (CryptoException) null;
						}
						byte nameOffset = (byte) (TextUtils.getOffsetAfter("", 0) + 54);
						int nameLength = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 8;
						Object[] nameKey = new Object[1];
						decodeString("", nameOffset, nameLength, nameKey);
						// The first decoded key reads the name string.
						String name = d.getString(((String) nameKey[0]).intern());
						byte fieldOffset = (byte) (KeyEvent.getDeadChar(0, 0) + 74);
						int fieldLength = 4 - Color.alpha(0);
						Object[] fieldKey = new Object[1];
						decodeString("", fieldOffset, fieldLength, fieldKey);
						// This field is read, but its result is not kept.
						d.readField(((String) fieldKey[0]).intern());
						float pointLength = PointF.length(0.0F, 0.0F);
						byte valueOffset = (byte) ((pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 34);
						int valueLength = (KeyEvent.getMaxKeyCode() >> 16) + 15;
						Object[] valueKey = new Object[1];
						decodeString("", valueOffset, valueLength, valueKey);
						// A missing integer value falls back to 0.
						int value = d.getInteger(((String) valueKey[0]).intern(), 0).intValue();
						byte firstDateOffset = (byte) ((android.os.Process.myTid() >> 22) + 115);
						int firstDateLength = View.resolveSize(0, 0) + 14;
						Object[] firstDateKey = new Object[1];
						decodeString("", firstDateOffset, firstDateLength, firstDateKey);
						// Both dates are read with the same false flag through two separately
						// decoded keys.
						Date firstDate = d.getDate(((String) firstDateKey[0]).intern(), false);
						byte secondDateOffset = (byte) (View.resolveSize(0, 0) + 52);
						double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
						int secondDateLength = 15
								- (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
						Object[] secondDateKey = new Object[1];
						decodeString("", secondDateOffset, secondDateLength, secondDateKey);
						Date secondDate = d.getDate(((String) secondDateKey[0]).intern(), false);
						record = new Record(name, value, firstDate, secondDate);
					} catch (CryptoException ex) {
						error = ex;
						break failure;
					}
					// counterA is advanced from counterB, so the next call takes a different
					// parity.
					int returnStep = counterB + 45;
					StringDecoder.counterA = returnStep % 128;
					int returnParity = returnStep % 2;
					return record;
				}
				// Reached when the document is null: a decoded message is thrown as a
				// PayloadException.
				try {
					if (false) {
						throw (CryptoException) null;
					}
					byte messageOffset = (byte) (View.getDefaultSize(0, 0) + 7);
					float pointLength = PointF.length(0.0F, 0.0F);
					int messageLength = 18 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
					Object[] message = new Object[1];
					decodeString("", messageOffset, messageLength, message);
					String text = ((String) message[0]).intern();
					throw new PayloadException(text);
				} catch (CryptoException ex) {
					error = ex;
				}
			}
			// Reached on a CryptoException: a decoded prefix is joined with the error's own
			// message into a PayloadException.
			StringBuilder builder = new StringBuilder();
			byte prefixOffset = (byte) (android.os.Process.getGidForName("") + 59);
			int prefixLength = 69 - Color.green(0);
			Object[] prefix = new Object[1];
			decodeString("",
					prefixOffset, prefixLength, prefix);
			String text = builder.append(((String) prefix[0]).intern()).append(error.getMessage()).toString();
			throw new PayloadException(text);
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	/**
	 * Decode the bytes
	 */
	private static void decodeBytes(int lengthSeed, int valueSeed, byte indexSeed, Object[] argz) {
		// x is the running output byte, y the output length and z the index into byteTable; all
		// three come from the seeds by fixed linear formulas.
		int x = 0x44 - valueSeed * 0x3;
		int y = 0x1 - lengthSeed * 0x4;
		int z = 0x3 - indexSeed * 0x3;
		byte[] temp = byteTable;
		// When lengthSeed is 0, y is 1, so the loop stores x once and returns without reading the
		// table.
		byte[] out = new byte[y];
		int pos;
		if (temp == null) {
			// Without a table, the start value is derived from the index and length instead.
			x = -y + z;
			pos = 0;
		} else {
			pos = 0;
		}
		while (true) {
			int nextPos = pos + 1;
			out[pos] = (byte) x;
			if (nextPos == y) {
				// The high-byte constructor turns each byte into one char with a zero high byte.
				argz[0] = new String(out, 0);
				return;
			}
			z++;
			// Each later byte is the previous one minus the next table entry.
			byte delta = temp[z];
			pos = nextPos;
			x = -delta + x;
		}
	}

	/**
	 * Init the byte table
	 */
	static void initByteTable() {
		byteTable = new byte[] {};
		byteSeed = 0x2c;
	}

	/**
	 * The unchecked cast is erased at run time, so any Throwable leaves without being declared;
	 * the RuntimeException return type lets callers write throw sneakyThrow(t) so the compiler
	 * sees the path end.
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
