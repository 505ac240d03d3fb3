/*
 * Builds and sends a document describing one purchase, then tells a listener when the request
 * ends. ContentPresenter holds the PurchaseDetails it is given; reload starts the controller's
 * task, and createTask supplies a ContentDelegate bound to this presenter. The delegate fills a
 * Document from those details and from a SecurePacket found in the session's packet store. Its
 * string keys, endpoint and session argument come from decodeMethod, which reads static tables and
 * seeds set in the class initializers. Success and failure both end in the same onContentChanged
 * callback.
 */
package app.ui4;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import app.crypto.error.Document;
import app.crypto3.PurchaseDetails;
import app.crypto7.CharIntRecord;
import app.crypto9.ContentView;
import app.crypto9.ReportSender;
import app.crypto9.ResponseOptions;
import app.hce.SecurePacket;
import app.reflection.ReflectionCache;
import welvivik.session.AccountManager;
import app.sync2.BackgroundTask;
import app.sync2.DocumentSyncTask;
import app.sync2.TaskController;
import app.transfer.Flags;
import app.transfer.Navigator;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * A controller for a single purchase whose work runs as a ContentDelegate task; the listener type
 * parameter receives the completion callback.
 */
public final class ContentPresenter extends TaskController<ContentPresenter.ContentListener> {
	/**
	 * Filled once by initKeyTable, together with keySeed and the two ready flags, when the class
	 * loads.
	 */
	private static char[] keyTable;
	private static int keySeed;
	private static boolean keyReady;
	private static boolean tableReady;
	private static int rotation = 1;
	private static int rotationNext;

	/**
	 * Read by the delegate's createDocument through getController(); it is stored as passed, so a
	 * null here only fails later, when createDocument dereferences it.
	 */
	final PurchaseDetails dataSource;

	static {
		// Runs first in class initialization, so the key table and flags are set before any
		// constructor or static method can run.
		initKeyTable();
		TypedValue.complexToFloat(0);
		PointF.length(0.0F, 0.0F);
		int counter = rotation + 29;
		rotationNext = counter % 128;
		int parity = counter % 2;
	}

	public ContentPresenter(Context context, ContentListener listener, AccountManager manager, PurchaseDetails dataSource) {
		// The controller receives Flags.DEFAULT; no per-instance flags are taken from callers.
		super(context, listener, manager, Flags.DEFAULT);

		this.dataSource = dataSource;
	}

	/**
	 * Replaces keyTable and resets keySeed on every call, so calling it again restores the initial
	 * values rather than adding to them.
	 */
	static void initKeyTable() {
		keyTable = new char[]{'\ufc41', '\ufc20', '\ufc17', '\ufc47', '\ufc2a', '\ufc25', '\ufc27', '\ufc2f', '\ufc36',
				'\ufc10', '\ufc21', '\ufc2c', '\ufc16', '\ufc29', '\ufc13', '\ufc33', '\ufc15', '\ufc2d', '\ufc26'};
		keyReady = true;
		tableReady = true;
		keySeed = -642712190;
	}

	/**
	 * Starts the controller's task; this class's part in that is createTask, which builds the
	 * delegate.
	 */
	public final void reload() {
		int counter = rotationNext + 111;
		rotation = counter % 128;
		int parity = counter % 2;
		this.startTask();
		int nextCounter = rotation + 65;
		rotationNext = nextCounter % 128;
		int nextParity = nextCounter % 2;
	}

	@Override
	public final BackgroundTask<ContentPresenter> createTask() {
		// Each call returns a new delegate holding this presenter, so no task state carries over
		// between reloads.
		ContentDelegate delegate = new ContentDelegate(this);
		int counter = rotation + 125;
		rotationNext = counter % 128;
		int parity = counter % 2;
		return delegate;
	}

	/**
	 * The task side of the presenter: it builds the request document, names the endpoint and
	 * session, and routes both outcomes to the presenter's listener through getController().
	 */
	public static final class ContentDelegate extends DocumentSyncTask<ContentPresenter> {
		/**
		 * Set to 213 by decodeStatics; decodeMethod uses its low two bits when it derives a method
		 * name.
		 */
		public static int mask;

		private static short[] shortTable;

		/**
		 * Signed steps that decodeName adds to a running byte value; assigned only in
		 * decodeStatics.
		 */
		public static byte[] keyBytes6;

