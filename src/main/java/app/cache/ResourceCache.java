/*
 * Saves each ResponseSpec's response stream as a file in the app cache directory and keeps the
 * object decoded from that file in an in-memory LruCache, with buildKey giving both the file name
 * and the cache key. saveToDisk copies the stream when no regular file exists yet and then calls
 * loadFromDisk, which decodes the file with the spec's FileLoader and stores the result.
 * removeStaleFiles deletes a source's files whose names are not among the keys of the given specs,
 * and drops the memory entries under the same names. Key parts and error messages are built at
 * runtime by decryptString and decryptText. Those two read static tables that the static
 * initializer fills before it creates INSTANCE. Many methods also step the shared static counters
 * counterA and counterB, or tempIndexA and tempIndexB.
 */
package app.cache;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.LruCache;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.File;
import java.io.FileFilter;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import app.crypto7.BlowfishState;
import app.crypto7.StateRecord;
import app.file.FileLoader;
import app.support2.FloatHelper;
import reflect.ReflectionCache;
import strdecode.TextSource;

/**
 * Stores resources as files in the app's cache directory and keeps the objects decoded from them
 * in an in-memory cache.
 */
public final class ResourceCache {
	/**
	 * Maps buildKey strings to decoded objects; gets and puts are wrapped in synchronized blocks
	 * on this field. Unless sizeOf is overridden, LruCache counts every entry as size one.
	 */
	private final LruCache<String, Object> memoryCache;
	/**
	 * Assigned once in the static block, only after initBytes and initTables have filled the
	 * tables that the decoding helpers read.
	 */
	private static final ResourceCache INSTANCE;

	/**
	 * Returns the single instance created in the static initializer, and advances counterA from
	 * counterB on every call.
	 */
	public static ResourceCache getInstance() {
		int i = counterB + 29;
		counterA = i % 128;
		if ((i % 2 != 0 ? '9' : 'g') == 'g') {
			return INSTANCE;
		}
		throw null;
	}

	private ResourceCache() {
		memoryCache = new LruCache<>(4 * 1024 * 1024); // 4 MB
	}

