package app.fetch;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import app.sync2.TaskController;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.support2.FloatHelper;
import app.crypto7.OffsetHolder;
import app.crypto7.StateRecord;

import welvivik.session.AccountManager;

import app.auth7.AuthMode;

import app.crypto9.ReportSender;
import app.crypto9.ResponseOptions;
import app.crypto9.ContentView;

import app.sync2.BackgroundTask;
import app.sync2.DocumentSyncTask;
import app.crypto.error.Document;
import app.message.Envelope;
import app.store3.Request;
import app.transfer.Flags;
import app.transfer.Category;
import app.transfer.Navigator;
import app.options.Options;
import reflect.ReflectionCache;
import app.errors.ErrorCode;
import app.errors.ProtocolException;

public final class FetchController
		extends TaskController<FetchController.FetchCallback> {

	// ********************************************************************************
	// Modules
	// ********************************************************************************

	StateStore store3;
	Options session;
	Envelope parser;

	// ********************************************************************************
	// Interfaces
	// ********************************************************************************

	public interface FetchCallback {

		void onEvent(Navigator update);

		void onClose();

	}

	// ********************************************************************************
	// Init
	// ********************************************************************************

	public FetchController(Context context, FetchCallback callback,
						   AccountManager accounts) {
		super(context, callback, accounts, Flags.FETCH);
	}

	@Override
	public final BackgroundTask createTask() {
		int step = tickA + 45;
		tickB = step % 128;
		int parity = step % 2;
		FetchDelegate delegate = newDelegate();
		int next = tickA + 27;
		tickB = next % 128;
		int nextParity = next % 2;
		return delegate;
	}

	// ********************************************************************************
	// Public methods
	// ********************************************************************************

	public final void execute(Request request, Options session,
							  StateStore store3) {
		try {

			// Store session and store
			this.store3 = store3;
			this.session = session;

			// Create request
			this.parser = new RequestBuilder(getContext(), session)
				.build(request);

			// Clear request
			if((request != null ? 92 : 60) != 60) {
				int step = tickB + 35;
				tickA = step % 128;
				int parity = step % 2 != 0 ? 1 : 0;
				request.clear();
				if(parity == 1) {
					throw null;
				}
			}

			// Validate request
			if((parser.isValid() ? 0 : 1) == 0) {
				int step = tickB + 19;
				tickA = step % 128;
				int parity = step % 2;
				if(!parser.isFinished()) {
					if(!parser.isCancelled()) {
						int next = tickB + 17;
						tickA = next % 128;
						int nextParity = next % 2;
						if(!parser.isReady()) {

							// Launch request
							startTask();
							return;

						}
					}
					ErrorCode code = ErrorCode.Unexpected;
					byte operation = (byte) ((KeyEvent.getMaxKeyCode() >> 16) + 101);
					int length = 33 - View.resolveSize(0, 0);
					Object[] decoded = new Object[1];
					decodeString("",
							operation, length, decoded);
					String message = ((String) decoded[0]).intern();
					throw new ProtocolException(code, message);
				}
			}

			ErrorCode code = ErrorCode.Mandatory;
			byte operation = (byte) (101 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
			float maxVolume = AudioTrack.getMaxVolume();
			int length = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 32;
			Object[] decoded = new Object[1];
			decodeString("",
					operation, length, decoded);
			String message = ((String) decoded[0]).intern();
			throw new ProtocolException(code, message);

		} catch(Throwable error) {
			throw sneakyThrow(error);
		}
	}

	// ********************************************************************************
	// Delegate methods
	// ********************************************************************************

	private FetchDelegate newDelegate() {
		FetchDelegate delegate = new FetchDelegate(this);
		int step = tickB + 61;
		tickA = step % 128;
		if((step % 2 != 0 ? 1 : 0) != 0) {
			throw null;
		}
		return delegate;
	}

	// ********************************************************************************
	// Delegate
	// ********************************************************************************

	static final class FetchDelegate
			extends DocumentSyncTask<FetchController> {

		public static byte[] nameBytes = null;
		public static int nameOffset = 0;
		// Counters used by the protection's opaque predicates
		private static int turnA;
		private static int turnB;
		private static int roundA;
		private static int roundB;
		private static char[] scrambleTable;
		private final List<AuthMode> pendingItems = new ArrayList<>();

		static {
			initNameBytes();
			turnA = 0;
			turnB = 1;
			roundA = 0;
			roundB = 1;
			scrambleTable = new char[]{};
		}

		// ********************************************************************************
		// Init
		// ********************************************************************************

		FetchDelegate(FetchController parent) {
			super(parent, true);
		}

		// Decodes a protected string into blank[0]
		private static void decodeText(int[] params, boolean reverse, String mask, Object[] blank) {
			try {
				Object maskValue = mask;
				if((mask != null ? 29 : 37) == 29) {
					int step = turnB + 15;
					turnA = step % 128;
					if(step % 2 != 0) {
						mask.getBytes("");
						throw null;
					}
					maskValue = mask.getBytes("");
				}
				byte[] maskBytes = (byte[]) maskValue;
				OffsetHolder holder = new OffsetHolder();
				int start = params[0];
				int count = params[1];
				int delta = params[2];
				int rotation = params[3];
				char[] table = scrambleTable;
				if((table != null ? 28 : 53) == 28) {
					int step = turnB + 53;
					turnA = step % 128;
					int parity = step % 2;
					int tableLength = table.length;
					char[] mirrored = new char[tableLength];
					for(int index = 0; (index < tableLength ? 93 : 88) != 88; index++) {
						char entry = table[index];
						char charValue;
						try {
							Object[] args = {(int) entry};
							Map<Integer, Object> cache = ReflectionCache.cache;
							Object method = cache.get(1794141556);
							if(method == null) {
								long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
								method = ((Class) ReflectionCache.loadClass((packedPositionForChild < 0L ? -1
										: packedPositionForChild == 0L ? 0 : 1) + 21, (char) Color.alpha(0),
										ExpandableListView.getPackedPositionType(0L) + 11)).getMethod("", int.class);
								cache.put(1794141556, method);
							}
							charValue = (Character) ((Method) method).invoke(null, args);
						} catch(Throwable error) {
							Throwable cause = error.getCause();
							if(cause != null) {
								throw cause;
							}
							throw error;
						}
						mirrored[index] = charValue;
					}
					table = mirrored;
				}
				char[] chars = new char[count];
				System.arraycopy(table, start, chars, 0, count);
				if(maskBytes != null) {
					char[] decoded = new char[count];
					holder.offset = 0;
					char previous = '\0';
					while(true) {
						int position = holder.offset;
						if(position < count) {
							if(maskBytes[position] == 1) {
								char current = chars[position];
								char charValue;
								try {
									Object[] args = new Object[2];
									args[1] = (int) previous;
									args[0] = (int) current;
									Map<Integer, Object> cache = ReflectionCache.cache;
									Object method = cache.get(485243730);
									if(method == null) {
										int classIndex = TextUtils.indexOf("", '0', 0) + 475;
										long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
										Class type = (Class) ReflectionCache.loadClass(classIndex,
												(char) ((globalActionKeyTimeout < 0L ? -1
												: globalActionKeyTimeout == 0L ? 0 : 1) - 1),
												AndroidCharacter.getMirror('0') - 36);
										byte nameLength = (byte) nameBytes.length;
										Object[] name = new Object[1];
										decodeLabel((byte) 0, nameLength, (byte) (nameLength - 4), name);
										String methodName = (String) name[0];
										Class[] types = new Class[2];
										types[1] = types[0] = int.class;
										method = type.getMethod(methodName, types);
										cache.put(485243730, method);
									}
									charValue = (Character) ((Method) method).invoke(null, args);
								} catch(Throwable error) {
									Throwable cause = error.getCause();
									if(cause != null) {
										throw cause;
									}
									throw error;
								}
								decoded[position] = charValue;
							} else {
								char current = chars[position];
								char charValue;
								try {
									Object[] args = new Object[2];
									args[1] = (int) previous;
									args[0] = (int) current;
									Map<Integer, Object> cache = ReflectionCache.cache;
									Object method = cache.get(1302600335);
									if(method == null) {
										float minVolume = AudioTrack.getMinVolume();
										Class type = (Class) ReflectionCache.loadClass((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)
												+ 486, (char) (Color.argb(0, 0, 0, 0) + 25309),
												(ViewConfiguration.getMinimumFlingVelocity() >> 16) + 12);
										byte size = (byte) 0;
										byte first = (byte) (size + 3);
										Object[] name = new Object[1];
										decodeLabel(size, first, (byte) (first - 3), name);
										String methodName = (String) name[0];
										Class[] types = new Class[2];
										types[1] = types[0] = int.class;
										method = type.getMethod(methodName, types);
										cache.put(1302600335, method);
									}
									charValue = (Character) ((Method) method).invoke(null, args);
								} catch(Throwable error) {
									Throwable cause = error.getCause();
									if(cause != null) {
										throw cause;
									}
									throw error;
								}
								decoded[position] = charValue;
							}
							previous = decoded[holder.offset];
							try {
								Object[] args = new Object[2];
								args[1] = holder;
								args[0] = holder;
								Map<Integer, Object> cache = ReflectionCache.cache;
								Object method = cache.get(-991152562);
								if(method == null) {
									int classIndex = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 295;
									long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
									long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
									Class type = (Class) ReflectionCache.loadClass(classIndex,
											(char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1),
											10
											- (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
									byte size = (byte) 0;
									byte first = (byte) size;
									Object[] name = new Object[1];
									decodeLabel(size, first, (byte) first, name);
									method = type.getMethod((String) name[0], Object.class, Object.class);
									cache.put(-991152562, method);
								}
								((Method) method).invoke(null, args);
								continue;
							} catch(Throwable error) {
								Throwable cause = error.getCause();
								if(cause != null) {
									throw cause;
								}
								throw error;
							}
						}
						int step = turnB + 115;
						turnA = step % 128;
						int parity = step % 2;
						chars = decoded;
						break;
					}
				}
				if(rotation > 0) {
					int step = turnA + 65;
					turnB = step % 128;
					if(step % 2 == 0) {
						char[] copy = new char[count];
						System.arraycopy(chars, 1, copy, 1, count);
						System.arraycopy(copy, 1, chars, count >> rotation, rotation);
						System.arraycopy(copy, rotation, chars, 1, count << rotation);
					} else {
						char[] copy = new char[count];
						System.arraycopy(chars, 0, copy, 0, count);
						int split = count - rotation;
						System.arraycopy(copy, 0, chars, split, rotation);
						System.arraycopy(copy, rotation, chars, 0, split);
					}
				}
				if(reverse) {
					int step = turnA + 97;
					turnB = step % 128;
					int parity = step % 2;
					char[] reversed = new char[count];
					int index = 0;
					while(true) {
						holder.offset = index;
						index = holder.offset;
						if((index < count ? 32 : 83) == 83) {
							break;
						}
						int next = turnA + 111;
						turnB = next % 128;
						if(next % 2 == 0) {
							reversed[index] = chars[count / index - 0];
							index <<= 0;
							continue;
						}
						reversed[index] = chars[count - index - 1];
						index++;
					}
					chars = reversed;
				}
				if(delta > 0) {
					int index = 0;
					while(true) {
						holder.offset = index;
						index = holder.offset;
						if(index >= count) {
							break;
						}
						int step = turnB + 55;
						turnA = step % 128;
						if(step % 2 != 0) {
							chars[index] -= params[5];
							index /= 1;
							continue;
						}
						chars[index] -= params[2];
						index++;
					}
				}
				blank[0] = new String(chars);
			} catch(Throwable error) {
				throw sneakyThrow(error);
			}
		}

		// Decodes a protected method name into blank[0]
		private static void decodeLabel(int size, short start, short shift, Object[] blank) {
			int offset = 4 - shift * 3;
			byte[] bytes = nameBytes;
			int value = 114 - start;
			int length = size * 2 + 1;
			byte[] result = new byte[length];
			int index;
			if(bytes == null) {
				offset++;
				index = 0;
				value = length + value;
			} else {
				index = 0;
			}
			while(true) {
				int next = index + 1;
				result[index] = (byte) value;
				if(next == length) {
					blank[0] = new String(result, 0);
					return;
				}
				byte delta = bytes[offset];
				offset++;
				index = next;
				value += delta;
			}
		}

		static void initNameBytes() {
			nameBytes = new byte[]{};
			nameOffset = 82;
		}

		// ********************************************************************************
		// Document methods
		// ********************************************************************************

		@Override
		public final Document createDocument() {

			// Create document
			Document map = new Document();

			// Retrieve latest store
			Document store = getController().store3
				.getSettings();

			// Fill document
			if(store != null) {

				int step = roundB + 69;
				roundA = step % 128;
				if((step % 2 != 0 ? 43 : 26) == 43) {
					store.keys();
					throw null;
				}

				Iterator<String> i = store.keys();

				while((i.hasNext() ? 95 : 16) == 95) {

					int next = roundA + 85;
					roundB = next % 128;
					if((next % 2 == 0 ? 0 : 1) != 1) {
						String field = i.next();
						map.put(field, store.getRawOrThrow(field));
						throw null;
					}

					String field = i.next();
					map.put(field, store.getRawOrThrow(field));

				}

				return map;

			}

			return map;

		}

		@Override
		public final Category findError(int code) {
			int step = roundA + 117;
			roundB = step % 128;
			int parity = step % 2;
			if(code == 2052) {
				FloatHelper.reset();
				Category category = Category.FETCH_FAILED;
				int next = roundB + 31;
				roundA = next % 128;
				if((next % 2 != 0 ? 0 : 1) != 0) {
					return category;
				}
				int unused = 91 / 0;
				return category;
			}
			Category category = super.findError(code);
			int next = roundB + 33;
			roundA = next % 128;
			if((next % 2 != 0 ? 38 : 3) == 38) {
				throw null;
			}
			return category;
		}

		@Override
		public final byte[][] getBuffers() {
			int current = roundB;
			int step = current + 107;
			roundA = step % 128;
			int parity = step % 2;
			int next = current + 69;
			roundA = next % 128;
			if((next % 2 != 0 ? 0 : 1) == 0) {
				throw null;
			}
			//not used by this class
			return null;
		}

		@Override
		public final void applyDocument(Document document) {
			int step = roundB + 39;
			roundA = step % 128;
			if((step % 2 != 0 ? 0 : 1) == 0) {
				throw null;
			}
		}

		@Override
		public final ResponseOptions getConfig() {
			int step = roundB + 53;
			roundA = step % 128;
			if((step % 2 != 0 ? 15 : 95) != 95) {
				throw null;
			}
			//not used by this class
			return null;
		}

		@Override
		public final String getEndpoint() {
			int step = roundA + 11;
			roundB = step % 128;
			int parity = step % 2;
			int[] params = {};
			Object[] decoded = new Object[1];
			decodeText(params, true, "", decoded);
			String endpoint = ((String) decoded[0]).intern();
			int next = roundB + 23;
			roundA = next % 128;
			int nextParity = next % 2;
			return endpoint;
		}

		@Override
		public final void onSuccess() {

			int step = roundA + 79;
			roundB = step % 128;
			int parity = step % 2;
			int flag = 1;
			if((parity == 0 ? 1 : 0) != 0) {
				pendingItems.isEmpty();
				throw null;
			}

			// Bind items
			if((pendingItems.isEmpty() ? 0 : flag) != 0) {
				getResponse()
					.getItemStore()
					.bind(pendingItems);
			}

			// Store latest store
			getController()
				.setResult(getController().store3.withDefaults(getController()
					.getResult()));

			int next = roundB + 103;
			roundA = next % 128;
			int nextParity = next % 2;

		}

		@Override
		public final ReportSender createSession(
				Context context) {

			int[] params = {};
			Object[] decoded = new Object[1];
			decodeText(params, true, "", decoded);
			String name = ((String) decoded[0]).intern();

			ReportSender connector = new ContentView(context, 4, name);
			connector.setSession(getController().parser);
			connector.setSigner(getController().session);

			int step = roundA + 29;
			roundB = step % 128;
			int parity = step % 2;

			return connector;

		}

		@Override
		public final void onDocumentLoaded(Document document) {

			int step = roundA + 125;
			roundB = step % 128;
			int parity = step % 2;

			// Bind response items to current request
			if((getController().parser.getHeaders() != null ? 83 : 26) != 26) {
				pendingItems.add(getController().parser.getHeaders());
			}

			Options session = getController().session;
			int zero = 0;
			if(session != null) {
				int next = roundB + 87;
				roundA = next % 128;
				if(next % 2 != 0) {
					pendingItems.add(getController().session.getAuthMode());
					int unused = 7 / 0;
				} else {
					pendingItems.add(getController().session.getAuthMode());
				}
			}

			int last = roundA + 93;
			roundB = last % 128;
			if((last % 2 != 0 ? 1 : zero) == 0) {
				throw null;
			}

		}

		@Override
		public final void dispatchEvent(Navigator event) {
			int step = roundB + 89;
			roundA = step % 128;
			int parity = step % 2;
			getController().getCallback()
				.onEvent(event);
			int next = roundA + 97;
			roundB = next % 128;
			if((next % 2 == 0 ? 1 : 0) == 1) {
				throw null;
			}
		}

		@Override
		public final void finishEvent(Navigator event) {
			int step = roundA + 75;
			roundB = step % 128;
			int parity = step % 2;
			getController().getCallback()
				.onClose();
			int next = roundB + 53;
			roundA = next % 128;
			if((next % 2 != 0 ? 51 : 81) != 81) {
				throw null;
			}
		}

		private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
			throw (T) thrown;
		}

	}

	static void initKeyBytes() {
		keyBytes = new byte[]{};
		keyOffset = 199;
	}

	static void initCharTable() {
		charTable = new char[]{};
		keyChar = '\uc968';
	}

	private static char[] charTable;
	private static char keyChar;
	public static byte[] keyBytes = null;
	public static int keyOffset = 0;
	// Counters used by the protection's opaque predicates
	private static int phaseA;
	private static int phaseB;
	private static int tickA;
	private static int tickB;

	static {
		initKeyBytes();
		phaseA = 0;
		phaseB = 1;
		tickA = 0;
		tickB = 1;
		initCharTable();
		ViewConfiguration.getScrollFriction();
		AndroidCharacter.getMirror('0');
		TextUtils.getTrimmedLength("");
		TextUtils.lastIndexOf("", '0', 0);
		int step = tickB + 75;
		tickA = step % 128;
		int parity = step % 2;
	}

	// Decodes a protected string into blank[0]
	private static void decodeString(String text, byte operation, int length, Object[] blank) {
		try {
			char[] textChars = (char[]) (text != null ? text.toCharArray() : text);
			StateRecord locals = new StateRecord();
			char[] table = charTable;
			if(table != null) {
				int tableLength = table.length;
				char[] mirrored = new char[tableLength];
				for(int index = 0; index < tableLength; index++) {
					int step = phaseB + 57;
					phaseA = step % 128;
					int parity = step % 2;
					char entry = table[index];
					char charValue;
					try {
						Object[] args = {(int) entry};
						Map<Integer, Object> cache = ReflectionCache.cache;
						Object method = cache.get(1100363013);
						if(method == null) {
							method = ((Class) ReflectionCache.loadClass(617 - TextUtils.indexOf("", "", 0),
									(char) (64811 - TextUtils.lastIndexOf("", '0', 0)),
									(ViewConfiguration.getTapTimeout() >> 16) + 10)).getMethod("", int.class);
							cache.put(1100363013, method);
						}
						charValue = (Character) ((Method) method).invoke(null, args);
					} catch(Throwable error) {
						Throwable cause = error.getCause();
						if(cause != null) {
							throw cause;
						}
						throw error;
					}
					mirrored[index] = charValue;
				}
				table = mirrored;
			}
			char key = keyChar;
			char keyValue;
			try {
				Object[] args = {(int) key};
				Map<Integer, Object> cache = ReflectionCache.cache;
				Object method = cache.get(1100363013);
				if(method == null) {
					method = ((Class) ReflectionCache.loadClass(Color.rgb(0, 0, 0) + 16777833,
							(char) (64812 - (ViewConfiguration.getWindowTouchSlop() >> 8)),
							TextUtils.indexOf("", '0') + 11)).getMethod("", int.class);
					cache.put(1100363013, method);
				}
				keyValue = (Character) ((Method) method).invoke(null, args);
			} catch(Throwable error) {
				Throwable cause = error.getCause();
				if(cause != null) {
					throw cause;
				}
				throw error;
			}
			char[] result = new char[length];
			int pairLength;
			if(length % 2 != 0) {
				int step = phaseA + 7;
				phaseB = step % 128;
				int parity = step % 2;
				pairLength = length - 1;
				result[pairLength] = (char) (textChars[pairLength] - operation);
			} else {
				pairLength = length;
			}
			if((pairLength > 1 ? 0 : 1) == 0) {
				locals.high = 0;
				while(true) {
					int position = locals.high;
					if(position >= pairLength) {
						break;
					}
					char first = textChars[position];
					locals.head = first;
					char second = textChars[position + 1];
					locals.tail = second;
					if(first == second) {
						int step = phaseB + 67;
						phaseA = step % 128;
						if((step % 2 != 0 ? 0 : 1) != 1) {
							result[position] = (char) (first << operation);
							result[position % 0] = (char) (second << operation);
						} else {
							result[position] = (char) (first - operation);
							position++;
							result[position] = (char) (second - operation);
						}
					} else {
						Map<Integer, Object> cache;
						int matchValue;
						try {
							Object[] args = new Object[13];
							args[12] = locals;
							args[11] = (int) keyValue;
							args[10] = locals;
							args[9] = locals;
							args[8] = (int) keyValue;
							args[7] = locals;
							args[6] = locals;
							args[5] = (int) keyValue;
							args[4] = locals;
							args[3] = locals;
							args[2] = (int) keyValue;
							args[1] = locals;
							args[0] = locals;
							cache = ReflectionCache.cache;
							Object method = cache.get(1013822362);
							if(method == null) {
								Class type = (Class) ReflectionCache.loadClass(315 - (ViewConfiguration.getTouchSlop() >> 8),
										(char) (23920 - TextUtils.indexOf("", '0', 0, 0)), 11 - Color.green(0));
								byte size = (byte) 0;
								byte start = (byte) (size + 1);
								Object[] name = new Object[1];
								decodeName(size, start, (byte) (start - 1), name);
								String methodName = (String) name[0];
								Class[] types = new Class[13];
								types[0] = Object.class;
								types[1] = Object.class;
								Class<Integer> intType = int.class;
								types[2] = intType;
								types[3] = Object.class;
								types[4] = Object.class;
								types[5] = intType;
								types[6] = Object.class;
								types[7] = Object.class;
								types[8] = intType;
								types[9] = Object.class;
								types[10] = Object.class;
								types[11] = intType;
								types[12] = Object.class;
								method = type.getMethod(methodName, types);
								cache.put(1013822362, method);
							}
							matchValue = (Integer) ((Method) method).invoke(null, args);
						} catch(Throwable error) {
							Throwable cause = error.getCause();
							if(cause != null) {
								throw cause;
							}
							throw error;
						}
						int column = locals.base;
						if(matchValue == column) {
							int otherIndex;
							try {
								Object[] args = new Object[11];
								args[10] = locals;
								args[9] = (int) keyValue;
								args[8] = locals;
								args[7] = (int) keyValue;
								args[6] = (int) keyValue;
								args[5] = locals;
								args[4] = locals;
								args[3] = (int) keyValue;
								args[2] = (int) keyValue;
								args[1] = locals;
								args[0] = locals;
								Object method = cache.get(-388863423);
								if(method == null) {
									int classIndex = 430 - Color.argb(0, 0, 0, 0);
									char classKey = (char) (TextUtils.indexOf("", '0', 0) + 2109);
									long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
									Class type = (Class) ReflectionCache.loadClass(classIndex, classKey,
											(elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 9);
									byte size = (byte) 0;
									byte start = (byte) size;
									Object[] name = new Object[1];
									decodeName(size, start, (byte) start, name);
									String methodName = (String) name[0];
									Class[] types = new Class[11];
									types[0] = Object.class;
									types[1] = Object.class;
									Class<Integer> intType = int.class;
									types[2] = intType;
									types[3] = intType;
									types[4] = Object.class;
									types[5] = Object.class;
									types[6] = intType;
									types[7] = intType;
									types[8] = Object.class;
									types[9] = intType;
									types[10] = Object.class;
									method = type.getMethod(methodName, types);
									cache.put(-388863423, method);
								}
								otherIndex = (Integer) ((Method) method).invoke(null, args);
							} catch(Throwable error) {
								Throwable cause = error.getCause();
								if(cause != null) {
									throw cause;
								}
								throw error;
							}
							int secondIndex = locals.secondRow * keyValue + locals.base;
							int current = locals.high;
							result[current] = table[otherIndex];
							result[current + 1] = table[secondIndex];
							int next = phaseA + 35;
							phaseB = next % 128;
							int nextParity = next % 2;
						} else {
							int firstRow = locals.firstRow;
							int secondRow = locals.secondRow;
							if(firstRow == secondRow) {
								int secondColumn = locals.cursor = (locals.cursor + keyValue - 1) % keyValue;
								int firstColumn = locals.base = (column + keyValue - 1) % keyValue;
								int current = locals.high;
								result[current] = table[firstRow * keyValue + secondColumn];
								result[current + 1] = table[secondRow * keyValue + firstColumn];
							} else {
								int secondIndex = secondRow * keyValue + locals.cursor;
								int current = locals.high;
								result[current] = table[firstRow * keyValue + column];
								result[current + 1] = table[secondIndex];
							}
						}
					}
					locals.high += 2;
				}
			}
			for(int index = 0; (index < length ? 1 : 0) != 0; index++) {
				result[index] ^= 0x359a;
			}
			blank[0] = new String(result);
		} catch(Throwable error) {
			throw sneakyThrow(error);
		}
	}

	// Decodes a protected method name into blank[0]
	private static void decodeName(byte operation, short length, int shift, Object[] blank) {
		byte[] bytes = keyBytes;
		int offset = 4 - shift * 3;
		int size = operation * 2 + 1;
		int value = length * 3 + 65;
		byte[] result = new byte[size];
		int last = size - 1;
		int index;
		if(bytes == null) {
			value += offset;
			offset++;
			index = 0;
		} else {
			index = 0;
		}
		while(true) {
			result[index] = (byte) value;
			if(index == last) {
				blank[0] = new String(result, 0);
				return;
			}
			byte delta = bytes[offset];
			index++;
			value += delta;
			offset++;
		}
	}

	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
