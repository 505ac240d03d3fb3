/*
 * Static helpers for an Android app. They cover creating a class by name with a type check,
 * network and key-presence checks, PendingIntent creation, null defaults, string trimming and
 * hashing, and list, enum and map conversions; a nested Validation class adds expiry, range and
 * membership tests. Messages and a system service name are not written out as text; decryptString
 * builds them at run time from char data and an offset, using decryptKey and helper methods found
 * by reflection and cached in ReflectionCache.methods. The static initializer runs initTables and
 * initKey first, because decodeMethodName reads table and decryptString reads decryptKey. Most
 * methods also step the shared static counters branchState and branchSeed modulo 128 and use their
 * parity to choose a code path; these are plain unsynchronized statics shared by all threads.
 */
package app.support2;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.crypto7.BlowfishState;
import app.crypto7.CharPermuter;
import app.crypto.error.ConfigList;
import app.crypto.error.Document;
import hashing.Digester;
import welvivik.session.Labeled;
import reflection.ReflectionCache;

public final class GeneralUtils {
    /**
     * Key material assigned only by initKey; decryptString XORs it with a fixed constant before
     * permuting and also passes the raw value to a reflected per-character method.
     */
    private static long decryptKey;
    /**
     * Byte deltas that decodeMethodName adds up when it builds reflected method names; assigned by
     * initTables during static initialization.
     */
    public static byte[] table = null;
    public static int tableSeed = 0;
    /**
     * decodeState and decodeSeed are stepped only inside decryptString, apart from the branch
     * counters used by the public helpers.
     */
    private static int decodeState;
    private static int decodeSeed;
    /**
     * Shared counters, each updated as (other counter + constant) % 128, which keeps both in 0 to
     * 127.
     */
    private static int branchState;
    private static int branchSeed;

    static {
        // Tables are set up first because any decryptString call can reach decodeMethodName, which
        // reads table.
        initTables();
        decodeState = 0;
        decodeSeed = 1;
        branchState = 0;
        branchSeed = 1;
        // initKey runs inside the static initializer, so decryptKey is assigned before any helper
        // can be called from outside the class.
        initKey();
        TextUtils.indexOf("", "", 0);
        // Worked example: branchSeed is 1 at this point, so next is 32 and branchState becomes 32
        // % 128 = 32.
        int next = branchSeed + 31;
        branchState = next % 128;
        int parity = next % 2;
    }

    /**
     * Loads className, checks that it is assignable to type and creates an instance through its
     * no-argument constructor. Every failure, including a type mismatch, ends in the
     * message-building code after the failed block, because the catch below also catches the
     * RuntimeException thrown inside the try and routes it there.
     */
    public static <T> T createInstance(Class<T> type, String className, String label) {
        failed: {
            Class loaded;
            Exception error;
            try {
                // Class.forName initializes the loaded class, so its static initializers run here
                // even when the type check then rejects it.
                loaded = Class.forName(className);
                // A loaded class that is not a subtype of type is rejected before any instance is
                // made.
                if ((type.isAssignableFrom(loaded) ? 1 : 0) != 1) {
                    StringBuilder builder = new StringBuilder();
                    int offset = -1 - (byte) KeyEvent.getModifierMetaStateMask();
                    Object[] result = new Object[1];
                    decryptString("",
                            offset, result);
                    StringBuilder withLabel = builder.append(((String) result[0]).intern()).append(label);
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    // Computes 1 minus the sign of the elapsed CPU time; for any positive time
                    // this is 1 - 1 = 0.
                    int offset2 = 1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                    Object[] result2 = new Object[1];
                    decryptString("", offset2, result2);
                    StringBuilder withClassName = withLabel.append(((String) result2[0]).intern()).append(className);
                    int offset3 = Drawable.resolveOpacity(0, 0);
                    Object[] result3 = new Object[1];
                    decryptString("", offset3, result3);
                    String message = withClassName.append(((String) result3[0]).intern()).toString();
                    // This exception does not leave the method from here: the catch below treats
                    // it like any other Exception and breaks to the failed label, where a new
                    // message is built.
                    throw new RuntimeException(message);
                }
            } catch (Exception e) {
                // Errors such as ExceptionInInitializerError or LinkageError from loading are not
                // Exceptions, so they are not caught and propagate unchanged.
                error = e;
                break failed;
            }
            int next = branchState + 69;
            branchSeed = next % 128;
            int parity = next % 2;
            Object instance;
            try {
                // newInstance needs an accessible no-argument constructor; IllegalAccessException,
                // InstantiationException and checked exceptions thrown by the constructor also go
                // to the failed label.
                instance = loaded.newInstance();
            } catch (Exception e) {
                error = e;
                break failed;
            }
            int next2 = branchState + 29;
            branchSeed = next2 % 128;
            int parity2 = next2 % 2;
            // The unchecked cast is backed by the isAssignableFrom test above.
            return (T) instance;
        }
        // Shared failure path: the message is a decoded prefix, the label, a decoded separator,
        // the class name and a decoded suffix, and the caught exception is not attached as a
        // cause.
        StringBuilder builder = new StringBuilder();
        // TextUtils.indexOf returns -1 because the empty string holds no '0', so this offset is -1
        // - (-1) = 0.
        int offset = -1 - TextUtils.indexOf("", '0', 0);
        Object[] result = new Object[1];
        decryptString("",
                offset, result);
        StringBuilder withLabel = builder.append(((String) result[0]).intern()).append(label);
        int packedPositionType = ExpandableListView.getPackedPositionType(0L);
        Object[] result2 = new Object[1];
        decryptString("", packedPositionType, result2);
        StringBuilder withClassName = withLabel.append(((String) result2[0]).intern()).append(className);
        int offset3 = android.os.Process.myTid() >> 22;
        Object[] result3 = new Object[1];
        decryptString("", offset3, result3);
        String message = withClassName.append(((String) result3[0]).intern()).toString();
        CallHook.invoke();
        throw new RuntimeException(message);
    }