		private static int phaseA;

		private static int phaseB;

		private static int stateA;

		private static int stateB;

		/**
		 * Encoded bytes read by decodeMethod. On the table path each byte is first passed through
		 * a reflectively found one-argument method before any value is taken from it.
		 */
		private static byte[] byteTable;

		private static int seedA;

		private static int seedB;

		private static int seedC;

		static {
			// Both fields are reset here and assigned in decodeStatics on the next line, so
			// decodeName finds them set once class initialization completes.
			mask = 0;
			keyBytes6 = null;
			decodeStatics();
			phaseA = 0;
			phaseB = 1;
			stateA = 0;
			stateB = 1;
			byteTable = new byte[]{55, 36, 34, 80, 51, 35, 122, 61, 35, 90, 41, 77, 94, 50, 89, 81, 51, 66, 53, 84, 34, 33, 89,
					58, -125, -73, -72, -72, -121, -72, -73, -72, -72, -67, -67, -65, -74, -126, -73, -72, -66, 6, 119,
					41, 94, 125, 82, 56, 49, -15, 13, 4, 27, 57, 12, 16, 19, 18, 14, 93, -63, 7, 6, 56, -23, -59, -64,
					-64, -30, -44, -60, -8, -55, -61, -15, -3, -49, -64, -3, 11, 94, 122, 6, -113, -102, -113, -109,
					-123, 0, 61, 28, 8, -30, 23, 20, 1};
			// seedA is the second argument to the length lookup, seedB goes to the first-character
			// method, and seedC is mixed into table positions; all three are passed to
			// decodeMethod through these fields, not as arguments.
			seedA = 1122558704;
			seedB = 1806738006;
			seedC = 1738449404;
		}

		ContentDelegate(ContentPresenter controller) {
			super(controller, false);

		}

