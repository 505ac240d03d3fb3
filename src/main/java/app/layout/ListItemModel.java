package app.layout;

import android.graphics.Color;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Map;

public final class ListItemModel extends app.command.AbstractHandler {

	public ListItemModel(final boolean mode, final app.command.ChannelState source, final short code) {
		super(mode, source, code);
	}

	@Override
	public final short getKind() {
		int snapshot = tickC;
		final int step = snapshot + 17;
		tickD = step % 128;
		int ok = step % 2;

		final short back = (short) (limit - count);
		if (back > 0) {
			final int next = snapshot + 119;
			tickD = next % 128;
			if (next % 2 == 0) {
				int fault = 11 / 0;
			}
			snapshot += 29;
			tickD = snapshot % 128;
			if (snapshot % 2 == 0) {
				throw null;
			}

			return back;
		}

		return 0;
	}

	@Override
	public final boolean handle(final String text, final crypto.ScmCipher cipher) {
		if (getMode() != app.command.ChannelState.primary) {
			final int step = tickD + 41;
			tickC = step % 128;
			if (step % 2 != 0) {
				throw null;
			}

			return false;
		}
		final int step = tickD + 19;
		tickC = step % 128;
		if (step % 2 != 0) {
			setMode(app.command.ChannelState.secondary);

			return false;
		}

		setMode(app.command.ChannelState.secondary);

		return true;
	}

	public final void increment() {
		final int step = tickC + 31;
		tickD = step % 128;
		// an even step divides by zero on purpose
		count = step % 2 == 0 ? count % 0 : count + 1;
	}

	public final app.command.CommandHandler createChild(int s) {

		if (!isDefaultMode()) {
			final int step = tickC + 59;
			tickD = step % 128;
			final int fail = step % 2 != 0 ? 0 : 1;
			app.support2.FloatHelper.isReady();
			if (fail != 0) {
				throw null;
			}

			return null;
		}

		if (count >= limit) {
			app.support2.FloatHelper.isReady();

			return null;
		}

		final int merged = s + count;
		if (merged >= 65535) {
			final int step = tickD + 45;
			tickC = step % 128;
			int ok = step % 2;
			app.support2.FloatHelper.isReady();
			final int next = tickC + 123;
			tickD = next % 128;
			if (next % 2 == 0) {
				int fault = 87 / 0;
			}

			return null;
		}

		return new ListItemNode(this, app.command.ChannelState.primary, getCode(), merged, start);
	}

	public final void setStart(int i) {
		final int step = tickD + 33;
		tickC = step % 128;
		final int fault = step % 2 != 0 ? 1 : 0;

		start = i;
		if (fault != 0) {
			int crash = 80 / 0;
		}
	}

	public final void setLimit(int i) {
		final int step = tickC + 25;
		final int snapshot = tickD = step % 128;
		int ok = step % 2;

		limit = i;
		final int next = snapshot + 39;
		tickC = next % 128;
		ok = next % 2;
	}

	public final void setCount(int i) {
		final int step = tickD + 7;
		final int snapshot = tickC = step % 128;
		int ok = step % 2;

		count = i;
		final int next = snapshot + 45;
		tickD = next % 128;
		if (next % 2 == 0) {
			int fault = 90 / 0;
		}
	}

	public final int getStart() {
		final int step = tickD + 13;
		tickC = step % 128;
		final int value;
		if (step % 2 != 0) {
			value = start;
			int fault = 96 / 0;
		} else {
			value = start;
		}

		return value;
	}

	public final int getLimit() {
		final int step = tickD + 109;
		final int snapshot = tickC = step % 128;
		int ok = step % 2;
		final int value = limit;
		final int next = snapshot + 1;
		tickD = next % 128;
		if (next % 2 == 0) {
			int fault = 9 / 0;
		}

		return value;
	}

	public final int getCount() {
		final int step = tickC + 57;
		tickD = step % 128;
		if (step % 2 == 0) {
			throw null;
		}

		return count;
	}

