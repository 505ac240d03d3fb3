/*
 * Bridges a caller's HceCallback to a SessionController and an ActivationPresenter, relaying their
 * callbacks to the listener through the main handler. The constructor sets up AuthManager and the
 * shared AccountManager; initHandlers must then be called, since it creates the main handler and
 * starts a worker thread whose single job, checkConnections, sets ready when no permission is
 * lacking and posts StartTask or PermissionFailTask. register validates its identifiers and hands
 * a RecordBase to startSession, while startLocal starts a presenter; both refuse to run until
 * ready is set. release detaches the listener and tears the session down. Error text and the
 * worker thread name come from decryptString, which reads the static char table with key.
 */
package welvivik.session;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import app.activation.ActivationPresenter;

import app.session4.AuthManager;

import app.auth4.SdkHandle;

import app.session10.SessionController;

import core.decode.DecodeState;
import core.util.DebugLog;
import app.support2.GeneralUtils;
import app.support2.MessageDispatcher;
import app.support2.ResourceLookup;

import errors.ErrorCode;
import errors.ProtocolException;

import fr.welvivik.sdk.DeviceSupportError;
import fr.welvivik.sdk.HceCallback;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.Map;

import permission.ConnectionTable;

import request.Record;
import request.RecordBase;

import app.transfer.Navigator;

/**
 * Implementing both listener interfaces lets the controller created in startSession and the
 * presenter created in startLocal report back through the on* overrides below, which do their
 * listener work by posting to mainHandler.
 */
public final class SessionManager2 implements SessionController.Listener, ActivationPresenter.ActivationView {
	/**
	 * Filled by initChars; decryptString reads characters from it by offset, and key is one of the
	 * inputs of its per-character transform.
	 */
	private static char[] charTable;
	private static long key;
	/**
	 * Filled by initBytes; decodeBytes adds its entries to build the names of the reflected
	 * methods decryptString calls.
	 */
	public static byte[] keyBytes = null;
	public static int buildId;
	private static int decodeGuard;
	private static int decodeSeed;
	private static int guardState;
	private static int guardSeed;
	/**
	 * The session in progress: set by startSession, cleared by onEvent and onCancel, destroyed in
	 * release. startSession refuses to replace it while it is not finished.
	 */
	private SessionController controller;
	/**
	 * Set by startLocal, which refuses a new one while this one reports getBusy(); release calls
	 * reset on it.
	 */
	private ActivationPresenter presenter;
	/**
	 * Created by initHandlers; listener callbacks are posted through it, and the overrides check
	 * it for null before posting.
	 */
	private Handler mainHandler;
	/**
	 * Runs only checkConnections and is quit once that finishes; release quits it again if it
	 * exists.
	 */
	private HandlerThread workerThread;
	private Handler workerHandler;
	private final Context context;
	/**
	 * Becomes true only in checkConnections when no permission is lacking; startSession and
	 * startLocal throw WrongState while it is false.
	 */
	private boolean ready;
	/**
	 * Package-private so StartTask and PermissionFailTask can read it at the moment they run;
	 * release sets it to null.
	 */
	HceCallback listener;
	private final AuthManager permissions;
	/**
	 * The process-wide AccountManager instance, initialised here on first use and passed to each
	 * SessionController and ActivationPresenter.
	 */
	private final AccountManager registry;

	static {
		// keyBytes, charTable and key are all filled here, before any constructor can call
		// decryptString, which needs charTable and key directly and keyBytes through decodeBytes.
		initBytes();
		decodeGuard = 0;
		decodeSeed = 1;
		guardState = 0;
		guardSeed = 1;
		initChars();
		ViewConfiguration.getEdgeSlop();
		ViewConfiguration.getJumpTapTimeout();
		ViewConfiguration.getEdgeSlop();
		PointF.length(0.0F, 0.0F);
		ExpandableListView.getPackedPositionChild(0L);
		ExpandableListView.getPackedPositionGroup(0L);
		TextUtils.indexOf("", "");
		TextUtils.indexOf("", '0', 0);
		Color.blue(0);
		SystemClock.currentThreadTimeMillis();
		ViewConfiguration.getDoubleTapTimeout();
		ViewConfiguration.getMaximumFlingVelocity();
		int counter = guardSeed + 67;
		guardState = counter % 128;
		int parity = counter % 2;
	}

	public SessionManager2(Context context, HceCallback listener) throws ProtocolException {
		// A null context is rejected with a Mandatory ProtocolException whose message
		// decryptString builds; a null listener is accepted, and the overrides check it before
		// posting.
		if(context == null) {
			ErrorCode code = ErrorCode.Mandatory;
			int capsMode = TextUtils.getCapsMode("", 0, 0);
			int length = 6 - android.os.Process.getGidForName("");
			char seed = (char) (5399 - (ViewConfiguration.getFadingEdgeLength() >> 16));
			Object[] result = new Object[1];
			decryptString(capsMode, length, seed, result);
			String message = ((String) result[0]).intern();
			throw new ProtocolException(code, message);
		} else {
			this.context = context;
			this.ready = false;
			this.listener = listener;
			this.permissions = new AuthManager(context);
			this.registry = AccountManager.getInstance();
			// The AccountManager is shared, so init runs only for the first manager that finds it
			// uninitialised; later managers reuse that state.
			if(!this.registry.isInitialized()) {
				this.registry.init(context);
			}

		}
	}