    /**
     * Returns true only when an active network exists and reports itself connected; a missing
     * active network gives false. getActiveNetworkInfo needs the ACCESS_NETWORK_STATE permission.
     */
    public static boolean isNetworkConnected(Context context) {
        int next = branchSeed + 61;
        branchState = next % 128;
        NetworkInfo activeNetworkInfo;
        if ((next % 2 != 0 ? 1 : 0) != 0) {
            // Drawable.resolveOpacity returns 0 when either argument is 0, so both branches decode
            // with offset 0 and differ only in how they write the null test.
            int resolveOpacity = Drawable.resolveOpacity(0, 1);
            Object[] result = new Object[1];
            decryptString("",
                    resolveOpacity, result);
            // The decoded text is the service name handed to getSystemService; the result is cast
            // to ConnectivityManager, so any other kind of service would fail here with
            // ClassCastException.
            activeNetworkInfo = ((ConnectivityManager) context.getSystemService(((String) result[0]).intern()))
                    .getActiveNetworkInfo();
            if ((activeNetworkInfo != null ? 1 : 0) != 1) {
                return false;
            }
        } else {
            int resolveOpacity = Drawable.resolveOpacity(0, 0);
            Object[] result = new Object[1];
            decryptString("",
                    resolveOpacity, result);
            activeNetworkInfo = ((ConnectivityManager) context.getSystemService(((String) result[0]).intern()))
                    .getActiveNetworkInfo();
            if ((activeNetworkInfo != null ? 91 : 97) == 97) {
                return false;
            }
        }
        // isConnected reports established connectivity, not just a network that is still
        // connecting.
        if (activeNetworkInfo.isConnected()) {
            int next2 = branchSeed + 9;
            branchState = next2 % 128;
            int parity = next2 % 2;
            return true;
        }
        return false;
    }

    /**
     * Tests key on document: an absent key, or a key mapped to an explicit null value, gives
     * false. The same key string goes to both Document.hasKey and Document.isNullValue.
     */
    public static boolean hasNonNull(Document document, String key) {
        int next = branchSeed + 105;
        branchState = next % 128;
        if (next % 2 != 0) {
            boolean present = document.hasKey(key);
            int trap = 76 / 0;
            if ((present ? 23 : 76) != 23) {
                return false;
            }
        } else if ((document.hasKey(key) ? 1 : 0) != 1) {
            return false;
        }
        int next2 = branchState + 75;
        branchSeed = next2 % 128;
        int parity = next2 % 2;
        // Runs after hasKey, so isNullValue is only asked about keys known to exist.
        if (!document.isNullValue(key)) {
            int next3 = branchSeed + 105;
            branchState = next3 % 128;
            return next3 % 2 == 0;
        }
        return false;
    }

    /**
     * Wraps PendingIntent.getActivity with request code 0 and a fixed flags value. Because the
     * request code is fixed, calls whose intents match under Intent.filterEquals refer to the same
     * PendingIntent.
     */
    public static PendingIntent createActivityPendingIntent(Context context, Intent intent) {
        int next = branchState + 59;
        branchSeed = next % 128;
        int parity = next % 2;
        PendingIntent activity = PendingIntent.getActivity(context, 0, intent, 201326592);
        int next2 = branchState + 11;
        branchSeed = next2 % 128;
        if ((next2 % 2 == 0 ? 0 : 1) != 1) {
            int trap = 38 / 0;
        }
        return activity;
    }

    /**
     * Returns value unless it is null, in which case fallback is returned; fallback may itself be
     * null.
     */
    public static <T> T orDefault(T value, T fallback) {
        if ((value != null ? 88 : 75) != 88) {
            int next = branchState + 87;
            branchSeed = next % 128;
            int parity = next % 2;
            return fallback;
        }
        int seed = branchSeed;
        int next = seed + 71;
        branchState = next % 128;
        if ((next % 2 != 0 ? 0 : 1) != 1) {
            throw null;
        }
        seed += 55;
        branchState = seed % 128;
        int parity = seed % 2;
        return value;
    }

    /** Returns the last four characters of the value, or "" when it is shorter. */
    public static String lastFour(String value) {
        int next = branchState + 53;
        branchSeed = next % 128;
        // The exact block handles a length of exactly 4: breaking out of it returns value itself
        // without building a substring.
        exact: {
            int length;
            if ((next % 2 == 0 ? 7 : 80) != 80) {
                length = value.length();
                if (length == 4) {
                    break exact;
                }
            } else {
                length = value.length();
                if ((length == 4 ? 54 : 94) == 54) {
                    break exact;
                }
            }
            // Longer values keep their tail: "12345678" has length 8, so substring(4) gives
            // "5678". A null value has already failed with NullPointerException at value.length().
            if (length > 4) {
                return value.substring(length - 4);
            }
            CallHook.invoke();
            // Lengths 0 to 3 reach here and give the empty string.
            return "";
        }
        int next2 = branchSeed + 111;
        branchState = next2 % 128;
        if ((next2 % 2 != 0 ? 18 : 55) != 55) {
            throw null;
        }
        return value;
    }

    /**
     * Copies each element of list into a new ConfigList with put, in iteration order; an empty
     * list yields an empty ConfigList. Elements are passed on as they are, so null elements reach
     * put unchanged.
     */
    public static ConfigList toConfigList(List<?> list) {
        ConfigList configList = new ConfigList();
        Iterator<?> iterator = list.iterator();
        int next = branchSeed + 45;
        branchState = next % 128;
        int parity = next % 2;
        while (true) {
            boolean hasNext = iterator.hasNext();
            int odd = 0;
            if ((hasNext ? 1 : 0) == 0) {
                return configList;
            }
            int next2 = branchSeed + 21;
            branchState = next2 % 128;
            if (next2 % 2 != 0) {
                odd = 1;
            }
            if (odd == 1) {
                break;
            }
            configList.put(iterator.next());
        }
        configList.put(iterator.next());
        throw null;
    }

