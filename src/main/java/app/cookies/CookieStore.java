/*
 * Holds ExpandableRowModel items keyed by level and turns them into a Document of name, tag,
 * flattened child configs, validity value and expiry seconds, or into the first child source that
 * is still valid. The Document keys are built at run time by the private static decoders, which
 * resolve helper methods through ReflectionCache and keep each Method in its shared methodCache
 * under an integer key. Four static counters are updated modulo 128 along almost every path, and
 * the parity of a sum chooses between branches, some of which throw. The static initializer must
 * fill the tables and flags before any decoder runs.
 */
package app.cookies;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import app.codec2.Provider;
import app.codec2.RuleGroup;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;
import java.util.ListIterator;
import java.util.Map;

import app.support2.FloatHelper;
import app.crypto7.IntPair;
import app.crypto7.OffsetHolder;
import app.account2.Request;
import app.crypto.error.ConfigList;
import app.crypto.error.Document;
import app.decode.ResourceDecoder;
import factories.ResourceFactory;
import app.command.AbstractHandler;
import app.command.CommandHandler;
import reflection.ReflectionCache;
import app.text2.ChannelBase;
import app.text2.ExpandableRowModel;

/**
 * The inherited getItems/setItems, getValidity, getName and getTag supply all instance state
 * except level.
 */
public final class CookieStore extends RuleGroup {
	/**
	 * Table read by decodeBytes; its length is also passed as decodeBytes' third argument when
	 * decodeString resolves its index-advancing method.
	 */
	public static  byte sharedBytes[];
	public static  int salt;

	/**
	 * The call order matters: initSharedBytes and initTables3 fill the tables the decoders read.
	 * With slotIndex seeded to 0, slotBase ends as (0 + 57) % 128 = 57.
	 */
	static
	{
		initSharedBytes();
		counterA = 0;
		counterB = 1;
		slotIndex = 0;
		slotBase = 1;
		initTables3();
		android.view.View.MeasureSpec.getSize(0);
		slotBase = (CookieStore.slotIndex + 57) % 128;
	}

	/**
	 * Tables and flags set only in initTables3; keyChars and nameChars feed decodeString and
	 * decodeChars, and ready and forwardOrder pick decodeString's path.
	 */
	private static  char keyChars[];
	private static  boolean forwardOrder;
	private static  boolean ready;
	private static  int seed2;
	private static  char nameChars[];

	/**
	 * Base level handed to children; buildResult advances a local copy per item, while
	 * createRuleSource passes it unchanged.
	 */
	private int level = 1;

	public CookieStore(String name, String tag, boolean childReq) {
		super(name, tag, childReq);

	}

	/**
	 * Creates the item list on first use, then replaces the first item whose getLevel equals the
	 * new one's, returning false, or appends and returns true, so this path never stores two items
	 * with the same level.
	 */
	private boolean addOrReplace(ExpandableRowModel item) {
		if (null == getItems())
			setItems(new ArrayList<>());

		// ListIterator.set swaps the element in place during iteration, which a plain add or
		// remove on the list would not allow.
		ListIterator<ExpandableRowModel> it = getItems().listIterator();
				slotIndex = (slotBase + 73) % 128;
		while (it.hasNext()) {
					slotBase = (slotIndex + 17) % 128;
			ExpandableRowModel current = it.next();
			if (current.getLevel() == item.getLevel()) {
							slotBase = (slotIndex + 5) % 128;
				FloatHelper.isReady();
				it.set(item);
				// Parity check: with slotBase 57 the sum is 160, which is even, so the method
				// returns false and slotIndex becomes 32.
				int next = slotBase + 103;
				slotIndex = next % 128;
				if (next % 2 == 0) {
					return false;
				}
				// odd counter: the division always throws ArithmeticException
				int quotient = 95 / 0;
				return false;
			}
		}

		// Reached when the list is empty or no level matched; insertion order is kept.
		getItems().add(item);
		return true;
	}

	static  void initSharedBytes() {
		sharedBytes = new byte[] {};
		salt = 43;
	}

