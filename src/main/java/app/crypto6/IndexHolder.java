/*
 * Assembles nested tagged byte structures from caller-supplied byte arrays: TlvNode wraps each
 * part under a name, and then wraps the resulting ordered list under an outer name. Each name is
 * produced at runtime by decodeCharPairs or decodeLongKeyed. These run char-level transforms whose
 * helper methods are found by reflection through ReflectionCache and cached under integer keys,
 * while decodeKeyText builds those helper method names from keyBytes. The encode and decode
 * methods share static counters and step them modulo 128, so their values depend on the order of
 * all earlier calls. The static initializer has to set keyBytes and the key fields before any
 * decoding can work.
 */
package app.crypto6;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Map;

import app.crypto7.CharPermuter;
import app.crypto7.IntHolder;
import app.crypto.text.TlvNode;
import header.HeaderSource;
import reflection.ReflectionCache;

// Builds nested tagged byte structures; tag names are decoded from obfuscated strings at runtime.
public final class IndexHolder {

	/**
	 * Assigned by initKeys during class initialization.
	 */
	public static int keySeed = 0;
	/**
	 * Key table read by decodeKeyText, and indexed at position 3 to derive reflective method-name
	 * arguments; initKeys replaces the null default during class initialization.
	 */
	public static byte[] keyBytes = null;

	/**
	 * seqHigh and seqLow are stepped alternately by the two name decoders, each new value taken
	 * modulo 128 from the other's current value.
	 */
	private static int seqHigh;
	private static int seqLow;
	/**
	 * seqCounter and seqIndex are stepped the same way by the public builders, e.g.
	 * encodeThreeParts with seqCounter 0 sets seqIndex to 65.
	 */
	private static int seqCounter;
	private static int seqIndex;

	/**
	 * Feed the per-round mixing in decodeCharPairs: keyCharC and keyCharA are XORed with a
	 * constant, truncated to char and added, while keyCharD and keyCharB go to the reflective
	 * helper as its fourth argument.
	 */
	private static char keyCharB;
	private static char keyCharC;
	private static char keyCharD;
	private static char keyCharA;
	/**
	 * XORed with a constant to seed CharPermuter.permute in decodeLongKeyed, and also passed
	 * unchanged as the helper's third argument.
	 */
	private static long keyLong;

	/**
	 * Returns one outer tagged node with four children in fixed order: tagByte through
	 * encodeWithByte, then part1, part2 and part3, each wrapped in its own tagged node.
	 */
	public static byte[] encodeFourParts(byte tagByte, byte[] part1, byte[] part2, byte[] part3) {
		// obf: update sequence indices
		int seq = seqIndex + 1;
		seqCounter = seq % 128;
		int dim = seq % 2;
		float length = PointF.length(0.0F, 0.0F);
		int len0 = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 1;
		Object[] out0 = new Object[1];
		// The decoders are void, so each writes its String into slot 0 of a one-element array,
		// which the caller then casts.
		decodeLongKeyed("", len0, out0);
		// intern returns the canonical instance, so equal names share one String object.
		String F0 = ((String) out0[0]).intern();
		byte[][] elements = new byte[4][];

		int len1 = 2 - ExpandableListView.getPackedPositionType(0L);
		Object[] out1 = new Object[1];
		decodeCharPairs("", len1, out1);
		// Slot order decides the byte order of the children inside the outer node, so swapping
		// slots changes the output.
		elements[0] = TlvNode.encodeWithByte(((String) out1[0]).intern(), tagByte);

		int len2 = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 2;
		Object[] out2 = new Object[1];
		decodeCharPairs("", len2, out2);
		elements[1] = TlvNode.encodeTagged(((String) out2[0]).intern(), new byte[][] { part1 });

		long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
		int len3 = globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1;
		Object[] out3 = new Object[1];
		decodeLongKeyed("", len3, out3);
		elements[2] = TlvNode.encodeTagged(((String) out3[0]).intern(), new byte[][] { part2 });

		int len4 = 1 - TextUtils.lastIndexOf("", '0', 0, 0);
		Object[] out4 = new Object[1];
		decodeCharPairs("", len4, out4);
		elements[3] = TlvNode.encodeTagged(((String) out4[0]).intern(), new byte[][] { part3 });

		// Runs only after all four slots are filled, because encodeTagged receives the whole array
		// at once.
		byte[] encoded2 = TlvNode.encodeTagged(F0, elements);
		// obf: second sequence
		int seq2 = seqIndex + 75;
		seqCounter = seq2 % 128;
		int dim2 = seq2 % 2;

		return encoded2;
	}