	/**
	 * Builds a key from a decoded prefix, the text of spec.getType(), a decoded one-character
	 * separator and the source id. A decoded key separator and spec.getKey() are appended only
	 * when the key is non-null. The result serves as the cache file name and as the memory-cache
	 * key, so two specs that build equal strings share one file and one cache entry.
	 */
	private static String buildKey(final ResponseSpec<?, ?, ?, ?> spec) {
		String key = spec.getKey();
		StringBuilder builder = new StringBuilder();
		int[] prefixData = {708327720, 1651971395};
		float scrollFriction = ViewConfiguration.getScrollFriction();
		// The length is 4 minus the sign of the scroll friction: 3 for a positive friction, 4 for
		// zero, 5 for a negative one.
		int prefixLength = 4 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
		Object[] prefix = new Object[1];
		decryptString(prefixData, prefixLength, prefix);
		StringBuilder withType = builder.append(((String) prefix[0]).intern()).append(spec.getType().text());
		long threadTime = SystemClock.currentThreadTimeMillis();
		// Adds 68 and the sign of the thread CPU time: 67 below -1, 68 at exactly -1, and 69 for
		// any time of zero or more.
		byte separatorOffset = (byte) ((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 68);
		// MeasureSpec.getMode(0) masks the mode bits of 0, which gives 0, so the separator length
		// is 1.
		int separatorLength = 1 - View.MeasureSpec.getMode(0);
		Object[] separator = new Object[1];
		decryptText("\u360a", separatorOffset, separatorLength, separator);
		StringBuilder withSource = withType.append(((String) separator[0]).intern()).append(spec.getSource().getId());
		String suffix;
		// A null key adds nothing, so such a spec's name ends right after its source id.
		if (key != null) {
			StringBuilder suffixBuilder = new StringBuilder();
			int[] keySeparatorData = {535752777, 644937331};
			// View.getDefaultSize(0, 0) with an UNSPECIFIED spec returns the size argument 0, so
			// one character is decoded.
			int keySeparatorLength = View.getDefaultSize(0, 0) + 1;
			Object[] keySeparator = new Object[1];
			decryptString(keySeparatorData, keySeparatorLength, keySeparator);
			suffix = suffixBuilder.append(((String) keySeparator[0]).intern()).append(key).toString();
			int step = counterB + 109;
			counterA = step % 128;
			int parity = step % 2;
		} else {
			int step = counterA + 43;
			counterB = step % 128;
			if (step % 2 == 0) {
				int crash = 44 / 0;
			}
			suffix = "";
		}
		return withSource.append(suffix).toString();
	}

	/**
	 * Produces the same decoded prefix that buildKey starts with, followed by source.text().
	 * isStaleFile uses it to pick out the cache files that belong to one source.
	 */
	private static String buildPrefix(final TextSource source) {
		StringBuilder builder = new StringBuilder();
		int[] prefixData = {708327720, 1651971395};
		int prefixLength = (byte) KeyEvent.getModifierMetaStateMask() + 4;
		Object[] prefix = new Object[1];
		decryptString(prefixData, prefixLength, prefix);
		String str = builder.append(((String) prefix[0]).intern()).append(source.text()).toString();
		int i = counterB + 111;
		counterA = i % 128;
		int parity = i % 2;
		return str;
	}

	/**
	 * Marks a file as stale when its name starts with the source's prefix and the name is not in
	 * the list of current keys. The prefix is rebuilt, and so decoded again, for every file the
	 * filter checks.
	 */
	private static boolean isStaleFile(TextSource source, List list, File file) {
		int i = counterA + 3;
		counterB = i % 128;
		if ((i % 2 == 0 ? 'J' : 'B') != 'J') {
			// Files that lack the prefix are left alone, so entries of other sources or of
			// unrelated code in the cache directory are never selected.
			if (file.getName().startsWith(buildPrefix(source))) {
				int step = counterA + 55;
				counterB = step % 128;
				if (step % 2 == 0) {
					list.contains(file.getName());
					throw null;
				}
				if (!list.contains(file.getName())) {
					return true;
				}
			}
			return false;
		}
		file.getName().startsWith(buildPrefix(source));
		throw null;
	}

	/**
	 * Only builds the path cacheDir/buildKey(spec). It does no disk access, so the file may or may
	 * not exist.
	 */
	public static File getCacheFile(Context context, ResponseSpec<?, ?, ?, ?> responseSpec) {
		File file = new File(context.getCacheDir(), buildKey(responseSpec));
		int i = counterB + 21;
		counterA = i % 128;
		if ((i % 2 == 0 ? (char) 18 : 'L') == 18) {
			return file;
		}
		throw null;
	}

	/**
	 * Returns false without reading the response when a regular file for the spec already exists.
	 * Otherwise it creates the file, copies the whole stream into it and loads the result into
	 * memory, then returns true. An IOException during creation or copying becomes a
	 * ResponseException that carries the same message.
	 */
	public final boolean saveToDisk(final Context context,
									final ResponseSpec<?, ?, ?, ?> responseSpec) throws ResponseException {
		int i = counterB + 27;
		counterA = i % 128;
		int even = i % 2 != 0 ? 0 : 1;
		FloatHelper.isReady();
		if (even != 1) {
			getCacheFile(context, responseSpec).isFile();
			throw null;
		}
		File cacheFile = getCacheFile(context, responseSpec);
		// isFile is true only for an existing regular file, so a directory with the same name
		// falls through to createNewFile below.
		if (cacheFile.isFile()) {
			int step = counterA + 19;
			counterB = step % 128;
			if ((step % 2 == 0 ? 'H' : 'N') != 'N') {
				cacheFile.exists();
				throw null;
			}
			if (cacheFile.exists()) {
				int next = counterB + 111;
				counterA = next % 128;
				FloatHelper.isReady();
				return false;
			}
		}

		// The stream is taken before the try block, so the finally block below always has a
		// non-null stream to close once copying has started.
		InputStream inputStream = responseSpec.getSource().getResponse().getStream();
		OutputStream outputStream = null;
		boolean copied = false;
		try {
			// Store to disk
			if (!cacheFile.createNewFile()) {
				int[] messageData = {285873807, 1301727305, -784808080, -225892620, -63843986,
						-1915764517, 893082947, -583081498, 735673960, -407776033,
						2043367110, 1275126802, 1518143271, -1989132119};
				int messageLength = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 25;
				Object[] message = new Object[1];
				decryptString(messageData, messageLength, message);
				throw new IOException(((String) message[0]).intern());
			}

			outputStream = new FileOutputStream(cacheFile);
			// Each read fills at most 8192 bytes and returns -1 at end of stream. Only the rBytes
			// actually read are written, so a short final read such as 100 bytes writes exactly
			// 100.
			final byte[] buffer = new byte[8192];
			int rBytes;
			while ((rBytes = inputStream.read(buffer)) != -1) {
				int step = counterB + 99;
				counterA = step % 128;
				if (step % 2 != 0) {
					outputStream.write(buffer, 1, rBytes);
				} else {
					outputStream.write(buffer, 0, rBytes);
				}
				int next = counterA + 103;
				counterB = next % 128;
			}
			FloatHelper.isReady();
			copied = true;
		} catch (IOException ex) {
			FloatHelper.isReady();
			throw new ResponseException(ex.getMessage());
		} finally {
			// The input stream is closed whether the copy succeeded or failed, and a failing close
			// is ignored.
			try {
				inputStream.close();
			} catch (IOException e) {
			}
			if (outputStream != null) {
				try {
					outputStream.close();
					// When copying failed part way, the partial file is deleted so that a later
					// saveToDisk does not find a regular file and return false for incomplete
					// data. This delete runs only after outputStream.close() returned normally.
					if (!copied) {
						int step = counterA + 101;
						counterB = step % 128;
						cacheFile.delete();
					}
				} catch (IOException e) {
				}
			}
		}
		// Any ResponseException from loading propagates; a decoder failure inside loadFromDisk
		// does not, so true is returned even when nothing was cached.
		loadFromDisk(context, responseSpec);
		return true;
	}

	/**
	 * Does nothing when the key is already cached. It throws ResponseException when the cache file
	 * is missing or is not a regular file. Otherwise it decodes the file with the spec's
	 * FileLoader and puts the result under the key. The lock is held only around the lookup and
	 * the put, not while decoding, so two threads can decode the same file and the later put
	 * replaces the earlier one.
	 */
	private <ObjRes> void loadFromDisk(final Context context,
									   final ResponseSpec<?, ?, ? extends FileLoader<ObjRes>, ObjRes> responseSpec) throws ResponseException {
		String key = buildKey(responseSpec);
		synchronized (memoryCache) {
			if (memoryCache.get(key) != null) {
				return;
			}
		}
		final File cacheFile = getCacheFile(context, responseSpec);

		// The message is decoded only on this error path.
		if (!cacheFile.exists() || !cacheFile.isFile()) {
			int[] messageData = {-700395642, -1713840495, -2143285235, -717146204, 553800764, -730379832, 984078683,
					14132799, 2141461193, 1876340283, -1679457831, -2022387546, 313792458, -413464951};
			int messageLength = 26 - (ViewConfiguration.getTouchSlop() >> 8);
			Object[] message = new Object[1];
			decryptString(messageData, messageLength, message);
			throw new ResponseException(((String) message[0]).intern());
		}
		final FileLoader<ObjRes> fileLoader = responseSpec.getDecoder();

		ObjRes objRes = null;
		try {
			objRes = fileLoader.load(cacheFile);
		} catch (ResponseException ex) {
			FloatHelper.isReady();
			return;
		}
		synchronized (memoryCache) {
			memoryCache.put(key, objRes);
		}
	}

	/**
	 * Collects the key of every spec in the collection. It then lists the cache directory through
	 * isStaleFile, so only files with textSource's prefix and a name outside those keys are
	 * returned. Each returned file is evicted from memory under its file name, which matches the
	 * memory key because both come from buildKey, and then deleted.
	 */
	public final <Type extends TextSource> void removeStaleFiles(Context context, Type textSource, Collection<ResponseSpec<Type, ?, ?, ?>> collection) {
		FloatHelper.isReady();

		// The keys are kept in an ArrayList, so each filter call does a linear contains over them.
		final List filenames = new ArrayList<String>(collection.size());
		for (ResponseSpec<Type, ?, ?, ?> base : collection) {
			int i = counterB + 61;
			counterA = i % 128;
			if ((i % 2 != 0 ? (char) 0 : (char) 20) == 20) {
				filenames.add(buildKey(base));
				continue;
			}
			filenames.add(buildKey(base));
			int crash = 93 / 0;
		}
		// listFiles calls this filter once per directory entry, and the lambda reads the filenames
		// list built above.
		FileFilter filter = file -> isStaleFile(textSource, filenames, file);
		File[] listFiles = context.getCacheDir().listFiles(filter);
		// File.listFiles returns null when the cache path is not a directory or cannot be read;
		// then nothing is removed.
		if (listFiles == null) {
			return;
		}
		int length = listFiles.length;
		int index = 0;
		while (index < length) {
			int i = counterA + 113;
			counterB = i % 128;
			deleted: {
				File file = listFiles[index];
				if (i % 2 == 0) {
					FloatHelper.isReady();
					memoryCache.remove(file.getName());
					boolean delete = file.delete();
					int crash = 45 / 0;
					if (delete) {
						break deleted;
					}
				} else {
					FloatHelper.isReady();
					memoryCache.remove(file.getName());
					// A file that cannot be deleted is left on disk while its memory entry is
					// already gone, and the loop goes on to the next file.
					if (file.delete()) {
						break deleted;
					}
				}
				int step = counterB + 73;
				counterA = step % 128;
				int parity = step % 2;
				FloatHelper.isReady();
				if (parity != 0) {
					throw null;
				}
			}
			index++;
			int step = counterA + 29;
			counterB = step % 128;
			int parity = step % 2;
		}
	}

	/**
	 * Fills byteTable and byteSeed. decodeLookupName reads byteTable whenever it builds a name
	 * longer than one byte.
	 */
	static void initBytes() {
		byteTable = new byte[]{125, -17, -70, 109};
		byteSeed = 155;
	}

	/**
	 * intTable has 18 entries; decryptString runs each through the reflected C method to get its
	 * key, where indices 0 to 15 feed the 16 rounds and 16 and 17 the final step. charTable has 49
	 * entries and forms the grid that decryptText reads; charSeed yields the grid width.
	 */
	static void initTables() {
		intTable = new int[]{-630218348, 1318357788, -740537327, -995390952, 1043039279, -657607510, -1845397776,
				834825695, -641423470, 992249903, -2090974646, 1539028154, -1868226202, -1280762927, 434193147,
				-323243681, 2106023987, 1882665282};
		charTable = new char[]{'\ufc8f', '\ufc84', '\ufc9f', '\ufc87', '\ufca4', '\ufcb8', '\ufc98', '\ufc8a', '\ufc90',
				'\ufc82', '\ufcb6', '\ufc9c', '\ufc91', '\ufcb3', '\ufc80', '\ufc9e', '\ufc9a', '\ufccd', '\ufc99',
				'\ufc9d', '\ufc86', '\uff6d', '\ufca7', '\ufcb2', '\ufcbb', '\ufc96', '\ufca3', '\ufc8e', '\ufc85',
				'\ufc95', '\ufca2', '\ufc89', '\ufcb1', '\ufcda', '\ufc9b', '\ufc97', '\ufcc6', '\ufc93', '\ufc8b',
				'\ufca5', '\ufcd7', '\ufcb4', '\ufcd2', '\ufc94', '\ufc88', '\ufc83', '\ufc92', '\ufca8', '\ufc81'};
		charSeed = '\uc96a';
	}

	// Throws any throwable without declaring it.
	private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
		throw (T) th;
	}