	public final app.crypto.error.ConfigList buildItems(final int code) {
		if (limit == 0) {
			final int step = tickD + 11;
			tickC = step % 128;
			if (step % 2 != 0) {
				throw null;
			}

			return null;
		}
		final app.crypto.error.ConfigList config = new app.crypto.error.ConfigList();

		for (int t = 0; t < count; ++t) {

			final app.crypto.error.Document d = new app.crypto.error.Document();
			final float length = PointF.length(0.0F, 0.0F);
			final Object[] keyName = new Object[1];
			decode("", 1 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1), keyName);
			d.setKey(((String) keyName[0]).intern(), code + t);
			final Object[] valueName = new Object[1];
			decode("", 1 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), valueName);
			d.setValue(((String) valueName[0]).intern(), app.command.ChannelState.fallback.getKind());
			config.add(d);
		}

		for (int t = count; t < limit; ++t) {

			final app.crypto.error.Document d = new app.crypto.error.Document();
			final Object[] keyName = new Object[1];
			decode("", ExpandableListView.getPackedPositionGroup(0L) + 1, keyName);
			d.setKey(((String) keyName[0]).intern(), code + t);
			final Object[] valueName = new Object[1];
			decode("", -ExpandableListView.getPackedPositionChild(0L), valueName);
			d.setValue(((String) valueName[0]).intern(), getMode().getKind());
			config.add(d);
			final int step = tickC + 63;
			tickD = step % 128;
			int ok = step % 2;
		}

		return config;
	}

	private int count;

	private int limit;

	private int start;

	private static void initData() {
		data = new byte[]{};
	}

	private static void initKey() {
		key = 8919533927855795559L;
	}

	private static int tickA;

	private static int tickB;

	private static int tickC;

	private static int tickD;
	static {

		initData();
		tickA = 0;
		tickB = 1;
		tickC = 0;
		tickD = 1;

		initKey();
		TextUtils.indexOf("", '0', 0, 0);
		final int step = tickD + 27;
		tickC = step % 128;
		if (step % 2 != 0) {
			throw null;
		}

	}

	// Decrypts an obfuscated string and stores the result in deobfuscated[0].
	private static void decode(final java.lang.String string, final int offset, final Object[] deobfuscated) {

		try {

			final Object source;
			if (string != null) {
				final int step = tickA + 93;
				tickB = step % 128;
				if (step % 2 == 0) {
					string.toCharArray();
					throw null;
				}
				source = string.toCharArray();

			} else {
				source = string;
			}
			final app.crypto7.CharPermuter permuter = new app.crypto7.CharPermuter();
			final char[] arrc = app.crypto7.CharPermuter.permute(key ^ 0x63423ed69f43729aL, (char[]) source, offset);

			permuter.readIndex = 4;
			while (true) {
				final int dx = permuter.readIndex;
				if (dx >= arrc.length) {
					break;
				}
				final int v = permuter.writeIndex = dx - 4;
				final long mixed = arrc[dx] ^ arrc[dx % 4];
				final long position = v;
				final long seed = key;
				final Map<Integer, Object> cache;
				final char charValue;
				try {
					final Object[] args = new Object[3];
					args[2] = seed;
					args[1] = position;
					args[0] = mixed;
					cache = reflect.ReflectionCache.methods;
					Object method = cache.get(-1316453390);
					if (method == null) {
						final int classId = Color.rgb(0, 0, 0) + 16777437;
						final char classKey = (char) (49859 - View.MeasureSpec.getSize(0));
						final long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
						final Class type = (Class) reflect.ReflectionCache.loadClass(classId, classKey,
								12 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
						final byte first = (byte) 0;
						final byte second = first;
						final Object[] name = new Object[1];
						decodeChunk(first, second, (byte) (second + 1), name);
						final String methodName = (String) name[0];
						final Class[] params = new Class[3];
						final Class<Long> longType = long.class;
						params[0] = longType;
						params[1] = longType;
						params[2] = longType;
						method = type.getMethod(methodName, params);
						cache.put(-1316453390, method);
					}
					charValue = (Character) ((Method) method).invoke(null, args);
				} catch (final Throwable error) {
					final Throwable cause = error.getCause();
					if (cause != null) {
						throw cause;
					}
					throw error;
				}
				arrc[dx] = charValue;
				try {
					final Object[] args = new Object[2];
					args[1] = permuter;
					args[0] = permuter;
					Object method = cache.get(-235972900);
					if (method == null) {
						final Class type = (Class) reflect.ReflectionCache.loadClass(509 - TextUtils.indexOf("", "", 0),
								(char) (40970 - TextUtils.indexOf("", "")), TextUtils.indexOf("", '0') + 13);
						final byte first = (byte) 0;
						final byte second = first;
						final Object[] name = new Object[1];
						decodeChunk(first, second, (byte) second, name);
						method = type.getMethod((String) name[0], Object.class, Object.class);
						cache.put(-235972900, method);
					}
					((Method) method).invoke(null, args);
				} catch (final Throwable error) {
					final Throwable cause = error.getCause();
					if (cause != null) {
						throw cause;
					}
					throw error;
				}

				final int step = tickB + 19;
				tickA = step % 128;
				int ticks = step % 2;
			}
			deobfuscated[0] = new java.lang.String(arrc, 4, arrc.length - 4);

		} catch (final Throwable e) {
			throw rethrow(e);
		}
	}

	// Builds a short string from the data table and stores it in deobfuscated[0].
	private static void decodeChunk(final byte n, final int k, final int o, final Object[] deobfuscated) {
		final byte[] buffer = data;
		int j = 4 - n * 4;
		final int size = 1 - k * 4;
		int t = 121 - o * 6;
		final byte[] target = new byte[size];
		final int last = size - 1;
		int i;
		if (buffer == null) {
			j++;
			i = 0;
			t = -last + t;
		} else {
			i = 0;
		}
		while (true) {
			target[i] = (byte) t;
			if (i == last) {
				deobfuscated[0] = new String(target, 0);
				return;
			}
			i++;
			final byte b = buffer[j];
			j++;
			t = -b + t;
		}
	}

	// Throws any throwable without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
		throw (T) thrown;
	}

	public static byte[] data;

	private static long key;

	public final static int marker = 0;
}