	/**
	 * Same pattern as encodeFourParts, but with three wrapped parts and no single-byte child.
	 */
	public static byte[] encodeThreeParts(byte[] part1, byte[] part2, byte[] part3) {
		int seq = seqCounter + 65;
		seqIndex = seq % 128;
		int dim = seq % 2;
		long timestamp = SystemClock.elapsedRealtimeNanos();
		int len0 = timestamp < 0L ? -1 : timestamp == 0L ? 0 : 1;
		Object[] out0 = new Object[1];
		decodeLongKeyed("", len0, out0);
		String F0 = ((String) out0[0]).intern();
		byte[][] elements = new byte[3][];

		int len1 = (ViewConfiguration.getFadingEdgeLength() >> 16) + 1;
		Object[] out1 = new Object[1];
		decodeLongKeyed("", len1, out1);
		elements[0] = TlvNode.encodeTagged(((String) out1[0]).intern(), new byte[][] { part1 });

		int len2 = KeyEvent.normalizeMetaState(0) + 1;
		Object[] out2 = new Object[1];
		decodeLongKeyed("", len2, out2);
		elements[1] = TlvNode.encodeTagged(((String) out2[0]).intern(), new byte[][] { part2 });

		int len3 = TextUtils.lastIndexOf("", '0', 0) + 5;
		Object[] out3 = new Object[1];
		decodeCharPairs("", len3, out3);
		elements[2] = TlvNode.encodeTagged(((String) out3[0]).intern(), new byte[][] { part3 });

		// Produces the outer node only after all three children exist, in the order part1, part2,
		// part3.
		byte[] encoded2 = TlvNode.encodeTagged(F0, elements);
		int seq2 = seqIndex + 39;
		seqCounter = seq2 % 128;
		int dim2 = seq2 % 2;

		return encoded2;
	}

	/**
	 * Returns a StringDecoder instead of bytes: each element is wrapped separately and stored
	 * through a setter rather than nested under an outer name.
	 */
	public static StringDecoder encodeSixParts(byte[] elem1, byte[] elem2, byte[] elem3, byte[] elem4, byte[] elem5, byte[] elem6) {
		StringDecoder result = new StringDecoder();

		int len1 = 4 - Color.blue(0);
		Object[] out1 = new Object[1];
		decodeCharPairs("", len1, out1);
		result.setKeyOne(TlvNode.encodeTagged(((String) out1[0]).intern(), new byte[][] { elem1 }));

		int len2 = 1 - View.getDefaultSize(0, 0);
		Object[] out2 = new Object[1];
		decodeLongKeyed("", len2, out2);
		result.setKeyTwo(TlvNode.encodeTagged(((String) out2[0]).intern(), new byte[][] { elem2 }));

		long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
		int len3 = 1 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
		Object[] out3 = new Object[1];
		decodeLongKeyed("", len3, out3);
		result.setKeyThree(TlvNode.encodeTagged(((String) out3[0]).intern(), new byte[][] { elem3 }));

		long elapsed = SystemClock.elapsedRealtime();
		int len4 = elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1;
		Object[] out4 = new Object[1];
		decodeLongKeyed("", len4, out4);
		// The setters skip four and six, so elem4 goes to setKeyFive, elem5 to setKeySeven and
		// elem6 to setKeyEight.
		result.setKeyFive(TlvNode.encodeTagged(((String) out4[0]).intern(), new byte[][] { elem4 }));

		int len5 = -ExpandableListView.getPackedPositionChild(0L);
		Object[] out5 = new Object[1];
		decodeLongKeyed("", len5, out5);
		result.setKeySeven(TlvNode.encodeTagged(((String) out5[0]).intern(), new byte[][] { elem5 }));

		int len6 = 3 - TextUtils.lastIndexOf("", '0', 0, 0);
		Object[] out6 = new Object[1];
		decodeCharPairs("", len6, out6);
		result.setKeyEight(TlvNode.encodeTagged(((String) out6[0]).intern(), new byte[][] { elem6 }));

		// obf: update sequences, if odd, divide by zero
		int seq = seqIndex + 87;
		seqCounter = seq % 128;
		if ((seq % 2 != 0 ? 1 : 0) != 1) {
			return result;
		}
		int dummy = 11 / 0;
		return result;
	}

