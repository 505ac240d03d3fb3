package app.auth4;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Map;

import app.crypto7.SizedChar;
import app.reflect.ReflectionCache;

public abstract class SecretBuffer {
	public static int seedValue = 0;
	public static byte[] emptyBytes;
	private int count;
	// Rolling parity counters shared by all members
	private static int rotation;
	private static int phase;
	private static int phaseNext;
	private static int cursor;
	private static int keyInt;
	private static long keyLong;
	private static char keyChar;

	private byte[] keyData;
	private byte[] maskedData;
	private final int capacity ;
	public boolean valid;

	static {
		initEmpty();
		phase = 0;
		phaseNext = 1;
		cursor = 0;
		rotation = 1;
		initKeys();
		AudioTrack.getMinVolume();
		KeyEvent.getModifierMetaStateMask();
		int step = rotation + 29;
		cursor = step % 128;
		if (step % 2 != 0) {
			throw null;
		}
	}

	private static final char[] digits={'0','1','2','3','4','5','6','7','8','9'};
	public SecretBuffer(byte[] secret /*input to be stored securely*/) {
		if(secret==null){
			maskedData=new byte[0];
			keyData=new byte[0];
			capacity=count=0;
			valid=false;
		}else {
			maskedData=new byte[secret.length];
			keyData=new byte[secret.length];
			capacity=secret.length;
			valid = storeAndVerify(secret);
		}
	}
private static boolean isDigitChar(char c) {
	cursor=(rotation+53)%128;
	for (char ch : digits){
		rotation=(cursor+109)%128;
		if(ch==c){
			rotation=(cursor+83)%128;
			return true;
		}
	}
	return false;
}


	private static void initEmpty() {
		emptyBytes = new byte[] {};
		seedValue = 43;
	}

	public final int getCount() {
		int current = rotation;
		int step = current + 119;
		cursor = step % 128;
		if (step % 2 != 0) {
			throw null;
		}
		int object = count;
		cursor=(current+5)%128;
		return object;
	}

	@Override
	protected final Object clone() throws CloneNotSupportedException {
		throw new CloneNotSupportedException();
	}

	@Override
	public final boolean equals(Object other) {
		int step = rotation + 123;
		cursor = step % 128;
		if (step % 2 != 0) {
			throw null;
		}
		return super.equals(other);
	}

	public final ByteArrayPair detach() {
		byte[] narrowCount = maskedData;
		byte[] newBody = keyData;
		maskedData=Arrays.copyOf(narrowCount, count);
		keyData=Arrays.copyOf(keyData, count);
		Arrays.fill(narrowCount, (byte)( '\u0000'));
		Arrays.fill(newBody, (byte)( '\u0000'));
		ByteArrayPair  bytePair= new ByteArrayPair(maskedData,keyData);
		cursor=(rotation+67)%128;
		return  bytePair;
	}

	static void initKeys() {
		keyChar='\u5c44' ;
		keyInt=-542483388;
		keyLong = 172072053013854642L;
	}