    /** Computes a mod-10 check digit over the given digits. */
    public static int checkDigit(int[] digits) {
        int[] lookup = {};
        // evenSum takes the digits at indices 0, 2, 4 and so on unchanged; oddSum takes the digits
        // at odd indices after mapping each through lookup, so lookup needs an entry for every
        // digit value that appears there.
        int evenSum = 0;
        int oddSum = 0;
        for (int i = 0; (i < digits.length ? 1 : 0) != 0; i++) {
            int seed = branchSeed;
            int next = seed + 47;
            branchState = next % 128;
            int parity = next % 2;
            if (i % 2 == 0) {
                evenSum += digits[i];
                seed += 125;
                branchState = seed % 128;
                int parity2 = seed % 2;
            } else {
                oddSum += lookup[digits[i]];
            }
        }
        // Only the last digit of the combined sum matters: a sum of 37 gives 7.
        int digit = (evenSum + oddSum) % 10;
        if (digit > 0) {
            int next = branchSeed + 107;
            branchState = next % 128;
            if ((next % 2 != 0 ? 77 : 32) != 32) {
                digit = 66 << digit;
            } else {
                // A nonzero remainder becomes its complement, so the sum plus the check digit ends
                // in 0: remainder 7 gives 3. A remainder of 0 skips this block and stays 0 instead
                // of becoming 10.
                digit = 10 - digit;
            }
        }
        return digit;
    }