	/**
	 * Builds three levels. e1, e2, tagByte, e3 and e4 go under F0. F1 then holds two children: a
	 * node wrapping HeaderSource's header bytes, and a node that nests the F0 node two levels
	 * deep.
	 */
	public static byte[] buildPayload(byte[] e1, byte[] e2, byte tagByte, byte[] e3, byte[] e4) {
		int seq = seqCounter + 117;
		seqIndex = seq % 128;
		int dim = seq % 2;
		int len0 = 2 - TextUtils.indexOf("", "", 0, 0);
		Object[] out0 = new Object[1];
		decodeCharPairs("", len0, out0);
		String F0 = ((String) out0[0]).intern();
		byte[][] elements = new byte[5][];

		int len1 = Drawable.resolveOpacity(0, 0) + 1;
		Object[] out1 = new Object[1];
		decodeLongKeyed("", len1, out1);
		elements[0] = TlvNode.encodeTagged(((String) out1[0]).intern(), new byte[][] { e1 });

		float fVal = TypedValue.complexToFloat(0);
		int len2 = 1 - (fVal > 0.0F ? 1 : fVal == 0.0F ? 0 : -1);
		Object[] out2 = new Object[1];
		decodeLongKeyed("", len2, out2);
		elements[1] = TlvNode.encodeTagged(((String) out2[0]).intern(), new byte[][] { e2 });

		int len3 = 2 - (android.os.Process.myTid() >> 22);
		Object[] out3 = new Object[1];
		decodeCharPairs("", len3, out3);
		// tagByte is the third child and is encoded with encodeWithByte, unlike the array children
		// around it.
		elements[2] = TlvNode.encodeWithByte(((String) out3[0]).intern(), tagByte);

		int len4 = 4 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
		Object[] out4 = new Object[1];
		decodeCharPairs("", len4, out4);
		elements[3] = TlvNode.encodeTagged(((String) out4[0]).intern(), new byte[][] { e3 });

		int len5 = 1 - (ViewConfiguration.getEdgeSlop() >> 16);
		Object[] out5 = new Object[1];
		decodeLongKeyed("", len5, out5);
		elements[4] = TlvNode.encodeTagged(((String) out5[0]).intern(), new byte[][] { e4 });

		// encoded2 must be complete here because outer[0] embeds its bytes further down.
		byte[] encoded2 = TlvNode.encodeTagged(F0, elements);

		int len6 = 2 - (ViewConfiguration.getWindowTouchSlop() >> 8);
		Object[] out6 = new Object[1];
		decodeCharPairs("", len6, out6);
		String F1 = ((String) out6[0]).intern();
		byte[][] inner = new byte[2][];

		float xV = ViewConfiguration.getScrollFriction();
		int len7 = xV > 0.0F ? 1 : xV == 0.0F ? 0 : -1;
		Object[] out7 = new Object[1];
		decodeLongKeyed("", len7, out7);
		// getHeaderBytes is called on every build, so the header node holds whatever it returns at
		// this moment.
		inner[0] = TlvNode.encodeTagged(((String) out7[0]).intern(), new byte[][] { HeaderSource.getHeaderBytes() });

		int len8 = TextUtils.getOffsetAfter("", 0) + 2;
		Object[] out8 = new Object[1];
		decodeCharPairs("", len8, out8);
		String f5 = ((String) out8[0]).intern();
		byte[][] outer = new byte[1][];

		long threadTime = SystemClock.currentThreadTimeMillis();
		int len9 = threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1;
		Object[] out9 = new Object[1];
		decodeLongKeyed("", len9, out9);
		// The F0 node is wrapped twice: first under the name from out9, then that one-child list
		// goes under f5 to become inner[1].
		outer[0] = TlvNode.encodeTagged(((String) out9[0]).intern(), new byte[][] { encoded2 });
		inner[1] = TlvNode.encodeTagged(f5, outer);

		// The final node lists the header node before the wrapped payload.
		byte[] result = TlvNode.encodeTagged(F1, inner);
		// obf: final sequence updates
		int seq2 = seqCounter + 9;
		seqIndex = seq2 % 128;
		if ((seq2 % 2 == 0 ? 1 : 0) != 1) {
			return result;
		}
		int dummy3 = 59 / 0;
		return result;
	}