	/**
	 * Returns a fresh ProtocolProvider only when slotBase + 65 is even; otherwise throw null
	 * raises NullPointerException. With slotBase 57 the sum is 122, so the entry is returned and
	 * slotIndex becomes 122.
	 */
	private static ProtocolProvider buildEntry() {
		ProtocolProvider entry = new ProtocolProvider();
		int next = slotBase + 65;
		slotIndex = next % 128;
		if (next % 2 != 0)
			throw null;
		return entry;
	}

	/**
	 * Builds the document for the config tree.
	 **/
	@Override
	public final Document buildResult(Request req) {
		// Only name and tag are always written; the remaining keys depend on items and validity.
		final Document cnf = new Document();

  		int[] bb = {
			}
;

  		String pp = "" ;
  		Object[] ___ = new Object[1];
  		// The key comes back through the one-element array and is interned. The pressed-state
  		// duration is shifted right 16 bits, so any duration below 65536 adds 0 and the seed is
  		// 127.
  		decodeString(null, ((android.view.ViewConfiguration.getPressedStateDuration() >> 16) + 127), null, pp,  ___);
  		pp = ((String)___[0]).intern();

  		cnf.put(pp, getName(req));
  		String pu = "" ;
  		Object[] ll = new Object[1];
  		decodeChars(bb, false,  pu, ll);
  		pu = ((String)ll[0]).intern();

		cnf.put(pu, getTag());

    	// Both items and validity must be present; otherwise the Document holds only name and tag.
    	if (null != getItems() &&
    			null != getValidity()) {
    		ConfigList co = new ConfigList();
    		// Running level: each item builds its children from lv, then lv grows by that item's
    		// getItemCount. With level 1 and a first item of count 3, the second item starts at 4.
    		int lv = level;

    		for (ExpandableRowModel r : getItems()) {
    			ConfigList sco = r.buildChildren(lv);
    			// A null child list adds nothing, but lv still advances below, so later items keep
    			// their level ranges.
    			if (null != sco)
    				for (int i = 0; i < sco.size(); i++) {
    					co.add(sco.get(i));
						slotBase = (slotIndex + 13) % 128;
    				}
    			lv += r.getItemCount();
    		}

    		String ci = "" ;
			Object[] iiio = new Object[1];
			decodeString(null, (127 - (android.view.ViewConfiguration.getDoubleTapTimeout() >> 16)), null, ci,  iiio);
			// The flattened child list from every item, in item order.
			cnf.put(((String)iiio[0]).intern(), co);
			ci = "" ;
			Object[] iio = new Object[1];
			decodeString(null, (127 - (android.text.TextUtils.getOffsetAfter("", 0))), null,  ci, iio);
			cnf.put(((String)iio[0]).intern(),
					getValidity().getValue()
			);

    		// Expiry is optional; when present it is stored as whole seconds, with integer
    		// division truncating, so 12,999 ms becomes 12.
    		Date d = getValidity().getExpiry();
    		if (null != d) {
    			slotIndex = (slotBase + 87) % 128;
    			ci = "" ;
				Object[] iopo = new Object[1];
				decodeChars(new int[]{
						}
						, false,  ci, iopo);
    			cnf.putLong(((String)iopo[0]).intern(), (
  						d.getTime() / 1000L ));
	    	}
	    }
		FloatHelper.isReady();

  		return cnf;
	}

	/**
	 * Adds the given child, replacing an item with the same level.
	 * Returns false if an item was replaced.
	 **/
	@Override
	public final boolean addEntry(Context ctx, AbstractHandler child) {
  		// The child is cast to ExpandableRowModel, so any other handler type throws
  		// ClassCastException. Returns addOrReplace's result: true when appended, false when an
  		// item of the same level was replaced.
  		slotIndex = (slotBase + 125) % 128;
  		boolean added = addOrReplace((ExpandableRowModel)child);
  		int next = slotIndex + 63;
  		slotBase = next % 128;
  		// The return depends on the parity of slotIndex + 63, the value just set by addOrReplace
  		// and this method.
  		if (next % 2 != 0) {
  			return added;
  		}
  		// even counter: the division always throws ArithmeticException
  		int quotient = 96 / 0;
  		return added;
	}

	@Override
	public final Provider createHandler() {
		// Any NullPointerException from buildEntry's parity check propagates to the caller.
		slotBase = (slotIndex + 45) % 128;
		ProtocolProvider entry = buildEntry();
		slotBase = (slotIndex + 1) % 128;
  		return entry;
	}

