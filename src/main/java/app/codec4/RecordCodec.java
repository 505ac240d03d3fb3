/*
 * Converts a Record to and from a Document whose field names are produced at each call by
 * decodeString rather than written as text. load reads an id, a count and two dates and returns
 * null when the id is absent; store always writes name and count, and writes each date as a
 * millisecond long only when it is non-null. decodeString shifts each input character by base and
 * maps it through a method found by reflection and cached in ReflectionCache.methodCache. It then
 * rotates the result left and optionally reverses it. The static initializer sets table and
 * cipherKey before any key is built.
 */
package app.codec4;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Date;
import java.util.Map;

import app.crypto7.TripleHolder;
import app.crypto.error.Document;
import runtime.ReflectionCache;

public final class RecordCodec {
	/**
	 * Passed as the second int argument to the reflected character mapper; only initKey assigns
	 * it.
	 */
	private static int cipherKey;
	/**
	 * Field initializers run before the static block, so the array set by initTable replaces this
	 * null.
	 */
	public static byte[] table = null;
	public static int version = 0;

	/**
	 * Advanced modulo 128 throughout; separate from Record's fields of the same names.
	 */
	private static int rotateHead, rotateTail, rotateIndex, rotateSeq;

	static {
		// Runs before any load or store can reach decodeString, so the table and key are already
		// in place.
		initTable();
		rotateHead = 0;
		rotateTail = 1;
		rotateIndex = 0;
		rotateSeq = 1;
		initKey();
		ExpandableListView.getPackedPositionForChild(0, 0);
		ViewConfiguration.getJumpTapTimeout();
		Color.argb(0, 0, 0, 0);
		TypedValue.complexToFloat(0);
		ViewConfiguration.getTouchSlop();
		TextUtils.indexOf("", "");
		KeyEvent.keyCodeFromString("");
		ViewConfiguration.getMaximumFlingVelocity();
		ViewConfiguration.getZoomControlsTimeout();
		SystemClock.elapsedRealtimeNanos();
		Color.green(0);
		TypedValue.complexToFraction(0, 0.0F, 0.0F);
		View.combineMeasuredStates(0, 0);
		android.os.Process.myPid();
		PointF.length(0.0F, 0.0F);
		int next = rotateIndex + 65;
		rotateSeq = next % 128;
		if (next % 2 == 0) {
			throw null;
		}
	}

public static Record load(Document document) {
rotateIndex = (rotateSeq + 67) % 128;
int idLength = 8 - (android.os.Process.myTid() >> 22);
int idRotation = Drawable.resolveOpacity(0, 0) + 2;
int idBase = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 260;
Object[] idKey = new Object[1];
// Length, rotation, reverse flag and base together fix the key text, so changing any of them
// changes which entry is read; the result is interned before the lookup.
decodeString(idLength, idRotation, "", true, idBase, idKey);
String id = document.getString(((String) idKey[0]).intern());
// A missing id ends the load with null, and no other field is read.
if ((id != null) == false) {
	rotateIndex = (rotateSeq + 125) % 128;
	int next = rotateIndex + 51;
	rotateSeq = next % 128;
	if (next % 2 == 0) {
		int fault = 79 / 0;
	}
	return null ;
}
int countLength = 15 - KeyEvent.getDeadChar(0, 0);
float minVolume = AudioTrack.getMinVolume();
int countRotation = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 7;
int countBase = (android.os.Process.myPid() >> 22) + 264;
Object[] countKey = new Object[1];
decodeString(countLength, countRotation, "", true, countBase, countKey);
// Passes 0 as the default for the count.
int numberCount = document.getInt(((String) countKey[0]).intern(), 0).intValue();
int fromLength = MotionEvent.axisFromString("") + 17;
int fromRotation = 6 - ImageFormat.getBitsPerPixel(0);
int fromBase = 263 - TextUtils.indexOf("", "", 0);
Object[] fromKey = new Object[1];
decodeString(fromLength, fromRotation, "", false, fromBase, fromKey);
// Read through getDate, while store writes this field with putLong.
Date dateFrom = document.getDate(((String) fromKey[0]).intern(), true);
int toLength = ExpandableListView.getPackedPositionType(0L) + 17;
long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
int toRotation = 11 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
int toBase = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 262;
Object[] toKey = new Object[1];
decodeString(toLength, toRotation, "", true, toBase, toKey);
Date dateTo = document.getDate(((String) toKey[0]).intern(), true);
return new Record(id, numberCount, dateFrom, dateTo);
}

public static Document store(Record record) {
	// A new Document is built for each call and returned to the caller.
	Document ts = new Document();

	int nameLength = 8 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
	int nameRotation = View.getDefaultSize(0, 0) + 2;
	int nameBase = 260 - TextUtils.getOffsetAfter("", 0);
	Object[] nameKey = new Object[1];
	decodeString(nameLength, nameRotation, "", true, nameBase, nameKey);
	ts.putString(((String) nameKey[0]).intern(), record.getName());

	long elapsedRealtime = SystemClock.elapsedRealtime();
	int countLength = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 14;
	int countRotation = 7 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
	int countBase = 263 - TextUtils.indexOf("", '0', 0, 0);
	Object[] countKey = new Object[1];
	decodeString(countLength, countRotation, "", true, countBase, countKey);
	ts.putInt(((String) countKey[0]).intern(), record.getCount());
	// Start and end keys are written only for non-null dates.
	if (record.getStartDate() != null){
		rotateIndex = (rotateSeq + 81) % 128;
		int startLength = ImageFormat.getBitsPerPixel(0) + 17;
		int startRotation = TextUtils.getTrimmedLength("") + 7;
		int startBase = TextUtils.indexOf("", "", 0, 0) + 263;
		Object[] startKey = new Object[1];
		decodeString(startLength, startRotation, "", false, startBase, startKey);
		// getTime gives milliseconds since the epoch as a long.
		ts.putLong(((String) startKey[0]).intern(), record.getStartDate().getTime());
	}
	if (record.getEndDate() != null) 
	{
		float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
		int endLength = 17 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
		int endRotation = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 11;
		int endBase = 261 - View.MeasureSpec.makeMeasureSpec(0, 0);
		Object[] endKey = new Object[1];
		decodeString(endLength, endRotation, "", true, endBase, endKey);
		ts.putLong(((String) endKey[0]).intern(), record.getEndDate().getTime());
	}
	// The counter update does not affect the returned Document.
	rotateIndex = (rotateSeq + 87) % 128;
	return ts;
}

/**
 * Must run before decodeString, which passes cipherKey to the mapper; the static block calls it
 * after resetting the counters.
 */
static void initKey() {
	cipherKey = -1668653017;
}

// Decodes an obfuscated string and stores the result in result[0].
private static void decodeString(int len, int rotation, String str,
		boolean reverse, int base, Object[] result) {
	try {
		char[] strArray = str != null ? str.toCharArray() : null;
		TripleHolder ds = new TripleHolder();
		// The output buffer holds exactly len chars; each pass fills index ds.extra.
		char[] tempArray = new char[len];
		ds.extra = 0;
		// The reflected helper advances ds.extra after each character.
		while (ds.extra < len) {
			int i = ds.extra;
			rotateHead = (rotateTail + 65) % 128;
			ds.step = strArray[i];
			// Char arithmetic wraps at 65536, so for example 'A' (65) with base 260 becomes 325.
			char v = (char) (strArray[i] + base);
			// Holds the shifted char until the mapper's result replaces it.
			tempArray[i] = v;
			try {
				Object[] args = new Object[] { (int) v, cipherKey };
				Map<Integer, Object> methodCache = ReflectionCache.methodCache;
				Integer cacheKey = 1896407990;
				// The method is resolved once for this cache key and reused for every later char
				// and call; this key differs from the one used for the advancing method.
				Object cachedMethod = methodCache.get(cacheKey);
				if (cachedMethod == null) {
					Class<?> clazz = (Class<?>) ReflectionCache.loadClass(TextUtils.indexOf("", "") 
							+ 369, (char) (49011 - (ViewConfiguration.getJumpTapTimeout() >> 16)), 
							11 - View.MeasureSpec.getSize(0));
					byte b0 = 0;
					byte b = (byte) b0;
					Object[] args2 = new Object[1];
					byte b1 = (byte) b;
					buildKeyString(b0, b1, b, args2);
					String methodName = (String) args2[0];
					Class<?>[] parameterTypes = new Class<?>[] { int.class, int.class };
					cachedMethod = clazz.getMethod(methodName, parameterTypes);
					methodCache.put(cacheKey, cachedMethod);
				}
				// Static invocation with the shifted char and cipherKey; the boxed Character
				// returned is unboxed into the buffer.
				tempArray[i] = (Character) ((Method) cachedMethod).invoke(null, args);
			} catch (Throwable t) {
				// Method.invoke wraps failures in InvocationTargetException, so the cause is
				// thrown instead, which brings out the mapper's own exception.
				Throwable cause = t.getCause();
				if (cause != null) {
					throw cause;
				}
				throw t;
			}
			try {
				// Without this call ds.extra would not change and the loop would not end.
				Object[] args = new Object[] { ds, ds };
				Map<Integer, Object> methodCache = ReflectionCache.methodCache;
				Integer cacheKey = -992976466;
				Object cachedMethod = methodCache.get(cacheKey);
				if (cachedMethod == null) {
					float scrollFriction = ViewConfiguration.getScrollFriction();
					Class<?> clazz = (Class<?>) ReflectionCache.loadClass((Gravity.getAbsoluteGravity(0, 0) 
							+ 462), (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
							(TextUtils.lastIndexOf("", '0', 0) + 13));
					byte b0 = 0;
					byte b = (byte) b0;
					Object[] args2 = new Object[1];
					byte b1 = (byte) (b + 1);
					buildKeyString(b0, b, b1, args2);
					String methodName = (String) args2[0];
					Class<?>[] parameterTypes = new Class<?>[] { Object.class, Object.class };
					cachedMethod = clazz.getMethod(methodName, parameterTypes);
					methodCache.put(cacheKey, cachedMethod);
				}
				((Method) cachedMethod).invoke(null, args);
			} catch (Throwable t) {
				Throwable cause = t.getCause();
				if (cause != null) {
					throw cause;
				}
				throw t;
			}
		}
		
		// This is a left rotation: temp[0..mark) moves to the end and temp[mark..len) to the
		// front, so len 5 with rotation 2 turns abcde into cdeab. A rotation above len makes
		// arraycopy throw IndexOutOfBoundsException.
		if (!(rotation <= 0)) {
			rotateTail = (rotateHead + 79) % 128;
			ds.mark = rotation;
			char[] temp = new char[len];
			System.arraycopy(tempArray, 0, temp, 0, len);
			System.arraycopy(temp, 0, tempArray,
					len - ds.mark, ds.mark);
			
			System.arraycopy(temp, ds.mark, tempArray,
					0, len - ds.mark);
		}
		// Reverses into a new array, so cdeab becomes baedc; the cached advancing method moves
		// ds.extra here too.
		if (reverse) {
			rotateTail = (rotateHead + 125) % 128;
			final char[] strArray2 = new char[len];
			ds.extra = 0;
			while (ds.extra < len) {
				rotateHead = (rotateTail + 33) % 128;
				strArray2[ds.extra] = tempArray[len-ds.extra-1];
				try {
					Object[] args = new Object[] { ds, ds };
					Map<Integer, Object> methodCache = ReflectionCache.methodCache;
					Integer cacheKey = -992976466;
					Object cachedMethod = methodCache.get(cacheKey);
					if (cachedMethod == null) {
						Class<?> clazz = (Class<?>) ReflectionCache.loadClass(462-(ViewConfiguration.getPressedStateDuration() >> 16), (char) (AndroidCharacter.getMirror('0') 
								- 48), View.MeasureSpec.getSize(0) + 12);
						byte b0 = 0;
						byte b = (byte) b0;
						Object[] args2 = new Object[1];
						byte b1 = (byte) (b + 1);
						buildKeyString(b0, b, b1, args2);
						String methodName = (String) args2[0];
						Class<?>[] parameterTypes = new Class<?>[] { Object.class, Object.class };
						cachedMethod = clazz.getMethod(methodName, parameterTypes);
						methodCache.put(cacheKey, cachedMethod);
					}
					((Method) cachedMethod).invoke(null, args);
				} catch (Throwable t) {
					Throwable cause = t.getCause();
					if (cause != null) {
						throw cause;
					}
					throw t;
				}
				rotateHead = (rotateTail + 107) % 128;
			}
			rotateHead = (rotateTail + 7) % 128;
			tempArray = strArray2;
		}
		
		// The caller reads the key from result[0].
		result[0] = new String(tempArray);
	} catch (Throwable t) {
		// Any failure, checked or not, propagates unchanged through rethrow.
		throw rethrow(t);
	}
}

// Builds a reflected method name from the byte table into result[0].
private static void buildKeyString(byte lengthSeed, int indexSeed, int valueSeed, Object[] result) {
	// With a lengthSeed of 0 the length is 1, so the loop stores one byte, valueSeed * 2 + 107,
	// and returns before table is read; a null table first adds length to value.
	byte[] bytes = RecordCodec.table;
	int length = 1 - lengthSeed * 3;
	int index = 3 - indexSeed * 2;
	int value = valueSeed * 2 + 107;
	byte[] rawString = new byte[length];
	int position = 0;
	if (bytes == null) {
		value = length + value;
	}
	while (true) {
		int next = position + 1;
		rawString[position] = (byte) value;
		if (next == length) {
			// String(byte[], int hibyte) with hibyte 0 maps each byte b to the char b & 0xff.
			result[0] = new String(rawString, 0);
			return;
		}
		index++;
		// For longer names, each further byte adds the next table entry to the running value.
		value += bytes[index];
		position = next;
	}
}

static void initTable() {
	// buildKeyString reads this array.
	table = new byte[]{};
	version = 20;
}

private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
	// The cast to T is erased, so any Throwable leaves without a throws clause; the method never
	// returns, and callers write throw rethrow(t) only to satisfy the compiler.
	throw (T) t;
}
}