	// Decodes a string packed as pairs of ints, using the block cipher keyed by intTable.
	private static void decryptString(int[] data, int length, Object[] out) {
		try {
			BlowfishState blowfishState = new BlowfishState();
			char[] block = new char[4];
			char[] chars = new char[data.length * 2];
			int[] keyTable = intTable;
			if (keyTable != null) {
				int step = tempIndexB + 5;
				tempIndexA = step % 128;
				int size;
				int[] decoded;
				int pos;
				if (step % 2 != 0) {
					size = keyTable.length;
					decoded = new int[size];
					pos = 1;
				} else {
					size = keyTable.length;
					decoded = new int[size];
					pos = 0;
				}
				// Only the length of keyTable is read after this pass; the key values themselves
				// come from the second pass over intTable below.
				for (; pos < size; pos++) {
					int value = keyTable[pos];
					int decodedValue;
					try {
						Object[] args = {value};
						Map<Integer, Object> methods = ReflectionCache.methodCache;
						// The Method is cached in ReflectionCache.methodCache under a fixed id, so
						// the class load and getMethod run only on the first use of that id.
						Object method = methods.get(-1941348160);
						if (method == null) {
							int classId = 10 - KeyEvent.normalizeMetaState(0);
							long nanos = SystemClock.elapsedRealtimeNanos();
							method = ((Class) ReflectionCache.loadClass(classId,
									(char) (45739 - (nanos < 0L ? -1 : nanos == 0L ? 0 : 1)),
									View.getDefaultSize(0, 0) + 10)).getMethod("C", int.class);
							methods.put(-1941348160, method);
						}
						// invoke with a null receiver calls a static method. Reflection wraps what
						// the method throws in InvocationTargetException, so the catch rethrows
						// its cause to surface the original exception.
						decodedValue = (Integer) ((Method) method).invoke(null, args);
					} catch (Throwable th) {
						Throwable cause = th.getCause();
						if (cause != null) {
							throw cause;
						}
						throw th;
					}
					decoded[pos] = decodedValue;
				}
				keyTable = decoded;
			}
			int keyLength = keyTable.length;
			int[] key = new int[keyLength];
			int[] source = intTable;
			if (source != null) {
				int size = source.length;
				int[] decoded = new int[size];
				int pos = 0;
				while (pos < size) {
					int step = tempIndexB + 121;
					tempIndexA = step % 128;
					if (step % 2 != 0) {
						int value = source[pos];
						int decodedValue;
						try {
							Object[] args = {value};
							Map<Integer, Object> methods = ReflectionCache.methodCache;
							Object method = methods.get(-1941348160);
							if (method == null) {
								long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
								method = ((Class) ReflectionCache.loadClass((timeout < 0L ? -1
										: timeout == 0L ? 0 : 1) + 9,
										(char) (View.resolveSizeAndState(0, 0, 0) + 45738),
										10 - KeyEvent.keyCodeFromString(""))).getMethod("C", int.class);
								methods.put(-1941348160, method);
							}
							decodedValue = (Integer) ((Method) method).invoke(null, args);
						} catch (Throwable th) {
							Throwable cause = th.getCause();
							if (cause != null) {
								throw cause;
							}
							throw th;
						}
						decoded[pos] = decodedValue;
						pos <<= 0;
						continue;
					}
					int value = source[pos];
					int decodedValue;
					try {
						Object[] args = {value};
						Map<Integer, Object> methods = ReflectionCache.methodCache;
						Object method = methods.get(-1941348160);
						if (method == null) {
							int classId = 10 - (ViewConfiguration.getTapTimeout() >> 16);
							long packed = ExpandableListView.getPackedPositionForChild(0, 0);
							method = ((Class) ReflectionCache.loadClass(classId,
									(char) (45737 - (packed < 0L ? -1 : packed == 0L ? 0 : 1)),
									10 - View.combineMeasuredStates(0, 0))).getMethod("C", int.class);
							methods.put(-1941348160, method);
						}
						decodedValue = (Integer) ((Method) method).invoke(null, args);
					} catch (Throwable th) {
						Throwable cause = th.getCause();
						if (cause != null) {
							throw cause;
						}
						throw th;
					}
					decoded[pos] = decodedValue;
					pos++;
				}
				source = decoded;
			}
			// keyTable and source both start as intTable, so keyLength matches the length of
			// source and the copy takes every decoded entry.
			System.arraycopy(source, 0, key, 0, keyLength);
			blowfishState.index = 0;
			while (true) {
				int index = blowfishState.index;
				if (index >= data.length) {
					out[0] = new String(chars, 0, length);
					return;
				}
				int blockStep = tempIndexA + 95;
				tempIndexB = blockStep % 128;
				int blockParity = blockStep % 2;
				int word = data[index];
				// A char holds the 16 bits unsigned, so (high << 16) + low rebuilds the int:
				// 0x00010002 splits into 1 and 2 and recombines to 0x00010002.
				char firstHigh = block[0] = (char) (word >> 16);
				char firstLow = block[1] = (char) word;
				char secondHigh = block[2] = (char) (data[index + 1] >> 16);
				index++;
				char secondLow = block[3] = (char) data[index];
				blowfishState.left = (firstHigh << 16) + firstLow;
				blowfishState.right = (secondHigh << 16) + secondLow;
				// key is passed to BlowfishState.reverseArray once before the rounds and once
				// after the final step, so every block starts from the same key order.
				BlowfishState.reverseArray(key);
				int round = 0;
				while (true) {
					if (round >= 16) {
						int left = blowfishState.left;
						int right = blowfishState.right;
						// Ends the block by crossing the halves: the new right is left ^ key[16]
						// and the new left is right ^ key[17], each then split high half first
						// into block.
						int newRight = left ^ key[16];
						blowfishState.right = newRight;
						int newLeft = right ^ key[17];
						blowfishState.left = newLeft;
						block[0] = (char) (newLeft >>> 16);
						block[1] = (char) newLeft;
						block[2] = (char) (newRight >>> 16);
						block[3] = (char) newRight;
						BlowfishState.reverseArray(key);
						int blockIndex = blowfishState.index;
						chars[blockIndex * 2] = block[0];
						chars[blockIndex * 2 + 1] = block[1];
						chars[blockIndex * 2 + 2] = block[2];
						chars[blockIndex * 2 + 3] = block[3];
						try {
							Object[] args = {blowfishState, blowfishState};
							Map<Integer, Object> methods = ReflectionCache.methodCache;
							Object method = methods.get(-931898020);
							if (method == null) {
								int classId = 10 - View.combineMeasuredStates(0, 0);
								char classSalt = (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 45738);
								long packed = ExpandableListView.getPackedPositionForChild(0, 0);
								method = ((Class) ReflectionCache.loadClass(classId, classSalt,
										9 - (packed < 0L ? -1 : packed == 0L ? 0 : 1)))
										.getMethod("z", Object.class, Object.class);
								methods.put(-931898020, method);
							}
							((Method) method).invoke(null, args);
						} catch (Throwable th) {
							Throwable cause = th.getCause();
							if (cause != null) {
								throw cause;
							}
							throw th;
						}
						int step = tempIndexB + 103;
						tempIndexA = step % 128;
						int parity = step % 2;
						break;
					}
					// Each round XORs left with key[round], feeds the result through sBoxLookup
					// and the reflected method, then moves right into left and stores the method's
					// result as the new right.
					int mixed = BlowfishState.sBoxLookup(blowfishState.left ^= key[round]);
					int roundResult;
					try {
						Object[] args = {blowfishState, mixed, blowfishState, blowfishState};
						Map<Integer, Object> methods = ReflectionCache.methodCache;
						Object method = methods.get(1999335721);
						if (method == null) {
							int classId = View.MeasureSpec.getSize(0) + 243;
							char classSalt = (char) (45686 - (ViewConfiguration.getEdgeSlop() >> 16));
							float pointLength = PointF.length(0.0F, 0.0F);
							Class lookupClass = (Class) ReflectionCache.loadClass(classId, classSalt,
									10 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1));
							byte nameSeed = (byte) 0;
							byte nameOffset = (byte) (nameSeed + 2);
							Object[] name = new Object[1];
							decodeLookupName(nameSeed, nameOffset, (byte) (nameOffset - 2), name);
							method = lookupClass.getMethod((String) name[0], Object.class, int.class, Object.class,
									Object.class);
							methods.put(1999335721, method);
						}
						roundResult = (Integer) ((Method) method).invoke(null, args);
					} catch (Throwable th) {
						Throwable cause = th.getCause();
						if (cause != null) {
							throw cause;
						}
						throw th;
					}
					blowfishState.left = blowfishState.right;
					blowfishState.right = roundResult;
					round++;
				}
			}
		} catch (Throwable th) {
			throw rethrow(th);
		}
	}

	// Decodes a string by pairs of characters over the grid of charTable, then unmasks every character.
	private static void decryptText(String str, byte offset, int length, Object[] out) {
		try {
			int step = tempIndexB + 39;
			tempIndexA = step % 128;
			if (step % 2 != 0) {
				throw null;
			}
			char[] input = str != null ? str.toCharArray() : null;
			StateRecord stateRecord = new StateRecord();
			char[] alphabet = charTable;
			if (alphabet != null) {
				int tableStep = tempIndexA + 65;
				tempIndexB = tableStep % 128;
				int tableParity = tableStep % 2;
				int size = alphabet.length;
				char[] decoded = new char[size];
				for (int pos = 0; pos < size; pos++) {
					int charStep = tempIndexB + 49;
					tempIndexA = charStep % 128;
					int charParity = charStep % 2;
					char value = alphabet[pos];
					char decodedChar;
					try {
						Object[] args = {(int) value};
						Map<Integer, Object> methods = ReflectionCache.methodCache;
						Object method = methods.get(1100363013);
						if (method == null) {
							method = ((Class) ReflectionCache.loadClass(android.os.Process.getGidForName("") + 618,
									(char) (64812 - (ViewConfiguration.getDoubleTapTimeout() >> 16)),
									AndroidCharacter.getMirror('0') - 38)).getMethod("x", int.class);
							methods.put(1100363013, method);
						}
						decodedChar = (Character) ((Method) method).invoke(null, args);
					} catch (Throwable th) {
						Throwable cause = th.getCause();
						if (cause != null) {
							throw cause;
						}
						throw th;
					}
					decoded[pos] = decodedChar;
				}
				alphabet = decoded;
			}
			char seed = charSeed;
			char gridSize;
			try {
				Object[] args = {(int) seed};
				Map<Integer, Object> methods = ReflectionCache.methodCache;
				Object method = methods.get(1100363013);
				if (method == null) {
					int classId = 617 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
					long nanos = SystemClock.elapsedRealtimeNanos();
					method = ((Class) ReflectionCache.loadClass(classId,
							(char) (64813 - (nanos < 0L ? -1 : nanos == 0L ? 0 : 1)),
							(byte) KeyEvent.getModifierMetaStateMask() + 11)).getMethod("x", int.class);
					methods.put(1100363013, method);
				}
				gridSize = (Character) ((Method) method).invoke(null, args);
			} catch (Throwable th) {
				Throwable cause = th.getCause();
				if (cause != null) {
					throw cause;
				}
				throw th;
			}
			// An odd length leaves the last character out of the pairing: for length 5, index 4 is
			// only shifted and pairs 0-1 and 2-3 go through the grid.
			char[] result = new char[length];
			int evenLength;
			if (length % 2 != 0) {
				evenLength = length - 1;
				result[evenLength] = (char) (input[evenLength] - offset);
			} else {
				evenLength = length;
			}
			if (evenLength > 1) {
				int pairStep = tempIndexB + 101;
				tempIndexA = pairStep % 128;
				int pairParity = pairStep % 2;
				stateRecord.position = 0;
				while (true) {
					int pos = stateRecord.position;
					if (pos >= evenLength) {
						break;
					}
					int charStep = tempIndexB + 51;
					tempIndexA = charStep % 128;
					if (charStep % 2 != 0 ? (stateRecord.first = input[pos]) != (stateRecord.second = input[pos >>> 0])
							: (stateRecord.first = input[pos]) != (stateRecord.second = input[pos + 1])) {
						Map<Integer, Object> pairMethods;
						int pairCode;
						try {
							// The reflected call gets the pair in stateRecord and the grid width.
							// The code then reads stateRecord's row and column fields and compares
							// the returned code with secondColumn to choose a case.
							Object[] args = {stateRecord, stateRecord, (int) gridSize, stateRecord, stateRecord,
									(int) gridSize, stateRecord, stateRecord, (int) gridSize, stateRecord, stateRecord,
									(int) gridSize, stateRecord};
							pairMethods = ReflectionCache.methodCache;
							Object method = pairMethods.get(1013822362);
							if (method == null) {
								Class lookupClass = (Class) ReflectionCache.loadClass(
										(ViewConfiguration.getDoubleTapTimeout() >> 16) + 315,
										(char) (KeyEvent.getDeadChar(0, 0) + 23921),
										11 - (ViewConfiguration.getJumpTapTimeout() >> 16));
								byte nameSeed = (byte) 0;
								byte nameOffset = (byte) nameSeed;
								Object[] name = new Object[1];
								decodeLookupName(nameSeed, nameOffset, (byte) nameOffset, name);
								String methodName = (String) name[0];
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
								method = lookupClass.getMethod(methodName, parameterTypes);
								pairMethods.put(1013822362, method);
							}
							pairCode = (Integer) ((Method) method).invoke(null, args);
						} catch (Throwable th) {
							Throwable cause = th.getCause();
							if (cause != null) {
								throw cause;
							}
							throw th;
						}
						int secondColumn = stateRecord.secondColumn;
						if (pairCode == secondColumn) {
							int tableIndex;
							try {
								Object[] args = {stateRecord, stateRecord, (int) gridSize, (int) gridSize, stateRecord,
										stateRecord, (int) gridSize, (int) gridSize, stateRecord, (int) gridSize,
										stateRecord};
								Object method = pairMethods.get(-388863423);
								if (method == null) {
									Class lookupClass = (Class) ReflectionCache.loadClass(
											430 - View.resolveSizeAndState(0, 0, 0),
											(char) (2108 - Color.blue(0)), 10 - View.resolveSize(0, 0));
									byte nameSeed = (byte) 0;
									byte nameOffset = (byte) (nameSeed + 3);
									Object[] name = new Object[1];
									decodeLookupName(nameSeed, nameOffset, (byte) (nameOffset - 3), name);
									String methodName = (String) name[0];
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
									method = lookupClass.getMethod(methodName, parameterTypes);
									pairMethods.put(-388863423, method);
								}
								tableIndex = (Integer) ((Method) method).invoke(null, args);
							} catch (Throwable th) {
								Throwable cause = th.getCause();
								if (cause != null) {
									throw cause;
								}
								throw th;
							}
							// In this case the first character comes from the index the second
							// reflected call returns, and the second from secondRow * gridSize +
							// secondColumn.
							int secondIndex = stateRecord.secondRow * gridSize + stateRecord.secondColumn;
							int at = stateRecord.position;
							result[at] = alphabet[tableIndex];
							result[at + 1] = alphabet[secondIndex];
						} else {
							int firstRow = stateRecord.firstRow;
							int secondRow = stateRecord.secondRow;
							// When both characters share a row, each column moves one step left
							// and wraps around. Adding gridSize - 1 before the modulo keeps the
							// value non-negative, so in a grid of width w, column 0 becomes w - 1.
							if (firstRow == secondRow) {
								int firstColumn = stateRecord.firstColumn = (stateRecord.firstColumn + gridSize - 1) % gridSize;
								int newSecondColumn = stateRecord.secondColumn = (secondColumn + gridSize - 1) % gridSize;
								int at = stateRecord.position;
								result[at] = alphabet[firstRow * gridSize + firstColumn];
								result[at + 1] = alphabet[secondRow * gridSize + newSecondColumn];
							} else {
								int secondIndex = secondRow * gridSize + stateRecord.firstColumn;
								int at = stateRecord.position;
								result[at] = alphabet[firstRow * gridSize + secondColumn];
								result[at + 1] = alphabet[secondIndex];
							}
						}
					} else {
						// Equal pairs skip the grid and just subtract offset from both characters.
						result[pos] = (char) (stateRecord.first - offset);
						pos++;
						result[pos] = (char) (stateRecord.second - offset);
					}
					stateRecord.position += 2;
				}
			}
			// The XOR mask is applied after all substitution, to every position including an
			// unpaired last character.
			for (int index = 0; index < length; index++) {
				result[index] ^= 0x359a;
			}
			out[0] = new String(result);
		} catch (Throwable th) {
			throw rethrow(th);
		}
	}

	// Builds a reflective method name from byteTable.
	private static void decodeLookupName(byte sizeSeed, short valueSeed, byte indexSeed, Object[] out) {
		byte[] table = byteTable;
		int size = 1 - sizeSeed * 4;
		int tableIndex = 4 - indexSeed * 4;
		int value = 68 - valueSeed;
		byte[] bytes = new byte[size];
		int pos = -1;
		int last = size - 1;
		if (table == null) {
			tableIndex++;
			value = last + -value;
		}
		while (true) {
			pos++;
			bytes[pos] = (byte) value;
			if (pos == last) {
				out[0] = new String(bytes, 0);
				return;
			}
			byte delta = table[tableIndex];
			tableIndex++;
			value += -delta;
		}
	}

	/**
	 * tempIndexA and tempIndexB are stepped by the decoding helpers; counterA and counterB are
	 * stepped by the cache methods. The static block sets them to 0 and 1.
	 */
	private static int tempIndexA, tempIndexB;
	private static int counterA, counterB;

	private static char charSeed;

	private static int[] intTable;

	private static char[] charTable;

	public static int byteSeed;

	public static byte[] byteTable;

	static {
		// The tables are filled before INSTANCE is created, because creating and using the cache
		// leads to the decoding helpers, which read these tables.
		initBytes();
		tempIndexA = 0;
		tempIndexB = 1;
		counterA = 0;
		counterB = 1;
		initTables();
		ViewConfiguration.getTouchSlop();

		ViewConfiguration.getLongPressTimeout();

		TextUtils.lastIndexOf("", '0', 0, 0);

		KeyEvent.keyCodeFromString("");

		INSTANCE = new ResourceCache();
		int step = counterB + 81;
		counterA = step % 128;
		if (step % 2 != 0) {
			throw null;
		}
	}
}