	static void initBytes() {
		keyBytes = new byte[]{};
		buildId = 84;
	}

	/**
	 * Runs on mainHandler after onFinish and reports onHceReady(null) to the listener.
	 */
	private void refresh() {
		int counter = guardSeed + 91;
		guardState = counter % 128;
		int parity = counter % 2;
		this.listener.onHceReady(null);
		int next = guardState + 59;
		guardSeed = next % 128;
		int nextParity = next % 2;
	}

	// Decodes an obfuscated string from the character table into result[0].
	private static void decryptString(int offset, int length, char seed, Object[] result) {
		// Each of the length characters is read from charTable, passed to a reflected one-int
		// method, and that result is combined with the index, key and seed by a reflected
		// four-argument method; a third reflected method advances state.index. The long results
		// are then narrowed to chars and joined into the string stored in result[0]. For example,
		// offset 242 with length 18 reads table entries 242 through 259.
		try {
			DecodeState state = new DecodeState();
			long[] decoded = new long[length];
			state.index = 0;
			while (true) {
				int index = state.index;
				if (index < length) {
					int counter = decodeSeed + 35;
					decodeGuard = counter % 128;
					if (counter % 2 != 0) {
						char encoded = charTable[offset >>> index];
						Map<Integer, Object> cache;
						long mixed;
						try {
							Object[] args = {(int) encoded};
							// Each reflected Method is resolved once, from
							// ReflectionCache.resolveClass plus a name built by decodeBytes, and
							// kept in ReflectionCache.methodCache under a fixed integer id shared
							// by every branch, so later calls skip the lookup.
							cache = ReflectionCache.methodCache;
							Object method = cache.get(-432259014);
							if (method == null) {
								Class type = (Class) ReflectionCache.resolveClass(325 - ImageFormat.getBitsPerPixel(0),
										(char) ((ViewConfiguration.getEdgeSlop() >> 16) + 431),
										View.MeasureSpec.getSize(0) + 11);
								byte first = (byte) 2;
								byte second = (byte) (first - 3);
								Object[] name = new Object[1];
								decodeBytes(first, second, (byte) (second + 1), name);
								method = type.getMethod((String) name[0], int.class);
								cache.put(-432259014, method);
							}
							mixed = (Long) ((Method) method).invoke(null, args);
						} catch (Throwable thrown) {
							// Method.invoke wraps an exception thrown by the target in
							// InvocationTargetException, so the cause is rethrown when present and
							// callers see the target's own exception.
							Throwable cause = thrown.getCause();
							if (cause != null) {
								throw cause;
							}
							throw thrown;
						}
						long position = state.index;
						long seedKey = SessionManager2.key;
						long value;
						try {
							Object[] args = new Object[4];
							args[3] = (int) seed;
							args[2] = seedKey;
							args[1] = position;
							args[0] = mixed;
							Object method = cache.get(-1543183762);
							if (method == null) {
								int classOffset = MotionEvent.axisFromString("") + 327;
								char classSeed = (char) (Color.green(0) + 431);
								float complexToFloat = TypedValue.complexToFloat(0);
								Class type = (Class) ReflectionCache.resolveClass(classOffset, classSeed,
										11 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
								byte first = (byte) 1;
								byte second = (byte) -first;
								Object[] name = new Object[1];
								decodeBytes(first, second, (byte) (second + 1), name);
								String methodName = (String) name[0];
								Class[] parameterTypes = new Class[4];
								Class<Long> longType = long.class;
								parameterTypes[0] = longType;
								parameterTypes[1] = longType;
								parameterTypes[2] = longType;
								parameterTypes[3] = int.class;
								method = type.getMethod(methodName, parameterTypes);
								cache.put(-1543183762, method);
							}
							value = (Long) ((Method) method).invoke(null, args);
						} catch (Throwable thrown) {
							Throwable cause = thrown.getCause();
							if (cause != null) {
								throw cause;
							}
							throw thrown;
						}
						decoded[index] = value;
						try {
							Object[] args = new Object[2];
							args[1] = state;
							args[0] = state;
							Object method = cache.get(1588276246);
							if (method == null) {
								long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
								double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
								Class type = (Class) ReflectionCache.resolveClass(262
										- (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
										(char) (convertQuartSecToDecDegrees > 0.0 ? 1
										: convertQuartSecToDecDegrees == 0.0 ? 0 : -1),
										(android.os.Process.getThreadPriority(0) + 20 >> 6) + 11);
								byte first = (byte) 0;
								byte second = (byte) (first - 1);
								Object[] name = new Object[1];
								decodeBytes(first, second, (byte) (second + 1), name);
								method = type.getMethod((String) name[0], Object.class, Object.class);
								cache.put(1588276246, method);
							}
							((Method) method).invoke(null, args);
							continue;
						} catch (Throwable thrown) {
							Throwable cause = thrown.getCause();
							if (cause != null) {
								throw cause;
							}
							throw thrown;
						}
					}
					// Main per-character path: reads charTable at offset + index, so a caller must
					// keep offset + length within the 1696-entry table or an
					// ArrayIndexOutOfBoundsException results.
					char encoded = charTable[offset + index];
					Map<Integer, Object> cache;
					long mixed;
					try {
						Object[] args = {(int) encoded};
						cache = ReflectionCache.methodCache;
						Object method = cache.get(-432259014);
						if (method == null) {
							Class type = (Class) ReflectionCache.resolveClass(325 - TextUtils.lastIndexOf("", '0', 0, 0),
									(char) (Color.argb(0, 0, 0, 0) + 431), 11 - Gravity.getAbsoluteGravity(0, 0));
							byte first = (byte) 2;
							byte second = (byte) (first - 3);
							Object[] name = new Object[1];
							decodeBytes(first, second, (byte) (second + 1), name);
							method = type.getMethod((String) name[0], int.class);
							cache.put(-432259014, method);
						}
						mixed = (Long) ((Method) method).invoke(null, args);
					} catch (Throwable thrown) {
						Throwable cause = thrown.getCause();
						if (cause != null) {
							throw cause;
						}
						throw thrown;
					}
					long position = state.index;
					long seedKey = SessionManager2.key;
					long value;
					try {
						Object[] args = new Object[4];
						args[3] = (int) seed;
						args[2] = seedKey;
						args[1] = position;
						args[0] = mixed;
						Object method = cache.get(-1543183762);
						if (method == null) {
							double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
							long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
							Class type = (Class) ReflectionCache.resolveClass((convertQuartSecToDecDegrees > 0.0 ? 1
									: convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 326,
									(char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 430),
									11 - TextUtils.indexOf("", "", 0, 0));
							byte first = (byte) 1;
							byte second = (byte) -first;
							Object[] name = new Object[1];
							decodeBytes(first, second, (byte) (second + 1), name);
							String methodName = (String) name[0];
							Class[] parameterTypes = new Class[4];
							Class<Long> longType = long.class;
							parameterTypes[0] = longType;
							parameterTypes[1] = longType;
							parameterTypes[2] = longType;
							parameterTypes[3] = int.class;
							method = type.getMethod(methodName, parameterTypes);
							cache.put(-1543183762, method);
						}
						value = (Long) ((Method) method).invoke(null, args);
					} catch (Throwable thrown) {
						Throwable cause = thrown.getCause();
						if (cause != null) {
							throw cause;
						}
						throw thrown;
					}
					decoded[index] = value;
					try {
						Object[] args = new Object[2];
						args[1] = state;
						args[0] = state;
						Object method = cache.get(1588276246);
						if (method == null) {
							int classOffset = 262 - TextUtils.lastIndexOf("", '0', 0);
							long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
							Class type = (Class) ReflectionCache.resolveClass(classOffset,
									(char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1),
									View.resolveSize(0, 0) + 11);
							byte first = (byte) 0;
							byte second = (byte) (first - 1);
							Object[] name = new Object[1];
							decodeBytes(first, second, (byte) (second + 1), name);
							method = type.getMethod((String) name[0], Object.class, Object.class);
							cache.put(1588276246, method);
						}
						((Method) method).invoke(null, args);
						continue;
					} catch (Throwable thrown) {
						Throwable cause = thrown.getCause();
						if (cause != null) {
							throw cause;
						}
						throw thrown;
					}
				}
				// Second pass: state.index is reset to 0 so the same advance method can walk the
				// decoded values, each narrowed to a char by keeping its low 16 bits.
				char[] chars = new char[length];
				state.index = 0;
				while (true) {
					int charIndex = state.index;
					// The 97 versus 1 comparison is true exactly while charIndex < length.
					if ((charIndex < length ? 97 : 1) != 1) {
						chars[charIndex] = (char) (int) decoded[charIndex];
						try {
							Object[] args = new Object[2];
							args[1] = state;
							args[0] = state;
							Map<Integer, Object> cache = ReflectionCache.methodCache;
							Object method = cache.get(1588276246);
							if (method == null) {
								int classOffset = 263 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
								long uptimeMillis = SystemClock.uptimeMillis();
								Class type = (Class) ReflectionCache.resolveClass(classOffset,
										(char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1),
										Color.green(0) + 11);
								byte first = (byte) 0;
								byte second = (byte) (first - 1);
								Object[] name = new Object[1];
								decodeBytes(first, second, (byte) (second + 1), name);
								method = type.getMethod((String) name[0], Object.class, Object.class);
								cache.put(1588276246, method);
							}
							((Method) method).invoke(null, args);
							continue;
						} catch (Throwable thrown) {
							Throwable cause = thrown.getCause();
							if (cause != null) {
								throw cause;
							}
							throw thrown;
						}
					}
					String text = new String(chars);
					int counter = decodeSeed + 15;
					decodeGuard = counter % 128;
					if ((counter % 2 != 0 ? 67 : 58) == 67) {
						throw null;
					}
					// result is an out-parameter; callers read the string from result[0] and
					// intern it.
					result[0] = text;
					return;
				}
			}
		} catch (Throwable thrown) {
			// rethrow lets checked exceptions from reflection leave this method although it
			// declares no throws clause.
			throw rethrow(thrown);
		}
	}

	// Decodes a reflected method name from the byte table into result[0].
	private static void decodeBytes(int base, byte start, short count, Object[] result) {
		// The output length is 1 - 2 * count; each call in this class passes start = -1 and count
		// = start + 1 = 0, so the name is one byte long.
		int length = 1 - count * 2;
		int position = start + 4;
		byte[] table = SessionManager2.keyBytes;
		// The first byte comes from base alone, and each later byte adds the next keyBytes entry
		// to the previous value, so every byte depends on all earlier ones.
		int value = 106 - base * 2;
		byte[] bytes = new byte[length];
		int index;
		// Without a table the first byte is position + length instead; with length 1 the loop
		// returns before it would read the table.
		if (table == null) {
			index = 0;
			value = position + length;
		} else {
			index = 0;
		}
		while (true) {
			bytes[index] = (byte) value;
			position++;
			if (++index == length) {
				// The String(byte[], int hibyte) constructor with hibyte 0 turns each byte b into
				// the char (b & 0xff).
				result[0] = new String(bytes, 0);
				return;
			}
			value = table[position] + value;
		}
	}

	/**
	 * Runs on mainHandler after onFeatures and forwards the flag and the features converted by
	 * GeneralUtils.toListOrNull to onCardsChanged.
	 */
	private void onDevicesChanged(boolean available, List features) {
		int counter = guardSeed + 123;
		guardState = counter % 128;
		int parity = counter % 2;
		this.listener.onCardsChanged(available, GeneralUtils.toListOrNull(features), null);
		int next = guardState + 3;
		guardSeed = next % 128;
		if ((next % 2 == 0 ? 53 : 14) == 53) {
			throw null;
		}
	}

	/**
	 * Checks in order: ready must be set, else WrongState; AuthManager.isEnabled must return
	 * false, else WrongState with another message; an existing controller must be null or
	 * finished, else Unexpected. Only then is a new SessionController built with this as its
	 * listener and given the record.
	 */
	private void startSession(Record record) throws ProtocolException {
		int counter = guardSeed + 5;
		guardState = counter % 128;
		checked: {
			if ((counter % 2 != 0 ? 35 : 22) != 35) {
				View.getDefaultSize(0, 0);
				ViewConfiguration.getEdgeSlop();
				TextUtils.lastIndexOf("", '0');
				DebugLog.isEnabled();
				if (!this.ready) {
					break checked;
				}
			} else {
				View.getDefaultSize(0, 1);
				ViewConfiguration.getEdgeSlop();
				TextUtils.lastIndexOf("", '\0');
				DebugLog.isEnabled();
				if (!this.ready) {
					break checked;
				}
			}
			// A false isEnabled result is the case that proceeds; a true result falls through to
			// the WrongState throw after this block.
			if (!AuthManager.isEnabled(this.context)) {
				SessionController current = this.controller;
				// A finished controller does not block a new one, so a later register replaces it;
				// onEvent and onCancel clear it outright.
				if ((current != null ? 23 : 25) != 25 && !current.isFinished()) {
					DebugLog.isEnabled();
					ErrorCode code = ErrorCode.Unexpected;
					int offset = View.resolveSizeAndState(0, 0, 0) + 242;
					int length = TextUtils.getTrimmedLength("") + 18;
					char seed = (char) View.MeasureSpec.getMode(0);
					Object[] result = new Object[1];
					decryptString(offset, length, seed, result);
					String message = ((String) result[0]).intern();
					throw new ProtocolException(code, message);
				}
				(this.controller = new SessionController(this.context, this, this.registry)).setSession(record);
				int next = guardState + 61;
				guardSeed = next % 128;
				int nextParity = next % 2;
				return;
			}
			DebugLog.isEnabled();
			ErrorCode code = ErrorCode.WrongState;
			float scrollFriction = ViewConfiguration.getScrollFriction();
			int offset = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 1350;
			int length = 6 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
			char seed = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
			Object[] result = new Object[1];
			decryptString(offset, length, seed, result);
			String message = ((String) result[0]).intern();
			int detailOffset = 1357 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
			int detailLength = 29 - TextUtils.indexOf("", "");
			long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
			char detailSeed = (char) (59796 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
			Object[] detailResult = new Object[1];
			decryptString(detailOffset, detailLength, detailSeed, detailResult);
			String detail = ((String) detailResult[0]).intern();
			throw new ProtocolException(code, message, detail);
		}
		// Reached only when ready is false; the message and detail are two separate decryptString
		// ranges.
		DebugLog.isEnabled();
		ErrorCode code = ErrorCode.WrongState;
		int offset = TextUtils.getTrimmedLength("") + 242;
		int length = 18 - Drawable.resolveOpacity(0, 0);
		char seed = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
		Object[] result = new Object[1];
		decryptString(offset, length, seed, result);
		String message = ((String) result[0]).intern();
		int detailOffset = View.resolveSize(0, 0) + 260;
		int detailLength = TextUtils.lastIndexOf("", '0', 0) + 38;
		char detailSeed = (char) ((ViewConfiguration.getTouchSlop() >> 8) + 40896);
		Object[] detailResult = new Object[1];
		decryptString(detailOffset, detailLength, detailSeed, detailResult);
		String detail = ((String) detailResult[0]).intern();
		throw new ProtocolException(code, message, detail);
	}

	/**
	 * Runs on mainHandler after onEvent; SdkHandle.parse turns the navigator into a handle whose
	 * newBinding() result goes to onHceStartError.
	 */
	private void onRegistered(Navigator navigator) {
		int counter = guardState + 15;
		guardSeed = counter % 128;
		int parity = counter % 2;
		this.listener.onHceStartError(SdkHandle.parse(navigator).newBinding(), null);
		int next = guardSeed + 71;
		guardState = next % 128;
		int nextParity = next % 2;
	}

	/**
	 * Normalizes the value to NFKC through GeneralUtils, then requires the whole normalized string
	 * to match a regex produced by decryptString, since String.matches anchors at both ends.
	 */
	private static boolean matchesPattern(String value) {
		int counter = guardSeed + 9;
		guardState = counter % 128;
		int evenRound = counter % 2 != 0 ? 0 : 1;
		String normalized = GeneralUtils.normalizeNfkc(value);
		Object regex;
		if (evenRound != 0) {
			int offset = View.combineMeasuredStates(0, 0) + 1092;
			int length = TextUtils.indexOf("", '0') + 10;
			char seed = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
			Object[] result = new Object[1];
			decryptString(offset, length, seed, result);
			regex = result[0];
		} else {
			int offset = View.combineMeasuredStates(1, 1) + 2926;
			int length = TextUtils.indexOf("", '>') * 48;
			char seed = (char) (ViewConfiguration.getMaximumFlingVelocity() * 102);
			Object[] result = new Object[1];
			decryptString(offset, length, seed, result);
			regex = result[0];
		}
		return normalized.matches(((String) regex).intern());
	}

	/**
	 * ISO-8859-1 turns each char of the literal into one byte of the same value, and ByteBuffer
	 * reads pairs of bytes as big-endian chars, so 1696 chars need 3392 bytes; get throws
	 * BufferUnderflowException if fewer remain. key is the constant decryptString passes to each
	 * character transform.
	 */
	static void initChars() {
		try {
			char[] table = new char[1696];
			ByteBuffer.wrap(""
					.getBytes("ISO-8859-1")).asCharBuffer().get(table, 0, 1696);
			charTable = table;
			key = 756626224797114450L;
		} catch (Throwable thrown) {
			// rethrow keeps the checked UnsupportedEncodingException from needing a throws clause.
			throw rethrow(thrown);
		}
	}

	/**
	 * Runs on mainHandler after onError, passing the error and message to onHceError with null
	 * between them.
	 */
	private void deliverError(DeviceSupportError error, String message) {
		int counter = guardSeed + 77;
		guardState = counter % 128;
		if ((counter % 2 != 0 ? 0 : 1) != 1) {
			this.listener.onHceError(error, null, message);
			throw null;
		}
		this.listener.onHceError(error, null, message);
	}

	/**
	 * Runs on mainHandler after onState; the handle parsed from the navigator yields the binding
	 * passed to onHceStopError.
	 */
	private void onUnregistered(Navigator navigator) {
		int counter = guardSeed + 85;
		guardState = counter % 128;
		int parity = counter % 2;
		this.listener.onHceStopError(SdkHandle.parse(navigator).newBinding(), null);
		int next = guardState + 7;
		guardSeed = next % 128;
		int nextParity = next % 2;
	}

	/**
	 * Runs on mainHandler after onCancel and reports onHceStarted(null).
	 */
	private void onReady() {
		int counter = guardSeed + 85;
		guardState = counter % 128;
		int parity = counter % 2;
		this.listener.onHceStarted(null);
		int next = guardState + 125;
		guardSeed = next % 128;
		if ((next % 2 == 0 ? 0 : 1) == 0) {
			throw null;
		}
	}

	/**
	 * Runs once on the worker thread started by initHandlers. An empty result from
	 * ConnectionTable.getMissingPermissions sets ready and posts StartTask; any lacking permission
	 * leaves ready false and posts PermissionFailTask.
	 */
	private void checkConnections() {
		int counter = guardSeed + 39;
		guardState = counter % 128;
		int parity = counter % 2;
		DebugLog.isEnabled();
		if (ConnectionTable.getMissingPermissions(this.context).isEmpty()) {
			this.ready = true;
			// ready is written before the post, so code running after StartTask is delivered sees
			// register and startLocal accepted.
			this.mainHandler.post(new StartTask(this));
			// quitSafely lets messages already queued finish and then stops the thread, which has
			// no further work after this check.
			this.workerThread.quitSafely();
			int next = guardState + 107;
			guardSeed = next % 128;
			int nextParity = next % 2;
			return;
		}
		this.mainHandler.post(new PermissionFailTask(this));
		this.workerThread.quitSafely();
		int next = guardState + 115;
		guardSeed = next % 128;
		if ((next % 2 == 0 ? 1 : 0) != 1) {
			return;
		}
		int crash = 67 / 0;
	}

	/**
	 * Relays to onUnregistered on mainHandler when a listener is set; without a main handler the
	 * event is dropped, and the controller is kept.
	 */
	@Override
	public final void onState(Navigator navigator) {
		DebugLog.isEnabled();
		if (this.listener != null) {
			int counter = guardSeed + 109;
			guardState = counter % 128;
			if (counter % 2 != 0) {
				Handler handler = this.mainHandler;
				int crash = 89 / 0;
				if ((handler != null ? 77 : 73) == 73) {
					return;
				}
			} else if (this.mainHandler == null) {
				return;
			}
			this.mainHandler.post(()->{SessionManager2.this.onUnregistered(navigator);});
			int next = guardSeed + 57;
			guardState = next % 128;
			int nextParity = next % 2;
		}
	}

	/**
	 * Resets the shared AccountManager for this context and forgets the controller before
	 * notifying, so the next register starts a fresh SessionController; both happen even when no
	 * listener is set.
	 */
	@Override
	public final void onEvent(Navigator navigator) {
		int counter = guardSeed + 29;
		guardState = counter % 128;
		int parity = counter % 2;
		DebugLog.isEnabled();
		AccountManager.getInstance().reset(this.context);
		this.controller = null;
		if ((this.listener != null ? 6 : 17) != 17) {
			Handler handler = this.mainHandler;
			if ((handler != null ? 74 : 64) == 74) {
				handler.post(()->{SessionManager2.this.onRegistered(navigator);});
				int next = guardSeed + 123;
				guardState = next % 128;
				int nextParity = next % 2;
			}
		}
	}

	/**
	 * Posts deliverError when both a listener and a main handler exist; otherwise the error is
	 * dropped.
	 */
	@Override
	public final void onError(DeviceSupportError error, String message) {
		int counter = guardState + 109;
		guardSeed = counter % 128;
		int parity = counter % 2;
		DebugLog.isEnabled();
		if ((this.listener != null ? 16 : 26) != 26) {
			Handler handler = this.mainHandler;
			int one = 1;
			if ((handler != null ? 0 : 1) != 1) {
				int next = guardSeed + 9;
				guardState = next % 128;
				if ((next % 2 == 0 ? 0 : one) != 0) {
					handler.post(()->{SessionManager2.this.deliverError(error, message);});
					int crash = 2 / 0;
				} else {
					handler.post(()->{SessionManager2.this.deliverError(error, message);});
				}
			}
		}
	}

	/**
	 * Posts refresh when a listener and main handler exist; unlike onEvent and onCancel it keeps
	 * controller, so a later startSession checks its isFinished().
	 */
	@Override
	public final void onFinish() {
		int counter = guardSeed + 45;
		guardState = counter % 128;
		int branch = counter % 2 != 0 ? 26 : 41;
		int zero = 0;
		DebugLog.isEnabled();
		post: {
			if (branch != 41) {
				HceCallback current = this.listener;
				int crash = 92 / 0;
				if (current == null) {
					break post;
				}
			} else if (this.listener == null) {
				break post;
			}
			int next = guardSeed + 89;
			guardState = next % 128;
			int nextParity = next % 2;
			Handler handler = this.mainHandler;
			if ((handler != null ? 1 : zero) == 1) {
				handler.post(()->{SessionManager2.this.refresh();});
			}
		}
		int last = guardState + 23;
		guardSeed = last % 128;
		if (last % 2 == 0) {
			throw null;
		}
	}

	/**
	 * Clears controller so startSession can create another, then posts onReady when a listener and
	 * main handler exist.
	 */
	@Override
	public final void onCancel() {
		int counter = guardSeed + 105;
		guardState = counter % 128;
		int branch = counter % 2 != 0 ? 48 : 62;
		DebugLog.isEnabled();
		this.controller = null;
		if (branch != 62) {
			throw null;
		}
		if ((this.listener != null ? 61 : 81) != 81) {
			int next = guardState + 73;
			guardSeed = next % 128;
			if (next % 2 == 0) {
				throw null;
			}
			Handler handler = this.mainHandler;
			if ((handler != null ? 56 : 53) != 53) {
				handler.post(()->{SessionManager2.this.onReady();});
			}
		}
	}

	/**
	 * Posts onDevicesChanged with the same flag and list when a listener and main handler exist.
	 */
	@Override
	public final void onFeatures(boolean available, List<ConfigProvider> features) {
		DebugLog.isEnabled();
		post: {
			if ((this.listener != null ? 0 : 1) != 1) {
				int counter = guardSeed + 119;
				guardState = counter % 128;
				if ((counter % 2 != 0 ? 1 : 0) != 1) {
					if ((this.mainHandler != null ? 75 : 26) == 26) {
						break post;
					}
				} else {
					Handler handler = this.mainHandler;
					int crash = 42 / 0;
					if (handler == null) {
						break post;
					}
				}
				this.mainHandler.post(()->{SessionManager2.this.onDevicesChanged(available, features);});
			}
		}
		int last = guardState + 107;
		guardSeed = last % 128;
		if ((last % 2 == 0 ? 0 : 1) != 0) {
			return;
		}
		int crash = 1 / 0;
	}

	/**
	 * Clears listener first so a queued StartTask or PermissionFailTask finds null and skips its
	 * callback; then destroys the controller, resets the presenter and quits the worker thread if
	 * initHandlers created one. The controller and presenter fields keep their references.
	 */
	public final void release() {
		this.listener = null;
		SessionController current = this.controller;
		int zero = 0;
		if ((current != null ? 44 : 28) != 28) {
			int counter = guardSeed + 95;
			guardState = counter % 128;
			int parity = counter % 2;
			current.onDestroy();
			if (parity != 0) {
				int crash = 17 / 0;
			}
		}
		ActivationPresenter activePresenter = this.presenter;
		if ((activePresenter == null ? 1 : zero) == 0) {
			activePresenter.reset();
			int counter = guardState + 123;
			guardSeed = counter % 128;
			int parity = counter % 2;
		}
		HandlerThread thread = this.workerThread;
		if (thread != null) {
			thread.quitSafely();
		}
		int last = guardSeed + 69;
		guardState = last % 128;
		int lastParity = last % 2;
	}

	/**
	 * Requires ready, else WrongState; an existing presenter that reports getBusy() gives
	 * Unexpected. Otherwise a new ActivationPresenter with this as its view replaces the old one
	 * and start(enabled) runs. The catch passes each throwable, including the checked
	 * ProtocolException, through rethrow, so callers receive it although the method declares no
	 * throws clause.
	 */
	public final void startLocal(boolean enabled) {
		try {
			int counter = guardState + 77;
			guardSeed = counter % 128;
			int parity = counter % 2;
			DebugLog.isEnabled();
			if (this.ready) {
				ActivationPresenter current = this.presenter;
				if ((current != null ? 0 : 1) == 0) {
					int next = guardSeed + 123;
					guardState = next % 128;
					int nextParity = next % 2;
					if (current.getBusy()) {
						DebugLog.isEnabled();
						ErrorCode code = ErrorCode.Unexpected;
						int offset = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 242;
						int length = KeyEvent.normalizeMetaState(0) + 18;
						char seed = (char) View.resolveSizeAndState(0, 0, 0);
						Object[] result = new Object[1];
						decryptString(offset, length, seed, result);
						String message = ((String) result[0]).intern();
						throw new ProtocolException(code, message);
					}
				}
				(this.presenter = new ActivationPresenter(this.context, this.registry, this)).start(enabled);
				int next = guardSeed + 125;
				guardState = next % 128;
				if ((next % 2 != 0 ? 46 : 32) == 46) {
					throw null;
				}
				return;
			}
			DebugLog.isEnabled();
			ErrorCode code = ErrorCode.WrongState;
			long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
			int offset = 243 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
			int length = 18 - View.combineMeasuredStates(0, 0);
			char seed = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1);
			Object[] result = new Object[1];
			decryptString(offset, length, seed, result);
			String message = ((String) result[0]).intern();
			long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
			int detailOffset = 260 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
			int detailLength = ExpandableListView.getPackedPositionChild(0L) + 38;
			char detailSeed = (char) (Color.alpha(0) + 40896);
			Object[] detailResult = new Object[1];
			decryptString(detailOffset, detailLength, detailSeed, detailResult);
			String detail = ((String) detailResult[0]).intern();
			throw new ProtocolException(code, message, detail);
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Must run before register or startLocal can succeed, because only the worker check it posts
	 * sets ready. The thread is started before getLooper, since HandlerThread.getLooper waits for
	 * a started thread's looper and returns null for a thread never started.
	 */
	public final void initHandlers() {
		DebugLog.isEnabled();
		DebugLog.isVerbose();
		DebugLog.isEnabled();
		DebugLog.isEnabled();
		DebugLog.isVerbose();
		this.mainHandler = new MessageDispatcher();
		int offset = 40 - Drawable.resolveOpacity(0, 0);
		int length = 31 - KeyEvent.normalizeMetaState(0);
		char seed = (char) (ViewConfiguration.getEdgeSlop() >> 16);
		Object[] result = new Object[1];
		decryptString(offset, length, seed, result);
		String threadName = ((String) result[0]).intern();
		(this.workerThread = new HandlerThread(threadName)).start();
		Looper looper = this.workerThread.getLooper();
		(this.workerHandler = new MessageDispatcher(looper)).post(()->{SessionManager2.this.checkConnections();});
		int counter = guardState + 9;
		guardSeed = counter % 128;
		if ((counter % 2 == 0 ? 0 : 1) != 0) {
			return;
		}
		int crash = 59 / 0;
	}

	/**
	 * firstId, secondId and extra are optional but must pass their pattern checks when given;
	 * requiredId is mandatory, with null giving a Mandatory error and a mismatch giving
	 * InvalidFormat. extra is checked by ResourceLookup.matchesPattern instead of this class's
	 * NFKC check. The four values go into a RecordBase handed to startSession, which adds the
	 * state checks.
	 */
	public final void register(String firstId, String secondId, String requiredId, String extra) throws ProtocolException {
		int counter = guardSeed + 77;
		guardState = counter % 128;
		int parity = counter % 2;
		DebugLog.isEnabled();
		if ((firstId != null ? 1 : 0) == 1) {
			int next = guardState + 77;
			guardSeed = next % 128;
			int nextParity = next % 2;
			if (!matchesPattern(firstId)) {
				ErrorCode code = ErrorCode.InvalidFormat;
				int offset = MotionEvent.axisFromString("") + 656;
				int length = 8 - View.resolveSize(0, 0);
				char seed = (char) (ExpandableListView.getPackedPositionChild(0L) + 1);
				Object[] result = new Object[1];
				decryptString(offset, length, seed, result);
				String message = ((String) result[0]).intern();
				int detailOffset = Gravity.getAbsoluteGravity(0, 0) + 663;
				long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
				int detailLength = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 63;
				char detailSeed = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
				Object[] detailResult = new Object[1];
				decryptString(detailOffset, detailLength, detailSeed, detailResult);
				String detail = ((String) detailResult[0]).intern();
				throw new ProtocolException(code, message, detail);
			}
		}
		if (secondId != null && !matchesPattern(secondId)) {
			ErrorCode code = ErrorCode.InvalidFormat;
			int offset = -16776489 - Color.rgb(0, 0, 0);
			int length = 8 - Color.green(0);
			char seed = (char) (ImageFormat.getBitsPerPixel(0) + 1);
			Object[] result = new Object[1];
			decryptString(offset, length, seed, result);
			String message = ((String) result[0]).intern();
			int detailOffset = (byte) KeyEvent.getModifierMetaStateMask() + 736;
			float pointLength = PointF.length(0.0F, 0.0F);
			int detailLength = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 64;
			char detailSeed = (char) (Color.rgb(0, 0, 0) + 16817011);
			Object[] detailResult = new Object[1];
			decryptString(detailOffset, detailLength, detailSeed, detailResult);
			String detail = ((String) detailResult[0]).intern();
			throw new ProtocolException(code, message, detail);
		}
		if (requiredId != null) {
			if (matchesPattern(requiredId)) {
				if ((extra != null ? 19 : 0) != 0 && !ResourceLookup.matchesPattern(extra)) {
					ErrorCode code = ErrorCode.InvalidFormat;
					int offset = 511 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
					long uptimeMillis = SystemClock.uptimeMillis();
					int length = 7 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
					long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
					char seed = (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1);
					Object[] result = new Object[1];
					decryptString(offset, length, seed, result);
					String message = ((String) result[0]).intern();
					int detailOffset = TextUtils.indexOf("", '0', 0) + 518;
					int detailLength = 99 - View.resolveSize(0, 0);
					float maxVolume = AudioTrack.getMaxVolume();
					char detailSeed = (char) (492 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
					Object[] detailResult = new Object[1];
					decryptString(detailOffset, detailLength, detailSeed, detailResult);
					String detail = ((String) detailResult[0]).intern();
					throw new ProtocolException(code, message, detail);
				}
				// The original strings are stored, not the NFKC forms used only for matching.
				RecordBase baseline = new RecordBase();
				baseline.setFirstId(firstId);
				baseline.setSecondId(secondId);
				baseline.setRequiredId(requiredId);
				baseline.setExtra(extra);
				this.startSession(baseline);
				int next = guardState + 123;
				guardSeed = next % 128;
				int nextParity = next % 2;
				return;
			}
			ErrorCode code = ErrorCode.InvalidFormat;
			float scrollFriction = ViewConfiguration.getScrollFriction();
			int offset = 800 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
			int length = 17 - TextUtils.indexOf("", "", 0, 0);
			char seed = (char) (48020 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
			Object[] result = new Object[1];
			decryptString(offset, length, seed, result);
			String message = ((String) result[0]).intern();
			int detailOffset = 816 - View.combineMeasuredStates(0, 0);
			int detailLength = 73 - TextUtils.lastIndexOf("", '0');
			char detailSeed = (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 30707);
			Object[] detailResult = new Object[1];
			decryptString(detailOffset, detailLength, detailSeed, detailResult);
			String detail = ((String) detailResult[0]).intern();
			throw new ProtocolException(code, message, detail);
		}
		ErrorCode code = ErrorCode.Mandatory;
		long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
		int offset = 800 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
		int length = TextUtils.getOffsetAfter("", 0) + 17;
		char seed = (char) ((android.os.Process.myPid() >> 22) + 48020);
		Object[] result = new Object[1];
		decryptString(offset, length, seed, result);
		String message = ((String) result[0]).intern();
		throw new ProtocolException(code, message);
	}

	/**
	 * T is inferred as RuntimeException at each call site and the unchecked cast is erased, so any
	 * Throwable, checked or not, is thrown unchanged; the return type only lets callers write
	 * throw rethrow(...).
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