	/**
	 * Builds from the inside outward. v4 and v5 go under S1 as stage1. v2, v3, a node with a null
	 * child, and stage1 go under S5 as stage2. Finally v1 and stage2 go under S9.
	 */
	public static byte[] encodeNested(byte[] v1, byte[] v2, byte[] v3, byte[] v4, byte[] v5) {
		int seq = seqCounter + 37;
		seqIndex = seq % 128;
		int dim = seq % 2;
		int jumpTap = ViewConfiguration.getJumpTapTimeout() >> 16;
		int evenFlag = 1;
		Object[] out0 = new Object[1];
		decodeLongKeyed("", jumpTap + 1, out0);
		String S1 = ((String) out0[0]).intern();
		byte[][] outer = new byte[2][];

		int len1 = 4 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
		Object[] out1 = new Object[1];
		decodeCharPairs("", len1, out1);
		// v4 and v5 form the innermost level, even though they are the last parameters.
		outer[0] = TlvNode.encodeTagged(((String) out1[0]).intern(), new byte[][] { v4 });

		int len2 = KeyEvent.getDeadChar(0, 0) + 1;
		Object[] out2 = new Object[1];
		decodeLongKeyed("", len2, out2);
		outer[1] = TlvNode.encodeTagged(((String) out2[0]).intern(), new byte[][] { v5 });

		byte[] stage1 = TlvNode.encodeTagged(S1, outer);

		float minVol = AudioTrack.getMinVolume();
		int len3 = (minVol > 0.0F ? 1 : minVol == 0.0F ? 0 : -1) + 2;
		Object[] out3 = new Object[1];
		decodeCharPairs("", len3, out3);
		String S5 = ((String) out3[0]).intern();
		byte[][] inner1 = new byte[4][];

		int len4 = 1 - (ViewConfiguration.getTouchSlop() >> 8);
		Object[] out4 = new Object[1];
		decodeLongKeyed("", len4, out4);
		inner1[0] = TlvNode.encodeTagged(((String) out4[0]).intern(), new byte[][] { v2 });

		int len5 = 1 - (ViewConfiguration.getFadingEdgeLength() >> 16);
		Object[] out5 = new Object[1];
		decodeLongKeyed("", len5, out5);
		inner1[1] = TlvNode.encodeTagged(((String) out5[0]).intern(), new byte[][] { v3 });

		int len6 = MotionEvent.axisFromString("") + 5;
		Object[] out6 = new Object[1];
		decodeCharPairs("", len6, out6);
		// The third child is built from an array holding one null entry; its encoding is left to
		// TlvNode.encodeTagged.
		inner1[2] = TlvNode.encodeTagged(((String) out6[0]).intern(), new byte[][] { null });

		// add stage1 as fourth element
		inner1[3] = stage1;
		byte[] stage2 = TlvNode.encodeTagged(S5, inner1);

		int len7 = 2 - KeyEvent.keyCodeFromString("");
		Object[] out7 = new Object[1];
		decodeCharPairs("", len7, out7);
		String S9 = ((String) out7[0]).intern();
		byte[][] stage2wrap = new byte[2][];

		long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
		int len8 = elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1;
		Object[] out8 = new Object[1];
		decodeLongKeyed("", len8, out8);
		stage2wrap[0] = TlvNode.encodeTagged(((String) out8[0]).intern(), new byte[][] { v1 });

		// include stage2 as second
		stage2wrap[1] = stage2;
		byte[] result = TlvNode.encodeTagged(S9, stage2wrap);
		int seq2 = seqCounter + 7;
		seqIndex = seq2 % 128;
		if ((seq2 % 2 != 0 ? 0 : evenFlag) != 0) {
			throw null;
		}
		return result;
	}