		// Decodes an encoded string from the lookup tables and stores it in out[0].
		private static void decodeMethod(short addend, byte xorKey, int offset, int charSeed, int lengthSeed, Object[] out) {
			try {
				CharIntRecord record = new CharIntRecord();
				StringBuilder builder = new StringBuilder();
				int seed = seedA;
				int length;
				try {
					Object[] args = new Object[2];
					args[1] = seed;
					args[0] = lengthSeed;
					// The cache key identifies the same two-int method that is looked up again for
					// the table index below, so whichever lookup runs first fills the entry for
					// both.
					Map<Integer, Object> cache = ReflectionCache.methods;
					Object method = cache.get(1558873894);
					if (method == null) {
						int classIndex = View.resolveSizeAndState(0, 0, 0) + 564;
						char classKey = (char) (15698 - TextUtils.indexOf("", '0', 0));
						long elapsedRealtime = SystemClock.elapsedRealtime();
						Class decoderClass = (Class) ReflectionCache.loadClass(classIndex, classKey,
								11 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
						Class[] parameterTypes = new Class[2];
						parameterTypes[1] = parameterTypes[0] = int.class;
						method = decoderClass.getMethod("u", parameterTypes);
						cache.put(1558873894, method);
					}
					length = (Integer) ((Method) method).invoke(null, args);
				} catch (Throwable e) {
					// Reflection wraps exceptions thrown by the target method; rethrowing the
					// cause lets callers see the target's own exception instead of the wrapper.
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
				boolean fromTable;
				// A result of -1 selects the table path. Any other value is used directly as the
				// number of characters to produce.
				if (length == -1) {
					int counter = phaseA + 55;
					phaseB = counter % 128;
					int parity = counter % 2;
					fromTable = true;
				} else {
					fromTable = false;
				}
				if (fromTable) {
					byte[] table = byteTable;
					if (table != null) {
						int counter = phaseB + 41;
						phaseA = counter % 128;
						int parity = counter % 2;
						int tableLength = table.length;
						byte[] decoded = new byte[tableLength];
						// Each byte is replaced by the result of the reflective one-argument
						// method, and the new array is used in place of byteTable for this call.
						for (int index = 0; index < tableLength; index++) {
							byte value = table[index];
							byte byteValue;
							try {
								Object[] args = {(int) value};
								Map<Integer, Object> cache = ReflectionCache.methods;
								Object method = cache.get(1160564298);
								if (method == null) {
									Class decoderClass = (Class) ReflectionCache.loadClass(474 - Color.argb(0, 0, 0, 0),
											(char) (android.os.Process.myTid() >> 22),
											TextUtils.getTrimmedLength("") + 12);
									// With mask 213 the low two bits give 1, so nameBase is 1 and
									// nameKey is 0. decodeName then builds a single-byte name.
									byte nameBase = (byte) (mask & 3);
									byte nameKey = (byte) (nameBase - 1);
									Object[] name = new Object[1];
									decodeName(nameBase, nameKey, (byte) nameKey, name);
									method = decoderClass.getMethod((String) name[0], int.class);
									cache.put(1160564298, method);
								}
								byteValue = (Byte) ((Method) method).invoke(null, args);
							} catch (Throwable e) {
								Throwable cause = e.getCause();
								if (cause != null) {
									throw cause;
								}
								throw e;
							}
							decoded[index] = byteValue;
						}
						table = decoded;
					}
					// The short table is the fallback source when there is no byte table. Casting
					// the XOR result to int keeps only the low 32 bits of the long constant.
					if (table == null) {
						length = (short) ((short) (int) (shortTable[offset + (int) (seedC ^ 0xd56ac48342e8e29cL)]
								^ 0xd56ac48342e8e29cL) + (int) (seedA ^ 0xd56ac48342e8e29cL));
					} else {
						int counter = phaseB + 1;
						phaseA = counter % 128;
						int parity = counter % 2;
						byte[] source = byteTable;
						int seedValue = seedC;
						int tableIndex;
						try {
							Object[] args = new Object[2];
							args[1] = seedValue;
							args[0] = offset;
							Map<Integer, Object> cache = ReflectionCache.methods;
							Object method = cache.get(1558873894);
							if (method == null) {
								Class decoderClass = (Class) ReflectionCache.loadClass((ViewConfiguration.getPressedStateDuration() >> 16) + 564,
										(char) (15699 - Color.alpha(0)), TextUtils.lastIndexOf("", '0', 0, 0) + 11);
								Class[] parameterTypes = new Class[2];
								parameterTypes[1] = parameterTypes[0] = int.class;
								method = decoderClass.getMethod("u", parameterTypes);
								cache.put(1558873894, method);
							}
							// The position in the byte table is obtained through the same two-int
							// method, called with offset and seedC instead of lengthSeed and
							// seedA.
							tableIndex = (Integer) ((Method) method).invoke(null, args);
						} catch (Throwable e) {
							Throwable cause = e.getCause();
							if (cause != null) {
								throw cause;
							}
							throw e;
						}
						length = (byte) ((byte) (int) (source[tableIndex] ^ 0xd56ac48342e8e29cL)
								+ (int) (seedA ^ 0xd56ac48342e8e29cL));
					}
				}
				// A length of zero or less skips all character work, and out[0] becomes the empty
				// string.
				if (length > 0) {
					int phase = phaseB;
					int counter = phase + 47;
					phaseA = counter % 128;
					int parity = counter % 2;
					// Characters are read backwards from this start position. offset shifts the
					// start, so each caller's offset selects a different stretch of the table.
					int start = offset + length - 2 + (int) (seedC ^ 0xd56ac48342e8e29cL);
					int adjust;
					if (!fromTable) {
						adjust = 0;
					} else {
						phase += 125;
						phaseA = phase % 128;
						int phaseParity = phase % 2;
						adjust = 1;
					}
					// The table path starts one position later than the other path.
					record.index = start + adjust;
					int seedValue = seedB;
					Object appended;
					try {
						Object[] args = new Object[4];
						args[3] = builder;
						args[2] = seedValue;
						args[1] = charSeed;
						args[0] = record;
						Map<Integer, Object> cache = ReflectionCache.methods;
						Object method = cache.get(2010732789);
						if (method == null) {
							float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
							Class decoderClass = (Class) ReflectionCache.loadClass((complexToFraction > 0.0F ? 1
									: complexToFraction == 0.0F ? 0 : -1) + 337,
									(char) (ViewConfiguration.getKeyRepeatDelay() >> 16), Color.green(0) + 10);
							byte nameBase = (byte) 0;
							byte nameKey = (byte) nameBase;
							Object[] name = new Object[1];
							decodeName(nameBase, nameKey, (byte) nameKey, name);
							String methodName = (String) name[0];
							Class[] parameterTypes = new Class[4];
							parameterTypes[0] = Object.class;
							parameterTypes[2] = parameterTypes[1] = int.class;
							parameterTypes[3] = Object.class;
							method = decoderClass.getMethod(methodName, parameterTypes);
							cache.put(2010732789, method);
						}
						// The target receives the record, charSeed, seedB and builder, and returns
						// the builder; the first character it leaves in record.currentChar is
						// appended next.
						appended = ((Method) method).invoke(null, args);
					} catch (Throwable e) {
						Throwable cause = e.getCause();
						if (cause != null) {
							throw cause;
						}
						throw e;
					}
					((StringBuilder) appended).append(record.currentChar);
					// Each following character is computed from the one before it, so lastChar
					// must be updated after every append.
					record.lastChar = record.currentChar;
					byte[] table = byteTable;
					if (table != null) {
						int tableCounter = phaseA + 73;
						phaseB = tableCounter % 128;
						int tableLength;
						byte[] decoded;
						int index;
						if (tableCounter % 2 != 0) {
							tableLength = table.length;
							decoded = new byte[tableLength];
							index = 0;
						} else {
							tableLength = table.length;
							decoded = new byte[tableLength];
							index = 1;
						}
						for (; index < tableLength; index++) {
							// Narrowing to byte keeps only the low 8 bits of the XOR, so only the
							// lowest byte of the long constant affects each value.
							decoded[index] = (byte) (int) (table[index] ^ 0xd56ac48342e8e29cL);
						}
						table = decoded;
					}
					boolean hasTable = table != null;
					int nextCount = 1;
					// count starts at 1 because the first character is already appended. For
					// example, with length 3 the loop appends characters at count 1 and 2 and
					// stops at count 3, giving three characters. With length 1 it appends nothing
					// more.
					while (true) {
						record.count = nextCount;
						if (record.count >= length) {
							break;
						}
						if (!hasTable) {
							short value = (short) (int) (shortTable[record.index--] ^ 0xd56ac48342e8e29cL);
							// The previous character plus ((entry + addend) ^ xorKey), narrowed to
							// char, so sums wrap modulo 65536. The post-decrement moves the read
							// position one step back.
							record.currentChar = (char) (record.lastChar + ((short) (value + addend) ^ xorKey));
						} else {
							int charCounter = phaseA + 75;
							phaseB = charCounter % 128;
							int nextChar;
							if (charCounter % 2 == 0) {
								byte[] source = byteTable;
								int index = record.index;
								record.index = index % 1;
								byte value = (byte) (int) (source[index] | 0xd56ac48342e8e29cL);
								nextChar = record.lastChar * ((byte) (value << addend) | xorKey);
							} else {
								// The same rule on the byte table: one entry per character, read
								// from the current position, which then moves one step back.
								byte value = (byte) (int) (byteTable[record.index--] ^ 0xd56ac48342e8e29cL);
								nextChar = record.lastChar + ((byte) (value + addend) ^ xorKey);
							}
							record.currentChar = (char) nextChar;
						}
						builder.append(record.currentChar);
						record.lastChar = record.currentChar;
						nextCount = record.count + 1;
					}
				}
				out[0] = builder.toString();
			} catch (Throwable thrown) {
				// Any failure, checked or not, leaves decodeMethod through rethrow, so callers get
				// the original throwable unwrapped.
				throw rethrow(thrown);
			}
		}

		// Builds a method name for reflective lookup from keyBytes6 and stores it in out[0].
		private static void decodeName(int base, short lengthKey, short offsetKey, Object[] out) {
			int current = base + 118;
			byte[] bytes = keyBytes6;
			int position = offsetKey * 4 + 4;
			int size = 1 - lengthKey * 3;
			byte[] decoded = new byte[size];
			int last = size - 1;
			int index;
			if (bytes == null) {
				int previous = position;
				position++;
				index = 0;
				current = last + previous;
			} else {
				index = 0;
			}
			while (true) {
				decoded[index] = (byte) current;
				int nextIndex = index + 1;
				if (index == last) {
					// With hibyte 0, this String constructor maps each byte to the char with the
					// same unsigned low 8 bits, so no charset is involved.
					out[0] = new String(decoded, 0);
					return;
				}
				byte step = bytes[position];
				position++;
				index = nextIndex;
				current += step;
			}
		}

		/**
		 * Sets the two values decodeName depends on; the ContentDelegate static initializer calls
		 * it before any decoding can run.
		 */
		static void decodeStatics() {
			keyBytes6 = new byte[]{15, -30, 44, 36};
			mask = 213;
		}

		@Override
		public final byte[][] getBuffers() {
			int counter = stateB + 47;
			int state = stateA = counter % 128;
			int parity = counter % 2;
			int nextCounter = state + 33;
			stateB = nextCounter % 128;
			int nextParity = nextCounter % 2;
			return null;
		}

		@Override
		public final Document createDocument() {
			Document doc = new Document();
			float minVolume = AudioTrack.getMinVolume();
			short addend = (short) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 48);
			byte xorKey = (byte) KeyEvent.keyCodeFromString("");
			int offset = -628507447 + Color.red(0);
			minVolume = AudioTrack.getMinVolume();
			int charSeed = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) - 693649511;
			int lengthSeed = (ViewConfiguration.getTapTimeout() >> 16) - 109;
			Object[] key = new Object[1];
			decodeMethod(addend, xorKey, offset, charSeed, lengthSeed, key);
			doc.put(((String) key[0]).intern(), ((ContentPresenter) getController()).dataSource.getReference());
			// The packet for the details' packet id must be in the store, because token is
			// dereferenced for two entries below without a null check.
			SecurePacket token = getSession().getPacketStore().find(((ContentPresenter) getController()).dataSource.getPacketId());
			addend = (short) (110 - TextUtils.getCapsMode("", 0, 0));
			xorKey = (byte) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
			offset = -628507442 - ImageFormat.getBitsPerPixel(0);
			double quartSeconds = CdmaCellLocation.convertQuartSecToDecDegrees(0);
			charSeed = (quartSeconds > 0.0 ? 1 : quartSeconds == 0.0 ? 0 : -1) - 693649509;
			lengthSeed = View.resolveSizeAndState(0, 0, 0) - 109;
			key = new Object[1];
			decodeMethod(addend, xorKey, offset, charSeed, lengthSeed, key);
			doc.put(((String) key[0]).intern(), token.getToken());
			addend = (short) (-95 - Color.argb(0, 0, 0, 0));
			xorKey = (byte) View.MeasureSpec.getMode(0);
			offset = -628507425 - TextUtils.getOffsetBefore("", 0);
			charSeed = (ViewConfiguration.getKeyRepeatTimeout() >> 16) - 693649498;
			lengthSeed = (android.os.Process.myPid() >> 22) - 109;
			key = new Object[1];
			decodeMethod(addend, xorKey, offset, charSeed, lengthSeed, key);
			doc.put(((String) key[0]).intern(), token.getStatus().getCode());
			addend = (short) (TextUtils.indexOf("", "", 0, 0) + 45);
			xorKey = (byte) TextUtils.indexOf("", "");
			offset = -628507410 - ImageFormat.getBitsPerPixel(0);
			charSeed = -693649513 - KeyEvent.getDeadChar(0, 0);
			lengthSeed = TextUtils.getCapsMode("", 0, 0) - 109;
			key = new Object[1];
			decodeMethod(addend, xorKey, offset, charSeed, lengthSeed, key);
			doc.putValue(((String) key[0]).intern(), ((ContentPresenter) getController()).dataSource.getCount());
			addend = (short) ((ViewConfiguration.getTouchSlop() >> 8) - 13);
			xorKey = (byte) TextUtils.indexOf("", "", 0, 0);
			long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
			offset = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 628507407;
			charSeed = -693649513 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
			long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
			lengthSeed = -110 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
			key = new Object[1];
			decodeMethod(addend, xorKey, offset, charSeed, lengthSeed, key);
			doc.put(((String) key[0]).intern(), ((ContentPresenter) getController()).dataSource.getLabel());
			// getExtras() is called again inside the block, so it must return the same non-null
			// object on both calls.
			if (((ContentPresenter) getController()).dataSource.getExtras() != null) {
				int counter = stateB + 107;
				stateA = counter % 128;
				int parity = counter % 2;
				addend = (short) (MotionEvent.axisFromString("") + 118);
				xorKey = (byte) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
				offset = TextUtils.lastIndexOf("", '0', 0) - 628507399;
				quartSeconds = CdmaCellLocation.convertQuartSecToDecDegrees(0);
				charSeed = (quartSeconds > 0.0 ? 1 : quartSeconds == 0.0 ? 0 : -1) - 693649511;
				lengthSeed = (ViewConfiguration.getPressedStateDuration() >> 16) - 109;
				key = new Object[1];
				decodeMethod(addend, xorKey, offset, charSeed, lengthSeed, key);
				doc.putValue(((String) key[0]).intern(), ((ContentPresenter) getController()).dataSource.getExtras().getValue());
				counter = stateB + 45;
				stateA = counter % 128;
				parity = counter % 2;
			}

			return doc;
		}

