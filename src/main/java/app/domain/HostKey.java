package app.domain;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.support2.LocaleCharset;
import app.crypto7.CountHolder;
import app.crypto.ByteCodec;
import app.crypto8.StringDecryptor;
import app.net.StreamFetcher;
import app.net.StreamSource;
import reflect.ReflectionCache;

public final  class HostKey implements Hashable {
	public static byte[] keyBytes;
	public static int keyLength;
	// Counters whose parity guards the throws below.
	private static int phaseA;
	private static int phaseB;
	private static int phaseC;
	private static int phaseD;
	private static char[] charTable;
	private static long seedValue;
	private final String source;
	private final Map<String, String> params;
	private final String digest;
	private final String domain;

	static {
		initKeys();
		phaseA = 0;
		phaseB = 1;
		phaseC = 0;
		phaseD = 1;
		charTable = new char[]{};
		seedValue = 8921466906960243342L;
	}

	public HostKey(String source) {
		this(source, new HashMap<String, String>(0));
	}

	private HostKey(String source, Map<String, String> params) {
		this.source = source;
		this.params = params;
		this.digest = ByteCodec.bytesToText(StringDecryptor.digestBytes(source.getBytes(LocaleCharset.getCharset())));
		this.domain = parseDomain(source);
	}

	private static String parseDomain(String log) {
		int step = phaseC + 91;
		phaseD = step % 128;
		int offset = 47 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
		int length = 12 + TextUtils.indexOf("", "", 0, 0);
		char key = (char) (37826 + TextUtils.indexOf("", '0'));
		Matcher matcher = Pattern.compile(decode(offset, length, key).intern()).matcher(log);
		if (matcher.find()) {
			phaseD = (phaseC + 109) % 128;
			if (matcher.groupCount() == 1) {
				return matcher.group(1).toLowerCase(Locale.US);
			}
		}
		return null;
	}