	@Override
	public final void reset() {
		// Only a counter changes; items, level and validity are left as they are.
		slotBase = (slotIndex + 95) % 128;
	}

	private static int counterB;
				private static int counterA;

	@Override
	public final ResourceDecoder createAdapter() {
		// Each call returns a new ResourceFactory.
		ResourceFactory adapter = new ResourceFactory();
				slotBase = (slotIndex + 103) % 128;
  		return adapter;
	}

	/**
	 * Returns the first child source created by the stored items.
	 * Returns null if there are no items, no validity, the validity
	 * has expired or no item creates a source.
	 **/
	@Override
	public final CommandHandler createRuleSource() {
		// The parity of slotIndex + 43 is tested first; an even sum throws NullPointerException
		// before any item is read.
		int next = slotIndex + 43;
		slotBase = next % 128;
		if (next % 2 == 0) {
			getItems();
			throw null;
		}
		// get(0) is read before the loop, so a non-null list must hold at least one element.
		if (getItems() != null && getItems().get(0) != null) {
  			if (null == getValidity()) {
  				slotIndex = (slotBase + 23) % 128;
  				FloatHelper.isReady();
				return null;
			}
			// A null expiry means the entry never expires; an expiry equal to the current instant
			// is not before it, so it still counts as valid.
			Date d = getValidity().getExpiry();
  			if (null != d &&
  					d.before(new Date()))
  				{
				slotIndex = (slotBase + 33) % 128;
				FloatHelper.isReady();
				return null;
			}

    		// Items are tried in list order with the same base level; the first non-null child
    		// wins and later items are not asked.
    		for (ExpandableRowModel r : getItems()) {
				slotIndex = (slotBase + 85) % 128;
  	    		ChannelBase sou = r.createChild(level);
  	    		if (null != sou) {
					return sou;
  	    		} else {
					slotBase = (slotIndex + 109) % 128;
				}
    		}
			FloatHelper.isReady();
  			return null;
		}
		FloatHelper.isReady();
  		return null;
	}

	public final int getLevel() {
		// slotIndex is read once, so both sums below use the value at entry. With slotIndex 0 the
		// sum 29 is odd and level is returned.
		int index = slotIndex;
		slotBase = (index + 83) % 128;
		int i = level;
		int next = index + 29;
		slotBase = next % 128;
		if (next % 2 == 0)
			throw null;
  		return i;
	}

	public final void setLevel(int level) {
		int base = slotBase;
		slotIndex = (base + 51) % 128;
		// The new level is stored before the parity check, so it stays set even when the method
		// then throws.
		this.level = level;
		int next = base + 95;
  		slotIndex = next % 128;
  		if (next % 2 != 0)
			throw null;
	}