	/**
	 * Flat variant: a1 to a6 are each wrapped in their own tagged node and listed in order under
	 * one outer name, and the method returns bytes.
	 */
	public static byte[] encodeSixPartsBytes(byte[] a1, byte[] a2, byte[] a3, byte[] a4, byte[] a5, byte[] a6) {
		int seq = seqCounter + 7;
		seqIndex = seq % 128;
		int dim = seq % 2;
		int len0 = Color.green(0) + 1;
		Object[] out0 = new Object[1];
		decodeLongKeyed("", len0, out0);
		String good = ((String) out0[0]).intern();
		byte[][] output = new byte[6][];

		long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
		int len1 = zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1;
		Object[] out1 = new Object[1];
		decodeLongKeyed("", len1, out1);
		output[0] = TlvNode.encodeTagged(((String) out1[0]).intern(), new byte[][] { a1 });

		// Color.rgb(0,0,0) is opaque black, 0xFF000000 or -16777216 as an int, so adding 16777217
		// yields 1.
		int len2 = Color.rgb(0, 0, 0) + 16777217;
		Object[] out2 = new Object[1];
		decodeLongKeyed("", len2, out2);
		output[1] = TlvNode.encodeTagged(((String) out2[0]).intern(), new byte[][] { a2 });

		int len3 = TextUtils.getTrimmedLength("") + 4;
		Object[] out3 = new Object[1];
		decodeCharPairs("", len3, out3);
		output[2] = TlvNode.encodeTagged(((String) out3[0]).intern(), new byte[][] { a3 });

		int len4 = -TextUtils.indexOf("", '0', 0);
		Object[] out4 = new Object[1];
		decodeLongKeyed("", len4, out4);
		output[3] = TlvNode.encodeTagged(((String) out4[0]).intern(), new byte[][] { a4 });

		int len5 = 1 - View.resolveSize(0, 0);
		Object[] out5 = new Object[1];
		decodeLongKeyed("", len5, out5);
		output[4] = TlvNode.encodeTagged(((String) out5[0]).intern(), new byte[][] { a5 });

		int len6 = 4 - ExpandableListView.getPackedPositionType(0L);
		Object[] out6 = new Object[1];
		decodeCharPairs("", len6, out6);
		output[5] = TlvNode.encodeTagged(((String) out6[0]).intern(), new byte[][] { a6 });

		// Built only after all six slots of output are set.
		byte[] result = TlvNode.encodeTagged(good, output);
		int seq2 = seqCounter + 67;
		seqIndex = seq2 % 128;
		int dim2 = seq2 % 2;
		return result;
	}