	// Rebuilds an obfuscated string from charTable through reflectively resolved helpers.
	private static String decode(int offset, int length, char key) {
		try {
			CountHolder counter = new CountHolder();
			long[] values = new long[length];
			counter.count = 0;
			int step = phaseB + 9;
			phaseA = step % 128;
			while (counter.count < length) {
				int index = counter.count;
				char encoded = charTable[offset + index];
				Map<Integer, Object> cache;
				long mixed;
				try {
					Object[] args = {(int) encoded};
					cache = ReflectionCache.methodCache;
					Object method = cache.get(-432259014);
					if (method == null) {
						int classId = 326 + (ViewConfiguration.getMinimumFlingVelocity() >> 16);
						char classKey = (char) (430 - ExpandableListView.getPackedPositionChild(0L));
						long uptime = SystemClock.uptimeMillis();
						Class owner = (Class) ReflectionCache.loadClass(classId, classKey,
								10 + (uptime < 0L ? -1 : (uptime == 0L ? 0 : 1)));
						String name = decodeMethodName((byte) 0, (byte) (0 + 2), (byte) (2 - 2));
						method = owner.getMethod(name, int.class);
						cache.put(-432259014, method);
					}
					mixed = (Long) ((Method) method).invoke(null, args);
				} catch (Throwable failure) {
					Throwable cause = failure.getCause();
					if (cause != null) {
						throw cause;
					}
					throw failure;
				}
				long position = counter.count;
				long seed = seedValue;
				long result;
				try {
					Object[] args = new Object[4];
					args[3] = (int) key;
					args[2] = seed;
					args[1] = position;
					args[0] = mixed;
					Object method = cache.get(-1543183762);
					if (method == null) {
						Class owner = (Class) ReflectionCache.loadClass(326 + (ViewConfiguration.getMinimumFlingVelocity() >> 16),
								(char) (432 + android.os.Process.getGidForName("")),
								11 + TextUtils.getTrimmedLength(""));
						String name = decodeMethodName((byte) 0, (byte) (0 + 1), (byte) (1 - 1));
						method = owner.getMethod(name, long.class, long.class, long.class, int.class);
						cache.put(-1543183762, method);
					}
					result = (Long) ((Method) method).invoke(null, args);
				} catch (Throwable failure) {
					Throwable cause = failure.getCause();
					if (cause != null) {
						throw cause;
					}
					throw failure;
				}
				values[index] = result;
				try {
					Object[] args = {counter, counter};
					Object method = cache.get(1588276246);
					if (method == null) {
						int classId = 263 - (ViewConfiguration.getScrollBarSize() >> 8);
						float maxVolume = AudioTrack.getMaxVolume();
						Class owner = (Class) ReflectionCache.loadClass(classId,
								(char) ((maxVolume > 0.0f ? 1 : (maxVolume == 0.0f ? 0 : -1)) - 1),
								11 + (ViewConfiguration.getTouchSlop() >> 8));
						String name = decodeMethodName((byte) 0, (byte) 0, (byte) 0);
						method = owner.getMethod(name, Object.class, Object.class);
						cache.put(1588276246, method);
					}
					((Method) method).invoke(null, args);
				} catch (Throwable failure) {
					Throwable cause = failure.getCause();
					if (cause != null) {
						throw cause;
					}
					throw failure;
				}
				int next = phaseA + 85;
				phaseB = next % 128;
			}
			char[] chars = new char[length];
			counter.count = 0;
			while (counter.count < length) {
				int index = counter.count;
				int next = phaseB + 49;
				phaseA = next % 128;
				chars[index] = (char) (int) values[index];
				try {
					Object[] args = {counter, counter};
					Map<Integer, Object> cache = ReflectionCache.methodCache;
					Object method = cache.get(1588276246);
					if (method == null) {
						Class owner = (Class) ReflectionCache.loadClass(262 - ExpandableListView.getPackedPositionChild(0L),
								(char) (-1 - ExpandableListView.getPackedPositionChild(0L)),
								11 - View.MeasureSpec.getSize(0));
						String name = decodeMethodName((byte) 0, (byte) 0, (byte) 0);
						method = owner.getMethod(name, Object.class, Object.class);
						cache.put(1588276246, method);
					}
					((Method) method).invoke(null, args);
				} catch (Throwable failure) {
					Throwable cause = failure.getCause();
					if (cause != null) {
						throw cause;
					}
					throw failure;
				}
			}
			return new String(chars);
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	static void initKeys() {
		keyBytes = new byte[]{};
		keyLength = 179;
	}

	// Builds a reflective method name from keyBytes.
	private static String decodeMethodName(int positionSeed, short valueSeed, byte lengthSeed) {
		byte[] table = keyBytes;
		int value = 106 - valueSeed * 2;
		int size = lengthSeed * 4 + 1;
		int position = 3 - positionSeed * 4;
		byte[] bytes = new byte[size];
		int last = size - 1;
		if (table == null) {
			value = position + -last;
		}
		int index = 0;
		while (true) {
			position++;
			bytes[index] = (byte) value;
			int next = index + 1;
			if (index == last) {
				return new String(bytes, 0);
			}
			byte delta = table[position];
			index = next;
			value += -delta;
		}
	}

	public String getSource() {
		int step = phaseD + 27;
		phaseC = step % 128;
		phaseD = (phaseC + 67) % 128;
		return source;
	}

	@Override
	public String getDigest() {
		int step = phaseC + 29;
		phaseD = step % 128;
		int next = phaseD + 3;
		phaseC = next % 128;
		if (next % 2 != 0) {
			throw null;
		}
		return digest;
	}

	@Override
	public StreamSource newAdapter() {
		StreamFetcher adapter = new StreamFetcher(this);
		int step = phaseC + 67;
		phaseD = step % 128;
		return adapter;
	}

	public Map<String, String> getParams() {
		int base = phaseD;
		phaseC = (base + 61) % 128;
		int next = base + 123;
		phaseC = next % 128;
		if (next % 2 != 0) {
			throw null;
		}
		return params;
	}

	@Override
	public boolean equals(Object obj) {
		int step = phaseC + 33;
		int state = step % 128;
		phaseD = state;
		if (step % 2 == 0) {
			throw null;
		}
		if (this == obj) {
			return true;
		}
		if (obj != null) {
			state += 13;
			phaseC = state % 128;
			if (HostKey.class == obj.getClass()) {
				return source.equals(((HostKey) obj).source);
			}
		}
		return false;
	}

	@Override
	public int hashCode() {
		return source.hashCode();
	}

	public String getDomain() {
		int base = phaseC;
		phaseD = (base + 77) % 128;
		phaseD = (base + 125) % 128;
		return domain;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		int offset = ViewConfiguration.getScrollBarFadeDuration() >> 16;
		float friction = ViewConfiguration.getScrollFriction();
		int length = (friction > 0.0f ? 1 : (friction == 0.0f ? 0 : -1)) + 29;
		char key = (char) (17862 + TextUtils.indexOf("", "", 0));
		builder.append(decode(offset, length, key).intern()).append(digest).append('\'');
		int sourceOffset = 30 - (ViewConfiguration.getScrollBarSize() >> 8);
		float fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
		int sourceLength = (fraction > 0.0f ? 1 : (fraction == 0.0f ? 0 : -1)) + 7;
		char sourceKey = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
		builder.append(decode(sourceOffset, sourceLength, sourceKey).intern()).append(source).append('\'');
		int paramsOffset = 38 + MotionEvent.axisFromString("");
		int paramsLength = 10 - Color.red(0);
		char paramsKey = (char) Color.red(0);
		String text = builder.append(decode(paramsOffset, paramsLength, paramsKey).intern()).append(params).append('}').toString();
		int step = phaseC + 79;
		phaseD = step % 128;
		return text;
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