	/**
	 * Decodes a char slice into auRD[0]: s gives offset, length, a flag also used as subtrahend, a
	 * rotation width and, at s[4], a multiplier; k is an optional key whose bytes drive chaining;
	 * h asks for reversal.
	 */
	private static void decodeChars( final int[] s,  final boolean h,  String k, Object[] auRD) {
		try {
        final byte[] bytes;
        if (null == k) {
            bytes = null;
        } else {
            bytes = k.getBytes(
            		"ISO-8859-1");
					counterB = (counterA + 101)%128;

        }
        final OffsetHolder h1 = new OffsetHolder();

    final int offset = s[0],
    length = s[1],
    useXor = s[2],
    wordLen = s[3];

    /**
     * Decode the character table
     **/
    char[] table = nameChars;
    // Each entry of nameChars is mapped through a reflected int-to-char method into a new array,
    // leaving the static table unchanged.
    if (table != null) {
    	counterB = (counterA + 113)%128;
    	char[] decoded = new char[table.length];
    	for (int i = 0; i < decoded.length; ++i) {
    		char c = table[i];
    		char charValue;
    		try {
    			Object[] params = new Object[]{(int) c};
    			// ReflectionCache.methodCache is shared by every decoder; each integer key is
    			// resolved once and the Method is reused afterward.
    			Map<Integer, Object> cache = ReflectionCache.methodCache;
    			int methodSalt = 1794141556;
    			Object cachedBis = cache.get(methodSalt);
    			if (cachedBis == null) {
    				cachedBis = ((Class) ReflectionCache.loadClass(TextUtils.indexOf("", '0') + 21,
    						(char) (TextUtils.lastIndexOf("", '0') + 1), 11 - View.MeasureSpec.getMode(0)))
    						.getMethod("", int.class);
    				cache.put(methodSalt, cachedBis);
    			}
    			charValue = (Character) ((Method) cachedBis).invoke(null, params);
    		} catch (Throwable t) {
    			Throwable r = t.getCause();
    			if (null != r)
    				throw r;
    			throw t;
    		}
    		decoded[i] = charValue;
    		counterA = (counterB + 105)%128;
    	}
    	table = decoded;
    }

    char[] chars2 = new char[length];
    // offset + length must fit inside the table, or arraycopy throws IndexOutOfBoundsException,
    // which the outer handler rethrows.
    System.arraycopy(table, offset, chars2, 0, length);

    if (null != bytes) {
    	char[] chars3 = new char[length];
    	h1.offset = 0;
    	// The first character is combined with '\0' because nothing precedes it.
    	char previous = '\0';

	   while (h1.offset < length) {
		   int index = h1.offset;

            /**
             * Pick char
             **/
			if (bytes[index] != 1) {
				try {
					Object[] params = new Object[2];
					params[1] = (int) previous;
					params[0] = (int) chars2[index];
					Map<Integer, Object> cache = ReflectionCache.methodCache;
					int methodSalt = 1302600335;
					Object cachedBis = cache.get(methodSalt);
					if (cachedBis == null) {
						int first = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 486;
						char second = (char) (25308 - TextUtils.lastIndexOf("", '0', 0));
						long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
						Class owner = (Class) ReflectionCache.loadClass(first, second,
								(elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 11);
						byte b1 = (byte) 0;
						byte b2 = b1;
						Object[] name = new Object[1];
						decodeBytes(b1, b2, (byte) (b2 + 5), name);
						Class[] types = new Class[2];
						types[1] = types[0] = int.class;
						cachedBis = owner.getMethod((String) name[0], types);
						cache.put(methodSalt, cachedBis);
					}
					chars3[index] = (Character) ((Method) cachedBis).invoke(null, params);
				} catch (Throwable t) {
					Throwable r = t.getCause();
					if (null != r)
						throw r;
					throw t;
				}
			} else {
				try {
					Object[] params = new Object[2];
					params[1] = (int) previous;
					params[0] = (int) chars2[index];
					Map<Integer, Object> cache = ReflectionCache.methodCache;
					int methodSalt = 485243730;
					Object cachedBis = cache.get(methodSalt);
					if (cachedBis == null) {
						int first = 473 - (byte) KeyEvent.getModifierMetaStateMask();
						float minVolume = AudioTrack.getMinVolume();
						Class owner = (Class) ReflectionCache.loadClass(first,
								(char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
								-16777204 - Color.rgb(0, 0, 0));
						byte b1 = (byte) 0;
						byte b2 = b1;
						Object[] name = new Object[1];
						decodeBytes(b1, b2, (byte) (b2 | 6), name);
						Class[] types = new Class[2];
						types[1] = types[0] = int.class;
						cachedBis = owner.getMethod((String) name[0], types);
						cache.put(methodSalt, cachedBis);
					}
					chars3[index] = (Character) ((Method) cachedBis).invoke(null, params);
				} catch (Throwable t) {
					Throwable r = t.getCause();
					if (null != r)
						throw r;
					throw t;
				}
			}
            /**
             * Store previous char
             **/
            previous = chars3[h1.offset];
        	// The loop relies on this reflected call to advance h1.offset; it does not advance it
        	// itself.
        	try {
        		// advances h1.offset
        		Object[] params = new Object[2];
        		params[1] = h1;
        		params[0] = h1;
        		Map<Integer, Object> cache = ReflectionCache.methodCache;
        		int methodSalt = -991152562;
        		Object cachedBis = cache.get(methodSalt);
        		if (cachedBis == null) {
        			float pointLength = PointF.length(0.0F, 0.0F);
        			Class owner = (Class) ReflectionCache.loadClass(
        					(pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 295,
        					(char) (ViewConfiguration.getPressedStateDuration() >> 16),
        					(KeyEvent.getMaxKeyCode() >> 16) + 10);
        			byte b1 = (byte) 0;
        			byte b2 = b1;
        			Object[] name = new Object[1];
        			decodeBytes(b1, b2, (byte) (b2 + 2), name);
        			cachedBis = owner.getMethod((String) name[0], Object.class, Object.class);
        			cache.put(methodSalt, cachedBis);
        		}
        		((Method) cachedBis).invoke(null, params);
        	} catch (Throwable t) {
         			Throwable r = t.getCause();
  				if (null != r)
  					throw r;
  				throw t;
  			}

		}


        /**
         * Store new buffer
         **/
       chars2 = chars3;
    }

    /**
     * Un-word using shuffle parts
     **/
    if (wordLen > 0) {
					// The parity of counterA + 49 picks the layout. The odd branch rotates left by
					// wordLen, so with length 5 and wordLen 2, "abcde" becomes "cdeab".
					int next = counterA + 49;
					counterB = next % 128;


        char[] chars3 = new char[length];

       /**
        * Copy original string
        **/
       System
			   .arraycopy(chars2, 0, chars3, 0, length);

       /**
        * Shuffle chars
        **/
       if (0 != next%2) {
       	  int j = length - wordLen;
          System
				  .arraycopy(chars3, 0, chars2, j, wordLen);

          System
				  .arraycopy(chars3, wordLen, chars2, 0, j);


	} else {
          // This branch uses length/wordLen as the target index and length >> wordLen as a count,
          // a shift rather than a division.
          System
				  .arraycopy(chars3, 1, chars2, length/wordLen, wordLen);


          System
				  .arraycopy(chars3, wordLen, chars2, 0, length >> wordLen);

	}
    }

    /**
     * Reverse by parameter
     **/
    if (h) {
					// When counterB + 125 is odd, j starts at 1, so index 0 of the reversed array
					// keeps its default '\0'.
					int next = counterB + 125;
					counterA = next % 128;
				char chars3[] = new char[length];
			  int j = next % 2 != 0 ? 1 : 0;
				while (true) {
					h1.offset = j;
                        	if (h1.offset >= length)
                        		break;
                            		chars3[h1.offset] = chars2[length - h1.offset - 1];
	                        		j++;
                        }
          chars2 = chars3;
    }

    // Each character is lowered by s[2], the same value as useXor. On an even counter step the
    // character is multiplied by s[4] instead, and j is reset to 0.
    if (useXor > 0) {
					int next = counterA + 9;
					counterB = next % 128;
			int j = next % 2 == 0 ? 1 : 0;
			while (true) {
				h1.offset = j;
				if (h1.offset >= length)
					break;
				int step = counterA + 87;
				counterB = step % 128;
  	  		  	if (step % 2 == 0) {
  	        		chars2[j] *= s[4];
  	        		j %= 1;
  	        		continue;
	        	}
				chars2[j] -= s[2];
				j++;
			}
  	  }
  	  auRD[0] = new String(chars2);
		} catch (Throwable t) {
			// Checked exceptions, such as an unsupported charset, are rethrown unchanged.
			throw sneakyThrow(t);
		}
	}

	/**
	 * Builds a string of 1 - 4a bytes into DecodeResults[0]. Every call shown passes a = 0, giving
	 * a single byte computed from masl without reading the table. Longer results subtract
	 * successive table entries starting after index 3 - 2k.
	 */
	private static void decodeBytes( final byte k,  final short a,  final int masl, Object[] DecodeResults) {
		byte[] plain;
		int kk =  3 - k * 2;
		int alength =  1 - a * 4;
		int msal = 116 - masl;
		byte[] table = sharedBytes;
		plain = new byte[alength];
		int i = -  1;

		/**
		 * Decode bytes
		 */
		int l = alength - 1;

					// Without a table the running value restarts from kk minus the last index.
					if (null == table)
			msal = kk - l;

		while (true) {
			i++;
			kk++;
					plain[i] = (byte) (msal);
							if (i == l)
			{
				break;
			}
					msal = msal +
					-
					table[kk];
					}
		// This String constructor puts each byte in the low 8 bits of a char, with a high byte of
		// 0.
		String key = new String(plain,  0);

		DecodeResults[0] = key;
	}

	static void initTables3() {
		keyChars = new char[] {};

   		nameChars = new char[] {};



   		// ready is set true here and never reassigned in this class, so decodeString returns from
   		// its byte-indexed path.
   		forwardOrder = true;


        ready = true;

           seed2 = -642712311;

	}
	/**
	 * Decodes a into s2[0]. Its ISO-8859-1 bytes index the decoded keyChars table, offset by seed3
	 * and lowered by a value derived from seed2. k2 and s feed the other two paths.
	 */
	private static  void decodeString( String k2, final int seed3,
			 final int[] s,  String a,Object[] s2

	) {
		try {
			byte[] bytes = null;
			if (null != a) {
				int next = counterA + 97;
				counterB = next % 128;
				if (next % 2 == 0) {
					a.getBytes("ISO-8859-1");
					throw null;
				}
				bytes = a.getBytes("ISO-8859-1");
			}
			char[] chars = null;
			if (null != k2) {
				int next = counterA + 81;
				counterB = next % 128;
				if (next % 2 == 0) {
					chars = k2.toCharArray();
					// always throws ArithmeticException
					int quotient = 49 / 0;
				} else {
					chars = k2.toCharArray();
				}
			}
			// h1.lo holds the length and h1.hi the output index; reflected calls advance hi.
			final IntPair h1 = new IntPair();

  			/**
  			 * Decode the key table
  			 **/
  			char[] table = keyChars;
  			if (table != null) {
  			   int length = table.length;
  			   final char[] buff = new char[length];
  			   for (int i = 0; i < length; ++i) {
				  int tt;
  			      tt = table [i];
				  char charValue;

					try
					{
						Object[] params = new Object[]{tt};
						Map<Integer, Object> cache = ReflectionCache.methodCache;
						int methodSalt = -551718519;
						Object cachedBis;
						cachedBis = cache.get(methodSalt);
						if (cachedBis == null)
						{
							long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
							float minVolume = AudioTrack.getMinVolume();
							Class owner = (Class) ReflectionCache.loadClass(147
									- (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
									(char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
									18 - View.combineMeasuredStates(0, 0));
							byte b = (byte) 0;
							byte b1 = b;
							Object[] name = new Object[1];
							decodeBytes(b, b1, (byte) b1, name);
							cachedBis = owner.getMethod((String) name[0], int.class);
							cache.put(methodSalt, cachedBis);
						}
						charValue = (Character) ((Method) cachedBis).invoke(null, params);
					}
					catch (Throwable t)
					{
						Throwable r;
						r = t.getCause();
						if (r != null)
							throw r;
						throw t;
					}
					buff[i] = charValue;

  			   }
  			   table = buff;
  			}

  			int xor;
			try
			{
				// Resolves, once per cache key, a reflected int-to-int method and applies it to
				// seed2; the result is subtracted from every output character.
				Object[] params = new Object[]{seed2};
				Map<Integer, Object> cache = ReflectionCache.methodCache;
				int methodSalt = 1934087345;
				Object cachedBis;
				cachedBis = cache.get(methodSalt);
				if (cachedBis == null)
				{
					int first = 509 - KeyEvent.getDeadChar(0, 0);
					char second = (char) (View.getDefaultSize(0, 0) + 40970);
					long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
					Class owner = (Class) ReflectionCache.loadClass(first, second,
							13 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
					byte b = (byte) 0;
					byte b1 = b;
					Object[] name = new Object[1];
					decodeBytes(b, b1, (byte) (b1 + 3), name);
					cachedBis = owner.getMethod((String) name[0], int.class);
					cache.put(methodSalt, cachedBis);
				}
				xor = (Integer) ((Method) cachedBis).invoke(null, params);
			} catch (Throwable m)
			{
				Throwable r;
				r = m.getCause();
				if (r != null)
					throw r;
				throw m;
			}

		// byte-indexed path
		if (ready) {
			int next = counterB + 67;
			counterA = next % 128;
			// A null a leaves bytes null, which throws here.
			char[] result = new char[h1.lo = bytes.length];
			h1.hi = 0;
					while (true) {
						int hi = h1.hi;
						int lo = h1.lo;
						if (hi >= lo)
							break;
						lo--;
  						// lo counts down from length - 1, so source bytes are read back to front.
  						// For three bytes, output 0 reads bytes[2] and output 1 reads bytes[1].
  						result[hi] = (char)(table[bytes[lo - hi] + seed3] - xor);
							  try
							  {
								  // advances h1.hi
								  Object[] params = new Object[2];
								  params[1] = h1;
								  params[0] = h1;
								  // Both loops use this cache key for the same index-advancing
								  // method, so whichever path runs first resolves it for both.
								  Map<Integer, Object> cache = ReflectionCache.methodCache;
								  int methodSalt = 1069134329;
								  Object cachedBis;
								  cachedBis = cache.get(methodSalt);
								  if (cachedBis == null)
								  {
									  Class owner = (Class) ReflectionCache.loadClass(52 - android.os.Process.getGidForName(""),
											  (char) (36677 - (android.os.Process.myPid() >> 22)),
											  11 - (ViewConfiguration.getFadingEdgeLength() >> 16));
									  byte b1 = (byte) 0;
									  byte b2 = (byte) sharedBytes.length;
									  Object[] name = new Object[1];
									  decodeBytes(b1, (byte) b1, b2, name);
									  cachedBis = owner.getMethod((String) name[0], Object.class, Object.class);
									  cache.put(methodSalt, cachedBis);
								  }
								  ((Method) cachedBis).invoke(null, params);
							  }
							  catch (Throwable t)
							  {
								  Throwable r;
								  r = t.getCause();
								  if (r != null)
									  throw r;
								  throw t;
							  }

					  }
					s2[0] = new String(result);
			return;

		}

		// char-indexed path
		if (forwardOrder) {
			char[] result = new char[h1.lo = chars.length];
			h1.hi = 0;
					 while (true) {
						int hi = h1.hi;
						int lo = h1.lo;
						if (hi >= lo)
							break;
						counterB = (counterA + 73)%128;
						lo--;
		  				  // Unlike the byte path, seed3 is subtracted from the source value before
		  				  // indexing.
		  				  result[hi] = (char)(table[chars[lo - hi] - seed3] - xor);
						  try
						  {
							  // advances h1.hi
							  Object[] params = new Object[2];
							  params[1] = h1;
							  params[0] = h1;
							  Map<Integer, Object> cache = ReflectionCache.methodCache;
							  int methodSalt = 1069134329;
							  Object cachedBis;
							  cachedBis = cache.get(methodSalt);
							  if (cachedBis == null)
							  {
								  Class owner = (Class) ReflectionCache.loadClass(View.MeasureSpec.getSize(0) + 53,
										  (char) (ExpandableListView.getPackedPositionType(0L) + 36677),
										  TextUtils.getCapsMode("", 0, 0) + 11);
								  byte b1 = (byte) 0;
								  byte b2 = (byte) sharedBytes.length;
								  Object[] name = new Object[1];
								  decodeBytes(b1, (byte) b1, b2, name);
								  cachedBis = owner.getMethod((String) name[0], Object.class, Object.class);
								  cache.put(methodSalt, cachedBis);
							  }
							  ((Method) cachedBis).invoke(null, params);
						  }
						  catch (Throwable t)
						  {
							  Throwable r;
							  r = t.getCause();
							  if (r != null)
								  throw r;
							  throw t;
						  }

		  			  }
					s2[0] = new String(result);
			return;

		}

		// int-indexed path
		int index = 0;
		char result[] = new char[h1.lo = s.length];
					// The parity of counterB + 89 picks one of two index formulas for each output
					// position.
					while (true) {
						h1.hi = index;
						index = h1.hi;
						int lo = h1.lo;
						if (index >= lo)
							break;
						int next = counterB + 89;
						counterA = next % 128;
						if (next % 2 != 0) {
                        	result[index] = (char)(table[s[lo / 1 % index] >> seed3] - xor);
		                    index <<= 0;
		                    continue;
						}
						lo--;
						result[index] = (char)(table[s[lo - index] - seed3] - xor);
						index++;
  			  		}
				s2[0] = new String(result);
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	/**
	 * The unchecked cast to T is erased, so any Throwable leaves without being declared. The
	 * return type lets callers write throw sneakyThrow(t) so the compiler treats the call as
	 * ending the method.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	/**
	 * Static counters shared by every instance and every decoder; each write reduces modulo 128,
	 * so they stay within 0 to 127.
	 */
	private static int slotBase;
				private static int slotIndex;

}