	/**
	 * Runs a pairwise transform: chars are read two at a time, each pair goes through 16 rounds,
	 * the pair is written back at the same offset, and a reflective helper then advances the
	 * position.
	 */
	private static void decodeCharPairs(String str, int targetLen, Object[] result) {
		// Encoded as char pairs (2 chars per pair). Result is cut to targetLen chars.
		try {
			char[] src = (char[]) ((str != null ? 1 : 0) != 1 ? str : str.toCharArray());
			// Held in an IntHolder rather than a local int so the reflective advance helper can
			// update the position in place.
			IntHolder pos = new IntHolder();
			char[] out = new char[src.length];
			pos.value = 0;
			char[] pairTemp = new char[2];
			int seq = seqLow + 103;
			seqHigh = seq % 128;
			int dim = seq % 2;
			// Each pass of the labelled loop handles one pair; continue pairs restarts it after
			// the helper has moved pos.value on.
			pairs: while (true) {
				int i = pos.value;
				if (i < src.length) {
					pairTemp[0] = src[i];
					i++;
					// Reads src[i+1] with no separate bound check, so the input length must be
					// even.
					pairTemp[1] = src[i];
					int seq2 = seqHigh + 109;
					seqLow = seq2 % 128;
					int dim2 = seq2 % 2;

					// 16 scrambling rounds per pair
					int roundKey = 58224;
					int r = 0;
					while (true) {
						// Once 16 rounds are done, the pair is stored and the inner loop is left
						// through the advance call and continue.
						if ((r < 16 ? 1 : 0) != 1) {
							int dest = pos.value;
							out[dest] = pairTemp[0];
							out[dest + 1] = pairTemp[1];
							// advances pos.value to the next pair
							try {
								Object[] args = new Object[2];
								args[1] = pos;
								args[0] = pos;
								Map<Integer, Object> methodCache = ReflectionCache.cache;
								// On a cache miss, loads the class through
								// ReflectionCache.loadClass, decodes the method name from
								// keyBytes, and caches the Method so later pairs skip the lookup.
								Object method = methodCache.get(-1173172528);
								if (method == null) {
									Class type = (Class) ReflectionCache.loadClass((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 53,
											(char) (AndroidCharacter.getMirror('0') + 36629),
											(ViewConfiguration.getTapTimeout() >> 16) + 11);
									byte nameSeed = (byte) -keyBytes[3];
									byte nameLen = (byte) (nameSeed - 1);
									Object[] name = new Object[1];
									decodeKeyText(nameSeed, nameLen, (byte) nameLen, name);
									method = type.getMethod((String) name[0], Object.class, Object.class);
									methodCache.put(-1173172528, method);
								}
								((Method) method).invoke(null, args);
								continue pairs;
							} catch (Throwable error) {
								// Method.invoke wraps the helper's exceptions in
								// InvocationTargetException; rethrowing the cause surfaces the
								// original exception, and any other error is rethrown as is.
								Throwable cause = error.getCause();
								if (cause != null) {
									throw cause;
								}
								throw error;
							}
						}
						char hi = pairTemp[1];
						char lo = pairTemp[0];
						// By Java precedence this is (lo + roundKey) ^ ((lo << 4) + k), where k is
						// keyCharC XOR the constant, cut to a char; lo >>> 5 is passed separately.
						int step = lo + roundKey ^ (lo << 4) + (char) (int) (keyCharC ^ 0x762d22e93c0fbdacL);
						int step2 = lo >>> 5;
						char keyD = keyCharD;
						Map<Integer, Object> methodCache;
						char res;
						try {
							Object[] args = new Object[4];
							args[3] = (int) keyD;
							args[2] = step2;
							args[1] = step;
							// The helper receives the other half of the pair, both mixed terms and
							// keyCharD as ints, and returns that half's new char.
							args[0] = (int) hi;
							methodCache = ReflectionCache.cache;
							Object method = methodCache.get(60390832);
							if (method == null) {
								Class type = (Class) ReflectionCache.loadClass(243 - (ViewConfiguration.getScrollBarSize() >> 8),
										(char) (TextUtils.indexOf("", "") + 45686), 9 - TextUtils.lastIndexOf("", '0'));
								byte nameSeed = (byte) (keyBytes[3] + 1);
								byte nameLen = (byte) nameSeed;
								Object[] name = new Object[1];
								decodeKeyText(nameSeed, nameLen, (byte) nameLen, name);
								String methodName = (String) name[0];
								Class[] paramTypes = new Class[4];
								Class<Integer> intType = int.class;
								paramTypes[0] = intType;
								paramTypes[1] = intType;
								paramTypes[2] = intType;
								paramTypes[3] = intType;
								method = type.getMethod(methodName, paramTypes);
								methodCache.put(60390832, method);
							}
							res = (Character) ((Method) method).invoke(null, args);
						} catch (Throwable error) {
							Throwable cause = error.getCause();
							if (cause != null) {
								throw cause;
							}
							throw error;
						}
						// The new second half feeds the mix for the first half at once, so within
						// a round the halves must be updated in this order.
						pairTemp[1] = res;
						char first = pairTemp[0];
						int mix = res + roundKey ^ (res << 4) + (char) (int) (keyCharA ^ 0x762d22e93c0fbdacL);
						int mix2 = res >>> 5;
						char t2 = keyCharB;
						char final0;
						try {
							Object[] args = new Object[4];
							args[3] = (int) t2;
							args[2] = mix2;
							args[1] = mix;
							args[0] = (int) first;
							// Uses the same cache key as the first call, so both halves go through
							// one helper; the fallback lookup runs only if the entry is still
							// absent.
							Object method = methodCache.get(60390832);
							if (method == null) {
								long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
								int classId = 244 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
								char classKey = (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 45686);
								long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
								Class type = (Class) ReflectionCache.loadClass(classId, classKey,
										(globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 9);
								byte nameSeed = (byte) (keyBytes[3] + 1);
								byte nameLen = (byte) nameSeed;
								Object[] name = new Object[1];
								decodeKeyText(nameSeed, nameLen, (byte) nameLen, name);
								String methodName = (String) name[0];
								Class[] paramTypes = new Class[4];
								Class<Integer> intType = int.class;
								paramTypes[0] = intType;
								paramTypes[1] = intType;
								paramTypes[2] = intType;
								paramTypes[3] = intType;
								method = type.getMethod(methodName, paramTypes);
								methodCache.put(60390832, method);
							}
							final0 = (Character) ((Method) method).invoke(null, args);
						} catch (Throwable error) {
							Throwable cause = error.getCause();
							if (cause != null) {
								throw cause;
							}
							throw error;
						}
						pairTemp[0] = final0;
						// Moves to the next round's key; the pair's first half is now final for
						// this round.
						roundKey -= 40503;
						r++;
					}
				}
				// The result is the first targetLen chars of out, so targetLen must not exceed the
				// input length.
				result[0] = new String(out, 0, targetLen);
				return;
			}
		} catch (Throwable undeclared) {
			// Any Throwable, including checked ones from reflection, leaves through sneakyThrow,
			// so the method need not declare them.
			throw sneakyThrow(undeclared);
		}
	}

	/**
	 * Permutes the input with CharPermuter, then rewrites every char from index 4 onward through a
	 * reflective helper; the first four chars act only as a key and are dropped from the result.
	 */
	private static void decodeLongKeyed(String input, int resultLen, Object[] out) {
		// String is converted to char[], permuted with CharPermuter, then each char past the first 4 is unmixed
		try {
			int seq = seqLow + 59;
			int next = seq % 128;
			seqHigh = next;
			int dim = seq % 2;
			Object source;
			// The 65 and 73 constants only encode whether input is non-null; a non-null input is
			// converted to chars and also steps seqLow.
			if ((input != null ? 65 : 73) != 73) {
				next += 61;
				seqLow = next % 128;
				int dim2 = next % 2;
				source = input.toCharArray();
			} else {
				source = input;
			}
			char[] chars = (char[]) source;
			CharPermuter fp = new CharPermuter();
			// resultLen goes to CharPermuter.permute, and the loop rewrites the returned array,
			// not the input.
			char[] perm = CharPermuter.permute(keyLong ^ 0x63423ed69f43729aL, chars, resultLen);
			// lowBits is the current index; it starts at 4 so the key chars at 0 to 3 stay in
			// place.
			fp.lowBits = 4;

			while (true) {
				int fpVal = fp.lowBits;
				// Once the index reaches perm.length, the result is perm from index 4 to the end,
				// e.g. a 10-char array yields 6 chars.
				if ((fpVal < perm.length ? 64 : 9) != 64) {
					out[0] = new String(perm, 4, perm.length - 4);
					return;
				}
				// highBits holds the output offset, the index minus 4, and is passed as the
				// position argument.
				int segment = fp.highBits = fpVal - 4;
				// Each char is XORed with one key char chosen by index mod 4, e.g. index 6 pairs
				// with perm[2].
				long hi = perm[fpVal] ^ perm[fpVal % 4];
				long position = segment;
				long seed = keyLong;
				Map<Integer, Object> methodCache;
				char res;
				try {
					Object[] args = new Object[3];
					args[2] = seed;
					args[1] = position;
					args[0] = hi;
					methodCache = ReflectionCache.cache;
					Object method = methodCache.get(-1316453390);
					if (method == null) {
						Class type = (Class) ReflectionCache.loadClass(TextUtils.getTrimmedLength("") + 221,
								(char) (49859 - KeyEvent.keyCodeFromString("")),
								ExpandableListView.getPackedPositionChild(0L) + 12);
						byte nameLen = (byte) (keyBytes[3] + 1);
						Object[] name = new Object[1];
						decodeKeyText((byte) 45, nameLen, (byte) nameLen, name);
						String methodName = (String) name[0];
						Class[] paramTypes = new Class[3];
						Class<Long> longType = long.class;
						paramTypes[0] = longType;
						paramTypes[1] = longType;
						paramTypes[2] = longType;
						method = type.getMethod(methodName, paramTypes);
						methodCache.put(-1316453390, method);
					}
					res = (Character) ((Method) method).invoke(null, args);
				} catch (Throwable error) {
					Throwable cause = error.getCause();
					if (cause != null) {
						throw cause;
					}
					throw error;
				}
				// Writing back in place leaves later steps unaffected, since they read only slots
				// 0 to 3, which this loop never writes.
				perm[fpVal] = res;
				// advances fp.lowBits
				try {
					Object[] args = new Object[2];
					args[1] = fp;
					args[0] = fp;
					// After setup, fp.lowBits changes only inside this reflective call, so this
					// call is what moves the loop to the next index.
					Object method = methodCache.get(-235972900);
					if (method == null) {
						int classId = Color.argb(0, 0, 0, 0) + 509;
						float length = PointF.length(0.0F, 0.0F);
						Class type = (Class) ReflectionCache.loadClass(classId, (char) (40970 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)),
								12 - KeyEvent.getDeadChar(0, 0));
						byte nameLen = (byte) (keyBytes[3] + 1);
						Object[] name = new Object[1];
						decodeKeyText((byte) 51, nameLen, (byte) nameLen, name);
						method = type.getMethod((String) name[0], Object.class, Object.class);
						methodCache.put(-235972900, method);
					}
					((Method) method).invoke(null, args);
				} catch (Throwable error) {
					Throwable cause = error.getCause();
					if (cause != null) {
						throw cause;
					}
					throw error;
				}
			}
		} catch (Throwable undeclared) {
			// Rethrows anything caught without declaring it, as in decodeCharPairs.
			throw sneakyThrow(undeclared);
		}
	}

	/**
	 * Builds xA*4+1 bytes. The first byte is xF+70, and each later byte subtracts the next
	 * keyBytes entry from the previous byte, starting at index 4-count*4; e.g. xA 1 gives five
	 * bytes.
	 */
	private static void decodeKeyText(byte xF, byte xA, int count, Object[] out) {
		int bSize = 3 - count * 4;
		int bLen = xA * 4 + 1;
		byte[] bKey = keyBytes;
		int val = xF + 70;
		byte[] bArr = new byte[bLen];
		int bpos;
		if (bKey == null) {
			bpos = 0;
			val = -bLen + bSize;
		} else {
			bpos = 0;
		}
		while (true) {
			int nextPos = bpos + 1;
			bArr[bpos] = (byte) val;
			if (nextPos == bLen) {
				// String(byte[], int) makes each char from the byte's low eight bits, with the
				// given high byte, here zero.
				out[0] = new String(bArr, 0);
				return;
			}
			bSize++;
			byte delta = bKey[bSize];
			bpos = nextPos;
			val = -delta + val;
		}
	}

	static {
		// initKeys runs first, so keyBytes is set before the counters and key chars. The JVM
		// finishes this block before any static method of the class runs.
		initKeys();
		seqHigh = 0;
		seqLow = 1;
		seqCounter = 0;
		seqIndex = 1;
		keyCharB = 0xbbde;
		keyCharC = 0x2f12;
		keyCharD = 0xfc3b;
		keyCharA = 0x76b3;
		keyLong = -6629219739171796259L;
	}

	/**
	 * Package-visible, so calling it again would reset keyBytes and keySeed; the decoders read
	 * keyBytes again on every cache miss.
	 */
	static void initKeys() {
		keyBytes = new byte[0];
		keySeed = 0x6a;
	}

	// rethrows a checked throwable without declaring it
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is erased, so the original throwable propagates unchanged; the
		// RuntimeException return type lets callers write throw sneakyThrow(...) to satisfy the
		// compiler.
		throw (T) thrown;
	}
}