	@Override
	protected final  void finalize() {
		try {
			cursor=(rotation+109)%128;
			super.finalize();
			int step = rotation + 123;
			cursor = step % 128;
			if (step % 2 != 0) {
				throw null;
			}
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	@Override
	public final int hashCode() {
		int step = rotation + 27;
		cursor = step % 128;
		if (step % 2 != 0) {
			throw null;
		}
		int hashCode = super.hashCode();
		cursor = (rotation + 9) % 128;
		return hashCode;
	}

	@Override
	public final String toString() {
		int step = cursor + 107;
		rotation = step % 128;
		if (step % 2 == 0) {
			throw null;
		}
		return super.toString();
	}

	private boolean storeAndVerify(byte[] secret) {
		try {
			int current = rotation;
			int step = current + 57;
			int next = step % 128;
			cursor = next;
			if (step % 2 != 0) {
				int trap = 85 / 0;
				if (secret == null) return false;
			} else if (secret == null) {
				return false;
			}
			if (secret.length > capacity){
				current += 105;
				cursor = current % 128;
				return current%2!=0; }
			next += 23;
			rotation = next % 128;
			for(int i=0 ; i<secret.length ; i++) {
				Object keySource;
				try {
					final char obf=(char) (3531 - (ViewConfiguration.getLongPressTimeout()>>16));
					final int obf1=KeyEvent.normalizeMetaState(0);
					Object[] className = new Object[1];
					decryptString(obf, obf1, "", "", "", className);
					keySource = Class.forName(((String) className[0]).intern()).getDeclaredConstructor().newInstance();
				} catch (Throwable throwable) {
					if (throwable.getCause() != null) {
						throw throwable.getCause();
					}
					throw throwable;
				}
				int fieldValue;
				try {
					final char obf4=(char) (TextUtils.indexOf("", '0', 0) + 3532);
					final int obf5=ViewConfiguration.getTouchSlop() >> 8;
					Object[] className = new Object[1];
					decryptString(obf4, obf5, "", "", "", className);
					Class<?> owner = Class.forName(((String) className[0]).intern());
					final char methodTag = (char) Color.argb(0, 0, 0, 0);
					final int methodVersion = -537363140 + KeyEvent.normalizeMetaState(0);
					Object[] methodName = new Object[1];
					decryptString(methodTag, methodVersion, "", "", "", methodName);
					fieldValue = (int) owner.getMethod(((String) methodName[0]).intern(), new Class<?>[]{}).invoke(keySource);
				} catch (Throwable e1) {
					if(e1.getCause()!=null)
				 throw 	e1.getCause();
					throw e1;
				}
				byte tranmskey=(byte) fieldValue;
				byte maskedByte=(byte) (secret[i] ^ tranmskey);
				maskedData[i]=maskedByte;
				keyData[i]=tranmskey;
			}
			for(int j=secret.length;j<count;j++){
				maskedData[j]=0;
				keyData[j]=0;
			}
			count=secret.length;
			boolean checkDigits=checkDigits(secret);
			int last = cursor + 101;
			rotation = last % 128;
			if (last % 2 == 0) {
				throw null;
			}
			return checkDigits;
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	private static boolean checkDigits(byte[] secret) {
		int secretLength = secret.length;
		cursor=(rotation+13)%128;
		for(int k=0;k<secretLength;k++){
			if(!isDigitChar((char)secret[k])) {
				rotation=(cursor+111)%128;
				return false;
			}
		}
		return true;
	}
	private static void decodeLiteral(int padding, int length1, byte key, Object[] out) {
		int base = key*2+99;
		byte[] stream = emptyBytes;
		int i = padding * 4 + 4;
		int length = 1 - length1*4;

		byte[] out2 = new byte[length];
		int last = length - 1;
		int j;
		if (stream == null) {
			i = i + 1;
			j = 0;
			base = -last + base;
		} else {
			j = 0;
		}
		while (true) {
			out2[j] = (byte)base;
			if (j == last) {
				out[0] = new String(out2, 0);
				return;
			}
			j = j + 1;
			byte nextByte = stream[i];
			i = i + 1;
			base = -nextByte + base;
		}
	}
// Decodes an obfuscated string into ret[0]
private static void decryptString(final char tag, final int version,final String enc,final String dec,final String key , final Object[] ret) {
	try {
		Object keySource;
		if (key == null) {
			keySource = key;
		} else {
			int step = phase + 57;
			phaseNext = step % 128;
			if (step % 2 == 0) {
				keySource = key.toCharArray();
				int trap = 15 / 0;
			} else {
				keySource = key.toCharArray();
			}
		}
		final char[] keyCharArray = (char[]) keySource;
		Object decSource;
		if (dec != null) {
			int step = phaseNext + 119;
			phase = step % 128;
			decSource = dec.toCharArray();
		} else {
			decSource = dec;
		}
		final char[] decCharArray = (char[]) decSource;
		final char[] encCharArray = (char[]) (enc != null ? enc.toCharArray() : enc);
		final SizedChar state = new SizedChar();
		final char[] keyCopy = new char[keyCharArray.length];
		final char[] decCopy = new char[decCharArray.length];
		System.arraycopy(keyCharArray, 0, keyCopy, 0, keyCharArray.length);
		System.arraycopy(decCharArray, 0, decCopy, 0, decCharArray.length);
		keyCopy[0] ^= tag;
		decCopy[2] += (char) version;
		final char[] charArray = new char[encCharArray.length];
		state.size = 0;
		while (state.size < encCharArray.length) {
			Map<Integer, Object> methodCache;
			int firstIndex;
			try {
				Object[] args = {state};
				methodCache = ReflectionCache.methodCache;
				Object method = methodCache.get(-1679625808);
				if (method == null) {
					int lookupId = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 596;
					float maxVolume = AudioTrack.getMaxVolume();
					method = ((Class<?>) ReflectionCache.lookup(lookupId, (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1),
							10 - View.getDefaultSize(0, 0))).getMethod("", Object.class);
					methodCache.put(-1679625808, method);
				}
				firstIndex = (Integer) ((Method) method).invoke(null, args);
			} catch (Throwable t) {
				if (t.getCause() != null) {
					throw t.getCause();
				}
				throw t;
			}

			int secondIndex;
			try {
				Object[] args = {state};
				Object method = methodCache.get(-977634737);
				if (method == null) {
					float minVolume = AudioTrack.getMinVolume();
					int lookupId = 295 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
					char lookupTag = (char) (ViewConfiguration.getEdgeSlop() >> 16);
					long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
					Class<?> owner = (Class<?>) ReflectionCache.lookup(lookupId, lookupTag,
							11 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
					byte zero = (byte) 0;
					Object[] name = new Object[1];
					decodeLiteral(zero, zero, zero, name);
					method = owner.getMethod((String) name[0], Object.class);
					methodCache.put(-977634737, method);
				}
				secondIndex = (Integer) ((Method) method).invoke(null, args);
			} catch (Throwable t2) {
				if (t2.getCause() != null) {
					throw t2.getCause();
				}
				throw t2;
			}

			final int intValue = keyCopy[state.size % 4] * 32718;
			final char decChar = decCopy[firstIndex];
			try {
				Object[] args = new Object[3];
				args[2] = (int) decChar;
				args[1] = intValue;
				args[0] = state;
				Object method = methodCache.get(-1462986592);
				if (method == null) {
					Class<?> owner = (Class<?>) ReflectionCache.lookup(369 - View.resolveSizeAndState(0, 0, 0),
							(char) (49011 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)),
							11 - TextUtils.indexOf("", "", 0, 0));
					byte zero = (byte) 0;
					Object[] name = new Object[1];
					decodeLiteral(zero, zero, (byte) (zero + 1), name);
					method = owner.getMethod((String) name[0], Object.class, int.class, int.class);
					methodCache.put(-1462986592, method);
				}
				((Method) method).invoke(null, args);
			} catch (Throwable t5) {
				if (t5.getCause() != null) {
					throw t5.getCause();
				}
				throw t5;
			}

			final int intValue2 = keyCopy[secondIndex] * 32718;
			final char decChar2 = decCopy[firstIndex];
			final char charValue;
			try {
				Object[] args = new Object[2];
				args[1] = (int) decChar2;
				args[0] = intValue2;
				Object method = methodCache.get(-2030753849);
				if (method == null) {
					int lookupId = 79 - AndroidCharacter.getMirror('0');
					long threadTime = SystemClock.currentThreadTimeMillis();
					Class<?> owner = (Class<?>) ReflectionCache.lookup(lookupId,
							(char) ((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) - 1),
							11 - TextUtils.getTrimmedLength(""));
					method = owner.getMethod("", int.class, int.class);
					methodCache.put(-2030753849, method);
				}
				charValue = (Character) ((Method) method).invoke(null, args);
			} catch (Throwable t7) {
				if (t7.getCause() != null) {
					throw t7.getCause();
				}
				throw t7;
			}

			decCopy[secondIndex] = charValue;
			final char c2 = keyCopy[secondIndex] = state.tag;
			final int size2 = state.size;
			charArray[size2] = (char) (int) (c2 ^ encCharArray[size2] ^ (keyLong ^ 0x9CFE9443DFAA5C44L) ^ (int) (keyInt ^ 0x9CFE9443DFAA5C44L)
					^ (char) (int) (keyChar ^ 0x9CFE9443DFAA5C44L));
			state.size = size2 + 1;
		}
		ret[0] = new String(charArray);
	} catch (Throwable throwable) {
		throw sneakyThrow(throwable);
	}
}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