    /**
     * Looks up name for context through DeviceInfo and returns the value. A null context gives
     * IllegalArgumentException, and a missing value gives PackageManager.NameNotFoundException
     * whose message is a decoded prefix followed by name. That checked exception is not declared,
     * so callers must catch Exception or a broader type to handle it, because the compiler rejects
     * a catch of NameNotFoundException alone.
     */
    public static String getRequiredValue(Context context, String name) {
        try {
            int next = branchSeed + 55;
            branchState = next % 128;
            if ((next % 2 != 0 ? 54 : 89) == 54) {
                throw null;
            }
            if (context == null) {
                throw new IllegalArgumentException();
            }
            // findValue is a static call, yet getInstance runs before it on every call; its return
            // value is not used.
            DeviceInfo.getInstance();
            String value = DeviceInfo.findValue(context, name);
            if (value != null) {
                CallHook.invoke();
                int next2 = branchSeed + 125;
                branchState = next2 % 128;
                int parity = next2 % 2;
                return value;
            }
            StringBuilder builder = new StringBuilder();
            int indexOf = TextUtils.indexOf("", "", 0, 0);
            Object[] result = new Object[1];
            decryptString("",
                    indexOf, result);
            String message = builder.append(((String) result[0]).intern()).append(name).toString();
            throw new PackageManager.NameNotFoundException(message);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /** Strips trailing 'F' padding characters. */
    public static String stripPadding(String value) {
        // Scans backwards from the last index; index and end move together, so end is the last
        // index still kept.
        int last = value.length() - 1;
        // Character.toUpperCase('f') is 'F', and each examined character is upper-cased too, so
        // both 'f' and 'F' count as padding.
        char padding = Character.toUpperCase('f');
        int index = last;
        int end = index;
        // The loop stops at index 0, so it never examines the first character; the test below
        // handles it. Example "12FF": last is 3, the characters at 3 and 2 are padding, end drops
        // to 1, and "12" is returned.
        while (index > 0 && (Character.toUpperCase(value.charAt(index)) == padding ? 1 : 0) == 1) {
            end--;
            index--;
            int next = branchState + 109;
            branchSeed = next % 128;
            int parity = next % 2;
        }
        // end is 0 here only when every character after the first was padding; if the first is
        // padding too, as in "FFF" or "F", nothing is left. For "1F" end is also 0, but the first
        // character is kept and "1" is returned below.
        if (end == 0 && Character.toUpperCase(value.charAt(0)) == padding) {
            int next = branchState + 115;
            branchSeed = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
            return "";
        }
        // When nothing was stripped, end equals last and the original object is returned. This
        // also covers the empty string: last is -1, the loop never runs, and the short-circuit
        // above skips charAt(0).
        return (end == last ? 0 : 1) != 0 ? value.substring(0, end + 1) : value;
    }

    /**
     * Hashes data with Digester.digestWithUpdate and Base64-encodes the digest; the encoded bytes
     * become a String in CharsetProvider's charset, the same charset hashString uses for its
     * input.
     */
    private static String hashToBase64(byte[] data) {
        byte[] encoded = Base64.encode(Digester.digestWithUpdate(data), 10);
        String text = new String(encoded, CharsetProvider.getCharset());
        int next = branchState + 97;
        branchSeed = next % 128;
        int parity = next % 2;
        return text;
    }

    /**
     * Builds a list of getValue() from each wrapper in the collection's iteration order, sized to
     * the collection's size up front. The raw casts are unchecked, and a null element fails with
     * NullPointerException at getValue.
     */
    public static <T extends ValueWrapper<O>, O> List<O> unwrapAll(Collection<T> collection) {
        List<O> list = new ArrayList<>(collection.size());
        Iterator iterator = collection.iterator();
        int next = branchSeed + 25;
        branchState = next % 128;
        int parity = next % 2;
        while ((iterator.hasNext() ? 80 : 22) != 22) {
            int next2 = branchState + 105;
            branchSeed = next2 % 128;
            int parity2 = next2 % 2;
            list.add((O) ((ValueWrapper) iterator.next()).getValue());
        }
        return list;
    }

    /**
     * Assigns the key decryptString depends on; the static initializer calls this after
     * initTables.
     */
    static void initKey() {
        decryptKey = -5552995049647440580L;
    }

    /**
     * Reads exactly eight bytes as a big-endian long, the ByteBuffer default order. More than
     * eight bytes overflow the buffer in put; fewer leave the limit below eight after flip, so
     * getLong throws BufferUnderflowException.
     */
    public static long bytesToLong(byte[] bytes) {
        int next = branchSeed + 65;
        branchState = next % 128;
        int parity = next % 2;
        ByteBuffer buffer = ByteBuffer.allocate(8);
        buffer.put(bytes, 0, bytes.length);
        ((Buffer) buffer).flip();
        // Example: bytes 0,0,0,0,0,0,1,0 give 256. The flip above goes through Buffer, so the call
        // binds to Buffer.flip() and not to a covariant ByteBuffer override that some runtimes
        // lack.
        long value = buffer.getLong();
        int next2 = branchState + 15;
        branchSeed = next2 % 128;
        if ((next2 % 2 == 0 ? 1 : 0) == 1) {
            throw null;
        }
        return value;
    }

    /**
     * Returns the first constant of type whose getLabel() equals label, or null when none matches.
     * getEnumConstants returns null when type is not an enum class, which also gives null. A
     * constant whose label is null makes equals throw NullPointerException, while a null label
     * argument simply never matches.
     */
    public static <E extends Enum<E> & Labeled> E enumByLabel(Class<E> type, String label) {
        Enum[] enumConstants = type.getEnumConstants();
        if ((enumConstants == null ? 1 : 0) != 0) {
            int next = branchState + 101;
            int seed = branchSeed = next % 128;
            int parity = next % 2;
            int next2 = seed + 7;
            branchState = next2 % 128;
            int parity2 = next2 % 2;
            return null;
        }
        int length = enumConstants.length;
        int i = 0;
        while ((i < length ? 0 : 1) != 1) {
            Enum constant;
            Enum match = constant = enumConstants[i];
            // Linear scan in declaration order, so when two constants share a label the earlier
            // one wins.
            if ((((Labeled) constant).getLabel().equals(label) ? 0 : 1) != 0) {
                i++;
                continue;
            }
            int next = branchSeed + 33;
            branchState = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            return (E) match;
        }
        return null;
    }

    /**
     * Appends each element's toString() with separator only between elements: a, b, c with ","
     * give "a,b,c". An empty iterator gives "", a null element throws NullPointerException, and
     * the iterator is used up.
     */
    public static <T> String join(String separator, Iterator<T> iterator) {
        StringBuilder builder = new StringBuilder();
        int next = branchState + 49;
        branchSeed = next % 128;
        int parity = next % 2;
        while (iterator.hasNext()) {
            builder.append(iterator.next().toString());
            // hasNext is asked again after each append, so no separator follows the last element.
            if (iterator.hasNext()) {
                int next2 = branchState + 43;
                branchSeed = next2 % 128;
                int parity2 = next2 % 2;
                builder.append(separator);
            }
        }
        String joined = builder.toString();
        int next2 = branchState + 123;
        branchSeed = next2 % 128;
        if ((next2 % 2 == 0 ? 50 : 74) != 50) {
            return joined;
        }
        int trap = 91 / 0;
        return joined;
    }

    /** Returns null for -1, otherwise the date for the given milliseconds. */
    public static Date toDate(long millis) {
        int seed = branchSeed;
        int next = seed + 97;
        branchState = next % 128;
        int parity = next % 2;
        // Only the exact sentinel -1 maps to null; other negative values produce dates before the
        // epoch.
        if ((millis == -1L ? 79 : 78) != 78) {
            seed += 73;
            branchState = seed % 128;
            int parity2 = seed % 2;
            return null;
        }
        return new Date(millis);
    }

    /**
     * Collects getLabel() of each array element into a new ConfigList in array order; an empty
     * array yields an empty ConfigList.
     */
    public static <E extends Enum<E> & Labeled> ConfigList labelsOf(E[] values) {
        ConfigList configList = new ConfigList();
        int length = values.length;
        int next = branchSeed + 13;
        branchState = next % 128;
        int parity = next % 2;
        int i = 0;
        while ((i < length ? 0 : 1) != 1) {
            int next2 = branchSeed + 111;
            branchState = next2 % 128;
            if ((next2 % 2 != 0 ? 68 : 13) != 68) {
                configList.put(((Labeled) values[i]).getLabel());
                i++;
            } else {
                configList.put(((Labeled) values[i]).getLabel());
                i += 89;
            }
            int next3 = branchSeed + 73;
            branchState = next3 % 128;
            int parity2 = next3 % 2;
        }
        return configList;
    }

    /**
     * True for null or zero length; a sequence of spaces counts as non-empty.
     */
    public static boolean isEmpty(CharSequence sequence) {
        int next = branchSeed + 77;
        branchState = next % 128;
        if ((next % 2 != 0 ? 1 : 0) == 1) {
            throw null;
        }
        if (sequence != null && sequence.length() != 0) {
            return false;
        }
        int next2 = branchSeed + 31;
        branchState = next2 % 128;
        if ((next2 % 2 != 0 ? 0 : 1) != 0) {
            return true;
        }
        int trap = 9 / 0;
        return true;
    }

    /**
     * Returns null for null input and otherwise applies NFKC, which folds compatibility forms:
     * fullwidth "Ａ" becomes "A" and the ligature "ﬁ" becomes "fi".
     */
    public static String normalize(CharSequence sequence) {
        int state = branchState;
        int next = state + 99;
        branchSeed = next % 128;
        int parity = next % 2;
        if ((sequence == null ? 87 : 55) != 55) {
            state += 19;
            branchSeed = state % 128;
            if ((state % 2 == 0 ? 64 : 31) == 64) {
                throw null;
            }
            return null;
        }
        return Normalizer.normalize(sequence, Normalizer.Form.NFKC);
    }

    /**
     * Hashes the string's bytes in CharsetProvider's charset through hashToBase64; equal input and
     * charset give equal text, so stored hashes can be compared with equals.
     */
    public static String hashString(String value) {
        int next = branchSeed + 63;
        branchState = next % 128;
        int parity = next % 2;
        String hash = hashToBase64(value.getBytes(CharsetProvider.getCharset()));
        int next2 = branchSeed + 59;
        branchState = next2 % 128;
        if ((next2 % 2 != 0 ? 0 : 1) == 0) {
            throw null;
        }
        return hash;
    }

    /**
     * Variant of unwrapAll that accepts null: a null collection gives null rather than an empty
     * list, so callers can tell a missing collection from an empty one.
     */
    public static <T extends ValueWrapper<O>, O> List<O> unwrapAllOrNull(Collection<T> collection) {
        int zero = 0;
        if ((collection == null ? 1 : 0) != 1) {
            return unwrapAll(collection);
        }
        int next = branchState + 99;
        int seed = next % 128;
        branchSeed = seed;
        if ((next % 2 == 0 ? 1 : zero) != 0) {
            throw null;
        }
        seed += 15;
        branchState = seed % 128;
        int parity = seed % 2;
        return null;
    }

    /**
     * Returns the non-null values stored under keys, in key order. Keys that are absent or map to
     * null are skipped, so the list can be shorter than keys, and a repeated key adds its value
     * again. The map is queried twice for each present key.
     */
    @SafeVarargs
    public static <K, V> List<V> valuesFor(Map<K, V> map, K... keys) {
        int length = keys.length;
        List<V> list = new ArrayList<>(length);
        int count = keys.length;
        int i = 0;
        while ((i < count ? 12 : 63) == 12) {
            K key = keys[i];
            if (map.get(key) != null) {
                int next = branchSeed + 113;
                branchState = next % 128;
                if ((next % 2 != 0 ? 0 : 1) != 1) {
                    list.add(map.get(key));
                    throw null;
                }
                list.add(map.get(key));
            }
            i++;
            int next = branchState + 107;
            branchSeed = next % 128;
            int parity = next % 2;
        }
        int next = branchSeed + 99;
        branchState = next % 128;
        if ((next % 2 != 0 ? 43 : 51) != 43) {
            return list;
        }
        int trap = 6 / 0;
        return list;
    }

    /** Decodes an obfuscated string constant into out[0]. */
    private static void decryptString(String encrypted, int offset, Object[] out) {
        try {
            int next = decodeSeed + 89;
            decodeState = next % 128;
            if ((next % 2 != 0 ? 11 : 46) == 11) {
                throw null;
            }
            // A null input stays null and is handed to CharPermuter.permute as it is.
            char[] chars = (char[]) (encrypted != null ? encrypted.toCharArray() : encrypted);
            CharPermuter permuter = new CharPermuter();
            // permute receives decryptKey XORed with a fixed constant, plus the offset unchanged;
            // its returned char array is rewritten in place by the loop below.
            char[] decoded = CharPermuter.permute(decryptKey ^ 0x63423ed69f43729aL, chars, offset);
            // The first four chars act as a header: rewriting starts at index 4, and the header is
            // dropped when the string is built.
            permuter.position = 4;
            while (true) {
                int position = permuter.position;
                int length = decoded.length;
                int flag = 1;
                // The body never advances permuter.position itself; only the second reflected call
                // receives permuter, and the continue returns straight to this test.
                if ((position < length ? 1 : 0) != 0) {
                    int next2 = decodeSeed + 111;
                    decodeState = next2 % 128;
                    int parity = next2 % 2;
                    int index = permuter.offset = position - 4;
                    // Each char is XORed with one of the four header chars, chosen by position %
                    // 4: position 9 uses header char 1. That result, the index relative to the
                    // header and decryptKey go to the first reflected method, and its char result
                    // replaces the entry.
                    long mixed = decoded[position] ^ decoded[position % 4];
                    long indexValue = index;
                    long key = decryptKey;
                    Map<Integer, Object> methods;
                    char charValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = key;
                        args[1] = indexValue;
                        args[0] = mixed;
                        methods = ReflectionCache.methods;
                        // Methods are cached in ReflectionCache.methods under fixed integer keys;
                        // the class load and name building below run only on a miss, and later
                        // calls reuse the stored Method.
                        Object method = methods.get(-1316453390);
                        if (method == null) {
                            Class owner = (Class) ReflectionCache.loadClass((ViewConfiguration.getTouchSlop() >> 8) + 221,
                                    (char) (KeyEvent.getDeadChar(0, 0) + 49859), 59 - AndroidCharacter.getMirror('0'));
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            Object[] nameOut = new Object[1];
                            decodeMethodName(zero, zeroCopy, (byte) zeroCopy, nameOut);
                            String name = (String) nameOut[0];
                            Class[] parameterTypes = new Class[3];
                            Class<Long> longType = long.class;
                            parameterTypes[0] = longType;
                            parameterTypes[1] = longType;
                            parameterTypes[2] = longType;
                            // getMethod finds public methods only, and the lookup succeeds only
                            // for a method taking three long parameters.
                            method = owner.getMethod(name, parameterTypes);
                            methods.put(-1316453390, method);
                        }
                        // Invoked with a null receiver, so the target must be static; the result
                        // is unboxed from Character.
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // Reflection wraps whatever the target throws in
                        // InvocationTargetException; the cause is rethrown so callers see the
                        // target's own exception, and a failure with no cause is rethrown as it
                        // is.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    decoded[position] = charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = permuter;
                        args[0] = permuter;
                        Object method = methods.get(-235972900);
                        if (method == null) {
                            Class owner = (Class) ReflectionCache.loadClass((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 509,
                                    (char) (TextUtils.lastIndexOf("", '0', 0) + 40971), 11 - TextUtils.indexOf("", '0'));
                            byte zero = (byte) 0;
                            byte oneByte = (byte) (zero + 1);
                            Object[] nameOut = new Object[1];
                            decodeMethodName(zero, oneByte, (byte) (oneByte - 1), nameOut);
                            // The second helper takes two Object parameters and receives permuter
                            // as both.
                            method = owner.getMethod((String) nameOut[0], Object.class, Object.class);
                            methods.put(-235972900, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                // Drops the four header chars; a decoded array shorter than four makes this String
                // constructor throw.
                String text = new String(decoded, 4, decoded.length - 4);
                int next3 = decodeState + 21;
                decodeSeed = next3 % 128;
                if ((next3 % 2 != 0 ? 0 : flag) != 0) {
                    throw null;
                }
                out[0] = text;
                return;
            }
        } catch (Throwable undeclared) {
            // Checked exceptions from reflection leave through sneakyThrow, so decryptString
            // declares none.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Builds a name of sizeSeed * 3 + 1 bytes. The first byte is valueSeed * 6 + 115, and each
     * following byte adds the next delta from table, starting just after index 3 - indexSeed * 2.
     * For example, with sizeSeed 1 and indexSeed 0 the name has four bytes and reads table entries
     * 4, 5 and 6. When table is null, the first byte is raised by last.
     */
    private static void decodeMethodName(byte sizeSeed, int valueSeed, byte indexSeed, Object[] out) {
        int index = 3 - indexSeed * 2;
        byte[] table = GeneralUtils.table;
        int value = valueSeed * 6 + 115;
        int size = sizeSeed * 3 + 1;
        byte[] bytes = new byte[size];
        int last = size - 1;
        int position;
        if (table == null) {
            position = 0;
            value = last + value;
        } else {
            position = 0;
        }
        while (true) {
            bytes[position] = (byte) value;
            int nextPosition = position + 1;
            if (position == last) {
                // The String(byte[], int hibyte) constructor maps each byte b to the char (hibyte
                // << 8) | (b & 0xFF); with hibyte 0, each byte becomes one char from 0 to 255.
                out[0] = new String(bytes, 0);
                return;
            }
            // index is incremented before the read, so the first delta comes from the entry after
            // the starting index.
            index++;
            byte delta = table[index];
            position = nextPosition;
            value += delta;
        }
    }

    /**
     * Sets this class's delta table and tableSeed; the static initializer calls it first, so it
     * runs before decodeMethodName reads table.
     */
    static void initTables() {
        table = new byte[]{};
        tableSeed = 155;
    }

    /** Rethrows any throwable without declaring it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type erasure makes the cast to T a no-op, so a checked throwable escapes without a
        // throws clause; the RuntimeException return type lets callers write throw sneakyThrow(e),
        // and the compiler then treats the call site as ending the method.
        throw (T) thrown;
    }

    /**
     * Validation checks with their own counters, delta table and keySchedule. Its decryptString,
     * decodeMethodName, initTables and sneakyThrow shadow the outer methods of the same names, so
     * calls inside this class resolve to these versions by name alone.
     */
    public static final class Validation {
        public static byte[] table = null;
        public static int tableSeed = 0;
        private static int decodeState;
        private static int decodeSeed;
        private static int branchState;
        private static int branchSeed;
        /**
         * Integer key schedule read by this class's decryptString; each entry is passed through a
         * reflected int method before use, and the rounds need at least 18 usable subkeys: 16 for
         * the rounds plus two final whitening keys.
         */
        private static int[] keySchedule;

        static {
            // Calls Validation.initTables, not the outer method, because the nested class declares
            // its own method of that name.
            initTables();
            decodeState = 0;
            decodeSeed = 1;
            branchState = 0;
            branchSeed = 1;
            keySchedule = new int[]{};
        }

        /**
         * Accepts a four-character year-then-month expiry only if it matches a decoded pattern,
         * the month is 1 to 12, and the date is not before the current month. The year is a
         * decoded prefix joined to the first two characters; the month comes from characters 2 and
         * 3.
         */
        public static boolean isValidExpiry(String expiry) {
            StringBuilder builder = new StringBuilder();
            int[] patternStart = {};
            int length = TextUtils.lastIndexOf("", '0', 0) + 7;
            Object[] result = new Object[1];
            decryptString(patternStart, length, result);
            // The pattern is a decoded start, the literal 4 and a decoded end; only strings that
            // match it go on to be parsed.
            StringBuilder pattern = builder.append(((String) result[0]).intern()).append(4);
            int[] patternEnd = {2128407919, 607988995};
            int length2 = -TextUtils.lastIndexOf("", '0');
            Object[] result2 = new Object[1];
            decryptString(patternEnd, length2, result2);
            if ((!expiry.matches(pattern.append(((String) result2[0]).intern()).toString()) ? 14 : 90) != 90) {
                return false;
            }
            StringBuilder yearBuilder = new StringBuilder();
            int[] prefixData = {-974004717, -2079962416};
            int length3 = -16777214 - Color.rgb(0, 0, 0);
            Object[] result3 = new Object[1];
            decryptString(prefixData, length3, result3);
            // Integer.valueOf parses the decoded prefix joined to the two year digits; this runs
            // only on input that passed the pattern check.
            int year = Integer.valueOf(yearBuilder.append(((String) result3[0]).intern()).append(expiry.substring(0, 2))
                    .toString()).intValue();
            int month = Integer.valueOf(expiry.substring(2, 4)).intValue();
            // Months outside 1 to 12 are rejected before the calendar is consulted.
            if ((month > 0 ? 22 : 76) != 76 && 12 >= month) {
                Calendar calendar = Calendar.getInstance();
                // Calendar field 1 is YEAR and field 2 is MONTH, which counts from 0, hence the +
                // 1 to compare with the parsed month, which counts from 1.
                int currentYear = calendar.get(1);
                int currentMonth = calendar.get(2) + 1;
                if (year < currentYear) {
                    int next = branchState + 13;
                    branchSeed = next % 128;
                    int parity = next % 2;
                    return false;
                }
                // Same year with an earlier month is expired, while the current month itself still
                // passes: in March, month 03 of this year is valid and 02 is not. Any later year
                // passes whatever its month.
                if ((year == currentYear ? 17 : 98) != 98 && month < currentMonth) {
                    return false;
                }
                int next = branchSeed + 79;
                branchState = next % 128;
                int parity = next % 2;
                return true;
            }
            return false;
        }

        /**
         * Case-insensitive membership: true at the first candidate equal to value ignoring case,
         * false when there are no candidates. A null value matches nothing because
         * equalsIgnoreCase(null) is false; a null candidate throws NullPointerException.
         */
        public static boolean equalsAnyIgnoreCase(String value, String... candidates) {
            int length = candidates.length;
            int next = branchState + 21;
            branchSeed = next % 128;
            int parity = next % 2;
            for (int i = 0; (i < length ? 9 : 28) == 9; i++) {
                int next2 = branchSeed + 49;
                branchState = next2 % 128;
                if ((next2 % 2 != 0 ? 0 : 1) == 0) {
                    candidates[i].equalsIgnoreCase(value);
                    throw null;
                }
                if (candidates[i].equalsIgnoreCase(value)) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Inclusive at both ends: inRange(5, 1, 5) and inRange(1, 1, 5) are true, inRange(0, 1, 5)
         * is false. When min is greater than max, no value can pass.
         */
        public static boolean inRange(int value, int min, int max) {
            int next = branchState + 95;
            int seed = next % 128;
            branchSeed = seed;
            int parity = next % 2;
            if (value >= min) {
                seed += 85;
                branchState = seed % 128;
                if ((seed % 2 != 0 ? 96 : 9) != 9) {
                    throw null;
                }
                if (value <= max) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Linear search that returns true at the first equal element; an empty array gives false,
         * and an explicit null array throws NullPointerException at values.length.
         */
        public static boolean containsInt(int value, int... values) {
            int length = values.length;
            int i = 0;
            while ((i < length ? 0 : 1) != 1) {
                if ((values[i] == value ? 23 : 5) == 23) {
                    int next = branchState + 5;
                    branchSeed = next % 128;
                    int parity = next % 2;
                    return true;
                }
                i++;
                int next = branchState + 53;
                branchSeed = next % 128;
                int parity = next % 2;
            }
            return false;
        }

        /**
         * Calls each element's equals with value as the argument, so a null element throws
         * NullPointerException, while a null value is allowed and matches only elements whose
         * equals accepts null.
         */
        @SafeVarargs
        public static <T> boolean containsObject(T value, T... values) {
            int length = values.length;
            int i = 0;
            while (i < length) {
                int next = branchSeed + 75;
                branchState = next % 128;
                if (next % 2 != 0) {
                    values[i].equals(value);
                    throw null;
                }
                if ((values[i].equals(value) ? 4 : 86) != 4) {
                    i++;
                    continue;
                }
                int next2 = branchState + 11;
                branchSeed = next2 % 128;
                int parity = next2 % 2;
                return true;
            }
            return false;
        }

        /**
         * Checks value.length() with inRange, inclusive; length counts UTF-16 units, so a
         * character outside the Basic Multilingual Plane counts as 2.
         */
        public static boolean lengthInRange(String value, int min, int max) {
            int next = branchState + 97;
            branchSeed = next % 128;
            int parity = next % 2;
            boolean withinRange = inRange(value.length(), min, max);
            int next2 = branchSeed + 35;
            branchState = next2 % 128;
            int parity2 = next2 % 2;
            return withinRange;
        }

        /**
         * The same inclusive check, applied to the array's length.
         */
        public static boolean byteLengthInRange(byte[] data, int min, int max) {
            int next = branchSeed + 89;
            branchState = next % 128;
            int parity = next % 2;
            boolean withinRange = inRange(data.length, min, max);
            int next2 = branchState + 39;
            branchSeed = next2 % 128;
            if ((next2 % 2 == 0 ? 82 : 80) != 80) {
                throw null;
            }
            return withinRange;
        }

        /** Decodes an obfuscated string constant (block cipher over int pairs) into out[0]. */
        private static void decryptString(int[] data, int length, Object[] out) {
            try {
                BlowfishState state = new BlowfishState();
                char[] block = new char[4];
                // Each int of data yields two chars, so chars has room for the whole input; the
                // final string keeps only the first length chars.
                char[] chars = new char[data.length * 2];
                int[] keys = keySchedule;
                // First pass: every keySchedule entry is run through the reflected int method, but
                // only the length of the result is used below, as the number of subkeys copied.
                if (keys != null) {
                    int count = keys.length;
                    int[] transformed = new int[count];
                    for (int i = 0; i < count; i++) {
                        int key = keys[i];
                        int intValue;
                        try {
                            Object[] args = {key};
                            Map<Integer, Object> methods = ReflectionCache.methods;
                            Object method = methods.get(-1941348160);
                            if (method == null) {
                                // Looked up once and cached under the key the second pass also
                                // uses, so both passes call the same method.
                                method = ((Class) ReflectionCache.loadClass((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 10,
                                        (char) (45738 - (ViewConfiguration.getLongPressTimeout() >> 16)),
                                        10 - TextUtils.getOffsetAfter("", 0))).getMethod("", int.class);
                                methods.put(-1941348160, method);
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        transformed[i] = intValue;
                    }
                    keys = transformed;
                }
                int count = keys.length;
                int[] subkeys = new int[count];
                // Second pass: keySchedule is transformed again, and the first count entries of
                // the result become the working subkeys.
                int[] schedule = keySchedule;
                if (schedule != null) {
                    int next = decodeState + 111;
                    decodeSeed = next % 128;
                    int parity = next % 2;
                    int scheduleLength = schedule.length;
                    int[] transformed = new int[scheduleLength];
                    int i = 0;
                    while ((i < scheduleLength ? 63 : 40) != 40) {
                        int next2 = decodeSeed + 31;
                        decodeState = next2 % 128;
                        if ((next2 % 2 != 0 ? 1 : 0) != 0) {
                            int key = schedule[i];
                            int intValue;
                            try {
                                Object[] args = {key};
                                Map<Integer, Object> methods = ReflectionCache.methods;
                                Object method = methods.get(-1941348160);
                                if (method == null) {
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    method = ((Class) ReflectionCache.loadClass((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 9,
                                            (char) (TextUtils.getTrimmedLength("") + 45738), Color.green(0) + 10))
                                            .getMethod("", int.class);
                                    methods.put(-1941348160, method);
                                }
                                intValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            transformed[i] = intValue;
                            i--;
                            continue;
                        }
                        int key = schedule[i];
                        int intValue;
                        try {
                            Object[] args = {key};
                            Map<Integer, Object> methods = ReflectionCache.methods;
                            Object method = methods.get(-1941348160);
                            if (method == null) {
                                float complexToFloat = TypedValue.complexToFloat(0);
                                method = ((Class) ReflectionCache.loadClass((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)
                                        + 10, (char) (45738 - View.resolveSizeAndState(0, 0, 0)),
                                        (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 10)).getMethod("", int.class);
                                methods.put(-1941348160, method);
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        transformed[i] = intValue;
                        i++;
                    }
                    schedule = transformed;
                }
                // subkeys is the copy that is reversed around each block, so the transformed
                // schedule array itself is left as built.
                System.arraycopy(schedule, 0, subkeys, 0, count);
                state.index = 0;
                while (true) {
                    int index = state.index;
                    // The loop ends once state.index reaches the end of data. The local index++
                    // below does not write state.index, and no statement in the loop body does;
                    // only the reflected call at the end of each block receives state and could
                    // move it on.
                    if ((index < data.length ? 1 : 0) != 1) {
                        out[0] = new String(chars, 0, length);
                        return;
                    }
                    int next = decodeSeed + 39;
                    decodeState = next % 128;
                    int parity = next % 2;
                    int word = data[index];
                    // Each pair of ints is split into four 16-bit chars, which are then joined
                    // back into the 32-bit halves left and right. (c0 << 16) + c1 restores the
                    // first int exactly because c1 is non-negative. data needs an even length,
                    // because index + 1 is read.
                    char c0 = block[0] = (char) (word >> 16);
                    char c1 = block[1] = (char) word;
                    char c2 = block[2] = (char) (data[index + 1] >> 16);
                    index++;
                    char c3 = block[3] = (char) data[index];
                    state.left = (c0 << 16) + c1;
                    state.right = (c2 << 16) + c3;
                    // Reversing subkeys before the rounds and again after the block runs them in
                    // reverse order, the order that undoes a Feistel cipher of this shape, and
                    // restores the array for the next pair.
                    BlowfishState.reverseArray(subkeys);
                    for (int round = 0; round < 16; round++) {
                        // Each round XORs the left half with the round subkey and feeds the result
                        // through sBoxLookup and a reflected four-argument method; the halves then
                        // swap, and that method's result becomes the new right half.
                        int mixed = BlowfishState.sBoxLookup(state.left ^= subkeys[round]);
                        int intValue;
                        try {
                            Object[] args = new Object[4];
                            args[3] = state;
                            args[2] = state;
                            args[1] = mixed;
                            args[0] = state;
                            Map<Integer, Object> methods = ReflectionCache.methods;
                            Object method = methods.get(1999335721);
                            if (method == null) {
                                int classId = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 243;
                                char classKey = (char) (45686 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                Class owner = (Class) ReflectionCache.loadClass(classId, classKey,
                                        (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 9);
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                Object[] nameOut = new Object[1];
                                decodeMethodName(zero, zeroCopy, (byte) zeroCopy, nameOut);
                                method = owner.getMethod((String) nameOut[0], Object.class, int.class, Object.class, Object.class);
                                methods.put(1999335721, method);
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        state.left = state.right;
                        state.right = intValue;
                    }
                    int left = state.left;
                    int right = state.right;
                    // After 16 rounds the halves swap back and are whitened with subkeys 16 and
                    // 17, which is why subkeys needs at least 18 entries.
                    int newRight = left ^ subkeys[16];
                    state.right = newRight;
                    int newLeft = right ^ subkeys[17];
                    state.left = newLeft;
                    block[0] = (char) (newLeft >>> 16);
                    block[1] = (char) newLeft;
                    block[2] = (char) (newRight >>> 16);
                    block[3] = (char) newRight;
                    BlowfishState.reverseArray(subkeys);
                    int position = state.index;
                    // Output position is twice state.index: the pair starting at data index 2
                    // fills chars 4 to 7.
                    chars[position * 2] = block[0];
                    chars[position * 2 + 1] = block[1];
                    chars[position * 2 + 2] = block[2];
                    chars[position * 2 + 3] = block[3];
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Map<Integer, Object> methods = ReflectionCache.methods;
                        Object method = methods.get(-931898020);
                        if (method == null) {
                            // Cached under its own key, separate from the round method; it
                            // receives state as both arguments.
                            method = ((Class) ReflectionCache.loadClass(9 - ImageFormat.getBitsPerPixel(0),
                                    (char) (KeyEvent.getDeadChar(0, 0) + 45738), 10 - Color.argb(0, 0, 0, 0)))
                                    .getMethod("", Object.class, Object.class);
                            methods.put(-931898020, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
            } catch (Throwable undeclared) {
                // Reflection and cipher failures leave unwrapped through this class's own
                // sneakyThrow.
                throw sneakyThrow(undeclared);
            }
        }

        /**
         * Builds a name of 1 - sizeSeed * 4 bytes, starting from 66 - valueSeed * 3 and
         * subtracting each following table entry from the running value; reading starts from index
         * 4 - indexSeed * 3. When table is null, the first byte is lowered by last and the start
         * index moves up by one.
         */
        private static void decodeMethodName(short valueSeed, int sizeSeed, int indexSeed, Object[] out) {
            int size = 1 - sizeSeed * 4;
            int value = 66 - valueSeed * 3;
            byte[] table = Validation.table;
            int index = 4 - indexSeed * 3;
            byte[] bytes = new byte[size];
            int last = size - 1;
            int position;
            if (table == null) {
                value += -last;
                position = 0;
                index++;
            } else {
                position = 0;
            }
            while (true) {
                // Each byte is stored before the end test, so the last byte holds the value after
                // the final subtraction.
                bytes[position] = (byte) value;
                int nextPosition = position + 1;
                if (position == last) {
                    out[0] = new String(bytes, 0);
                    return;
                }
                value += -table[index];
                position = nextPosition;
                index++;
            }
        }

        /**
         * Runs from Validation's static initializer, before anything in the nested class reads
         * Validation.table.
         */
        static void initTables() {
            table = new byte[]{};
            tableSeed = 113;
        }

        /** Rethrows any throwable without declaring it. */
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // Works the same way as the outer rethrow helper; it is declared again because this
            // class's own methods named sneakyThrow hide the outer one.
            throw (T) thrown;
        }
    }
}