		@Override
		public final boolean isCancelled() {
			int state = stateB;
			int counter = state + 89;
			stateA = counter % 128;
			int parity = counter % 2;
			boolean cancelled = parity == 0;
			state += 9;
			stateA = state % 128;
			if (state % 2 != 0) {
				throw null;
			}

			return cancelled;
		}

		@Override
		public final void onFailure(Navigator navigator) {
			int counter = stateB + 29;
			stateA = counter % 128;
			int parity = counter % 2;
			((ContentPresenter) getController()).getListener().onContentChanged();
			int nextCounter = stateA + 57;
			stateB = nextCounter % 128;
			int nextParity = nextCounter % 2;
		}

		@Override
		public final void onSuccess(Navigator navigator) {
			int counter = stateB + 17;
			stateA = counter % 128;
			int parity = counter % 2;
			((ContentPresenter) getController()).getListener().onContentChanged();
			int nextCounter = stateA + 103;
			stateB = nextCounter % 128;
			if (nextCounter % 2 == 0) {
				throw null;
			}
		}

		@Override
		public final void onDocumentLoaded(Document document) {
			int counter = stateA + 55;
			stateB = counter % 128;
			int parity = counter % 2;
		}

		@Override
		public final ReportSender createSession(Context context) {
			short addend = (short) (TextUtils.indexOf("", "") - 36);
			byte xorKey = (byte) (TextUtils.indexOf("", '0', 0) + 1);
			int offset = -628507465 + (ViewConfiguration.getPressedStateDuration() >> 16);
			long threadTime = SystemClock.currentThreadTimeMillis();
			int charSeed = -693649559 + (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
			int lengthSeed = -109 - ExpandableListView.getPackedPositionType(0L);
			Object[] decoded = new Object[1];
			decodeMethod(addend, xorKey, offset, charSeed, lengthSeed, decoded);
			String endPoint = ((String) decoded[0]).intern();
			ContentView contentView = new ContentView(context, 6, endPoint);
			int counter = stateA + 27;
			stateB = counter % 128;
			int parity = counter % 2;
			return contentView;
		}

		@Override
		public final void applyDocument(Document document) {
			int counter = stateA + 79;
			stateB = counter % 128;
			if (counter % 2 == 0) {
				throw null;
			}
		}

		@Override
		public final String getEndpoint() {
			int counter = stateB + 59;
			stateA = counter % 128;
			int parity = counter % 2;
			short addend = (short) (64 - (ViewConfiguration.getLongPressTimeout() >> 16));
			byte xorKey = (byte) (android.os.Process.myPid() >> 22);
			long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
			int offset = -628507489 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
			int charSeed = -693649512 - android.os.Process.getGidForName("");
			int lengthSeed = (android.os.Process.getThreadPriority(0) + 20 >> 6) - 109;
			Object[] decoded = new Object[1];
			decodeMethod(addend, xorKey, offset, charSeed, lengthSeed, decoded);
			String endPoint = ((String) decoded[0]).intern();
			int nextCounter = stateA + 19;
			stateB = nextCounter % 128;
			int nextParity = nextCounter % 2;
			return endPoint;
		}

		@Override
		public final ResponseOptions getConfig() {
			int state = stateB;
			int counter = state + 21;
			stateA = counter % 128;
			int parity = counter % 2;
			int nextCounter = state + 39;
			stateA = nextCounter % 128;
			int nextParity = nextCounter % 2;
			return null;
		}

		/**
		 * The unchecked cast to T is erased, so the original throwable is thrown as is, and
		 * checked exceptions leave without a throws clause. The RuntimeException return type lets
		 * call sites write throw rethrow(x).
		 */
		private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
			throw (T) thrown;
		}
	}

	/**
	 * Single callback the delegate invokes after a request ends, whether it succeeded or failed.
	 */
	public interface ContentListener {
		void onContentChanged();
	}
}
