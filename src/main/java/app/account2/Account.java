/*
 * Holds an account's name, optional Status2 kind and optional Profile, and converts accounts to
 * and from Document objects through the nested AccountCodec. Each Document field name is rebuilt
 * at runtime by decryptString from an int array. Encode and decode agree on field names only
 * because they pass identical arrays and lengths. The accessors of Account and Profile read and
 * rewrite static counter and toggle fields shared by all instances. The parity of the resulting
 * sums decides whether a call returns or throws a NullPointerException.
 */
package app.account2;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Map;

import app.account.Listener;
import app.account.Status2;
import app.crypto.error.CryptoException;
import app.crypto.error.Document;
import app.crypto7.BlowfishState;
import app.support2.GeneralUtils;
import cr.ReflectionCache;

/**
 * The name is fixed at construction and the profile can be replaced. Kind has no setter, so only
 * the constructor assigns it.
 */
public final class Account {

    /**
     * Shared by every Account. Each write is a non-negative sum taken modulo 128, so both fields
     * stay in 0..127. Profile keeps its own separate pair.
     */
    private static int counter;
    private static int toggle = 1;
    private final String name;
    private Status2 kind;
    private Profile profile;

    /**
     * Stores the references as given, and null kind or null profile are accepted. For those,
     * encode writes a null kind value and leaves out the profile fields.
     */
    Account(String name, Status2 kind, Profile profile) {
        this.name = name;
        this.kind = kind;
        this.profile = profile;
    }

    public final String getName() {
        int counter = Account.counter;
        // (a ^ b) + ((a & b) << 1) equals a + b, so i is counter + 41. With counter at 0 the sum
        // 41 is odd and the name is returned; an even sum, meaning an odd counter, throws a
        // NullPointerException.
        int i = (counter ^ 0x29) + ((counter & 0x29) << 1);
        toggle = i % 128;
        if ((i % 2 == 0 ? 0 : 1) == 0) {
            throw null;
        }
        String name = this.name;
        // ((a | b) << 1) - (a ^ b) is also a + b, so toggle ends as (counter + 9) % 128, replacing
        // the value written above.
        int i1 = ((counter | 9) << 1) - (counter ^ 9);
        toggle = i1 % 128;
        int i2 = i1 % 2;
        return name;
    }

    public final Profile getProfile() {
        int counter = Account.counter;
        // i is counter + 67, so the call throws exactly when counter is odd. Counter 0 gives 67,
        // and the profile is returned.
        int i = counter + 68 - 1;
        toggle = i % 128;
        if ((i % 2 == 0 ? 1 : 0) != 0) {
            throw null;
        }
        Profile profile = this.profile;
        // Same identity as in getName: toggle ends as (counter + 7) % 128.
        int i1 = ((counter | 7) << 1) - (counter ^ 7);
        toggle = i1 % 128;
        int i2 = i1 % 2;
        return profile;
    }

    public final Status2 getKind() {
        // counter + 81 is even only for an odd counter, and that case throws. Unlike the other
        // getters, this one leaves toggle at that sum modulo 128.
        int i = counter + 82 - 1;
        toggle = i % 128;
        if ((i % 2 != 0 ? 0 : 1) != 0) {
            throw null;
        }
        return kind;
    }

    public final void setProfile(Profile profile) {
        int toggle = Account.toggle;
        // i is toggle + 47 and becomes the new counter. With toggle at 1 that is 48, which is
        // even, so i1 is 32 and the method returns normally.
        int i = (toggle ^ 0x2f) + ((toggle & 0x2f) << 1);
        counter = i % 128;
        int i1 = i % 2 != 0 ? 85 : 32;
        this.profile = profile;
        // The profile is stored before this parity test. When i is odd, the NullPointerException
        // is raised with the new profile already in place.
        if (i1 == 85) {
            throw null;
        }
    }

    /**
     * Pairs a name with a Listener. Encode writes both only when the Listener is non-null, and
     * decode rebuilds a Profile only when both values are present.
     */
    public static final class Profile {

        /**
         * Separate from Account's counter and toggle; Profile's accessors touch only this pair.
         */
        private static int counter;
        private static int toggle = 1;
        private final Listener details;
        private final String name;

        /**
         * Either argument may be null. A null Listener makes encode skip both profile fields.
         */
        public Profile(String name, Listener listener) {
            this.name = name;
            details = listener;
        }

        public final Listener getDetails() {
            int counter = Profile.counter;
            // i is counter + 69, and neither parity throws, so getDetails always returns the
            // field. Toggle ends as (counter + 125) % 128.
            int i = counter + 70 - 1;
            toggle = i % 128;
            int i1 = i % 2;
            Listener details = this.details;
            int i2 = (counter ^ 0x7d) + ((counter & 0x7d) << 1);
            toggle = i2 % 128;
            int i3 = i2 % 2;
            return details;
        }

        public final String getName() {
            // counter becomes (toggle + 21) % 128, and i3 is that plus 81; an even i3 throws.
            // Starting from toggle 1, counter is 22 and i3 is 103, so the name is returned and
            // toggle becomes 103.
            int i = toggle + 22 - 1;
            int i1 = counter = i % 128;
            int i2 = i % 2;
            String name = this.name;
            int i3 = i1 + 81;
            toggle = i3 % 128;
            if ((i3 % 2 == 0 ? 0 : 1) != 1) {
                throw null;
            }
            return name;
        }
    }

    /**
     * Maps an Account to a Document and back, decrypting every field name again on each call.
     * Reflective Method objects are kept in ReflectionCache.methodCache between calls.
     */
    static final class AccountCodec {

        private static int[] keys;
        /**
         * Byte table read by decodeMethodName. It is filled by initLookup in the static
         * initializer.
         */
        public static byte[] lookup;
        public static int lookupOffset;
        private static int stringCounter;
        private static int stringToggle;
        private static int codecCounter;
        private static int codecToggle;

        static {
            // Both arrays are filled here, before encode or decode can run, because decryptString
            // and decodeMethodName read them.
            initLookup();
            stringCounter = 0;
            stringToggle = 1;
            codecCounter = 0;
            codecToggle = 1;
            initKeys();
            // These platform calls take constant arguments, and their results are discarded.
            ExpandableListView.getPackedPositionChild(0L);
            ViewConfiguration.getKeyRepeatDelay();
            ViewConfiguration.getDoubleTapTimeout();
            View.combineMeasuredStates(0, 0);
            // codecToggle is 1 at this point, so codecCounter becomes 126.
            int i = codecToggle + 125;
            codecCounter = i % 128;
            int i1 = i % 2;
        }

        /**
         * Eighteen words, one per round key. decryptString reads indices 0 to 15 in the rounds and
         * 16 and 17 in the final step, so fewer entries would fail there.
         */
        static void initKeys() {
            keys = new int[]{
                -288703818,
                -97658189,
                391708894,
                -1992310320,
                -1262439649,
                1865555737,
                411976552,
                -753951021,
                -2063045656,
                -146155936,
                24744480,
                1329819093,
                1018380901,
                -656602315,
                662477253,
                2109851961,
                -370489667,
                -1645507902
            };
        }

        /**
         * Always writes the name and kind fields. The two profile fields are written only when a
         * profile with a Listener is set, so a Document without them means no profile.
         */
        static Document encode(Account account) {
            Document document = new Document();
            int[] nameKey = {352773202, 1451939461, 775156160, 1250937559};
            float length = PointF.length(0.0F, 0.0F);
            // PointF.length(0, 0) is 0, so the sign term is 0. Six of the eight characters decoded
            // from the four key words are kept.
            int nameLength = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 6;
            Object[] nameOut = new Object[1];
            decryptString(nameKey, nameLength, nameOut);
            document.put(((String) nameOut[0]).intern(), account.getName());
            int[] kindKey = {-64656711, 476046857, -2085681390, 1480272161, 5622205, -2136553482, 1701551318,
                    -2142415630, -923676501, -881250094, 702402414, 1911988364};
            // getPackedPositionGroup(0L) is 0, so all 24 characters from the twelve key words form
            // the kind field name.
            int kindLength = 24 - ExpandableListView.getPackedPositionGroup(0L);
            Object[] kindOut = new Object[1];
            decryptString(kindKey, kindLength, kindOut);
            String kindField = ((String) kindOut[0]).intern();
            String name;
            // A missing kind is written as a null value under the kind field rather than left out.
            // Otherwise the enum constant's name is stored, which decode passes to
            // Status2.valueOf.
            if ((account.getKind() != null ? 1 : 0) != 0) {
                int i2 = codecToggle + 67;
                codecCounter = i2 % 128;
                int i3 = i2 % 2;
                name = account.getKind().name();
            } else {
                int i2 = codecCounter + 9;
                codecToggle = i2 % 128;
                int i3 = i2 % 2;
                name = null;
            }

            document.put(kindField, name);
            // 94 stands for true here. getProfile is called twice in this test, and each call
            // updates counter and toggle again.
            if ((account.getProfile() != null && account.getProfile().getDetails() != null ? 94 : 34) == 94) {
                int[] profileNameKey = {-537563259, 44059585, 1288625618, -1279580309, 1793298548, -1410936161,
                        -2049021908, 1144171695, 921864480, -1231801774, 169150880, 972705428, -1298637261,
                        -1805643606};
                // getTrimmedLength("") is 0, so 25 of the 28 characters from fourteen key words
                // are kept.
                int profileNameLength = 25 - TextUtils.getTrimmedLength("");
                Object[] profileNameOut = new Object[1];
                decryptString(profileNameKey, profileNameLength, profileNameOut);
                document.put(((String) profileNameOut[0]).intern(), account.getProfile().getName());
                int[] detailsKey = {-537563259, 44059585, 1288625618, -1279580309, 1793298548, -1410936161,
                        -610255072, 1989931799, 1693854860, 254776384, -707179646, 695834458};
                // Color.blue(0) is 0, so 21 of the 24 characters are kept. The Listener is written
                // as its getCode() value.
                int detailsLength = Color.blue(0) + 21;
                Object[] detailsOut = new Object[1];
                decryptString(detailsKey, detailsLength, detailsOut);
                // getDetails() was checked for null above, so a Profile built with a null
                // Listener never reaches this point.
                document.put(((String) detailsOut[0]).intern(), account.getProfile().getDetails().getCode());
            }

            return document;
        }

        // Decrypts an encoded key into result[0], keeping the first length characters.
        private static void decryptString(int[] intArray, int offset, Object[] result) {
            try {
                BlowfishState state = new BlowfishState();
                char[] block = new char[4];
                // Each int yields two characters, so offset must not exceed intArray.length * 2,
                // or the final String constructor throws.
                char[] decoded = new char[intArray.length * 2];
                int[] transformedKeys = keys;
                // When keys is non-null, each word is passed through the static method C of a
                // class from ReflectionCache.loadClass. keyCount is then taken from this converted
                // array.
                if ((transformedKeys != null ? 0 : 1) == 0) {
                    int count = transformedKeys.length;
                    int[] converted = new int[count];
                    int index = 0;
                    while (index < count) {
                        int key = transformedKeys[index];
                        int intValue;
                        try {
                            Object[] args = {key};
                            Map<Integer, Object> cache = ReflectionCache.methodCache;
                            // The Method is looked up once and stored in methodCache under a fixed
                            // int key, which the second loop below shares. Later calls therefore
                            // skip loadClass and getMethod.
                            Object method = cache.get(-1941348160);
                            if (method == null) {
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                method = ((Class) ReflectionCache.loadClass(11
                                        - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                                        (char) (TextUtils.lastIndexOf("", '0', 0) + 45739),
                                        10 - (ViewConfiguration.getWindowTouchSlop() >> 8))).getMethod("C", int.class);
                                cache.put(-1941348160, method);
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        converted[index] = intValue;
                        index++;
                        int i3 = stringCounter + 27;
                        stringToggle = i3 % 128;
                        int i4 = i3 % 2;
                    }
                    transformedKeys = converted;
                }
                int keyCount = transformedKeys.length;
                int[] roundKeys = new int[keyCount];
                // The converted words are copied into roundKeys. Only that copy goes through
                // reverseKeys, so keys itself is never reordered.
                int[] sourceKeys = keys;
                if (sourceKeys != null) {
                    int count = sourceKeys.length;
                    int[] converted = new int[count];
                    int index = 0;
                    while (index < count) {
                        int key = sourceKeys[index];
                        int intValue;
                        try {
                            Object[] args = {key};
                            Map<Integer, Object> cache = ReflectionCache.methodCache;
                            Object method = cache.get(-1941348160);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(ExpandableListView.getPackedPositionGroup(0L) + 10,
                                        (char) (45738 - TextUtils.indexOf("", "", 0, 0)),
                                        (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 10)).getMethod("C", int.class);
                                cache.put(-1941348160, method);
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        converted[index] = intValue;
                        index++;
                        int i3 = stringToggle + 101;
                        stringCounter = i3 % 128;
                        int i4 = i3 % 2;
                    }
                    sourceKeys = converted;
                }
                System.arraycopy(sourceKeys, 0, roundKeys, 0, keyCount);
                state.index = 0;
                int i1 = stringCounter + 57;
                stringToggle = i1 % 128;
                int i2 = i1 % 2;
                while (true) {
                    int position = state.index;
                    if (position < intArray.length) {
                        int word = intArray[position];
                        // Each block consumes two ints. The high and low halves of
                        // intArray[position] rebuild left, and those of the next int rebuild
                        // right, so intArray must have an even length.
                        char c = block[0] = (char) (word >> 16);
                        char c1 = block[1] = (char) word;
                        char c2 = block[2] = (char) (intArray[position + 1] >> 16);
                        position++;
                        char c3 = block[3] = (char) intArray[position];
                        state.left = (c << 16) + c1;
                        state.right = (c2 << 16) + c3;
                        // The same reverseKeys call brackets every block, once before its rounds
                        // and once after its output is formed.
                        BlowfishState.reverseKeys(roundKeys);
                        // Each of the sixteen rounds XORs left with its round key and passes it
                        // through substitute. The reflective method combines that value with the
                        // state into the new right, and the old right becomes left, matching
                        // Blowfish's sixteen-round layout.
                        for (int round = 0; round < 16; round++) {
                            int mixed = BlowfishState.substitute(state.left ^= roundKeys[round]);
                            int intValue;
                            try {
                                Object[] args = new Object[4];
                                args[3] = state;
                                args[2] = state;
                                args[1] = mixed;
                                args[0] = state;
                                Map<Integer, Object> cache = ReflectionCache.methodCache;
                                Object method = cache.get(1999335721);
                                if (method == null) {
                                    Class type = (Class) ReflectionCache.loadClass(Color.alpha(0) + 243,
                                            (char) (45686 - (ViewConfiguration.getScrollBarSize() >> 8)),
                                            9 - ExpandableListView.getPackedPositionChild(0L));
                                    byte b2 = (byte) 0;
                                    byte b3 = (byte) b2;
                                    Object[] nameOut = new Object[1];
                                    // With all-zero arguments, decodeMethodName yields a
                                    // one-character method name. The Method found is cached under
                                    // its own key.
                                    decodeMethodName(b2, b3, (byte) b3, nameOut);
                                    method = type.getMethod((String) nameOut[0], Object.class, int.class, Object.class,
                                            Object.class);
                                    cache.put(1999335721, method);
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
                        // After the rounds the halves are swapped and XORed with keys 16 and 17.
                        // The four 16-bit pieces are then written high half first, new left before
                        // new right.
                        int newRight = left ^ roundKeys[16];
                        state.right = newRight;
                        int newLeft = right ^ roundKeys[17];
                        state.left = newLeft;
                        block[0] = (char) (newLeft >>> 16);
                        block[1] = (char) newLeft;
                        block[2] = (char) (newRight >>> 16);
                        block[3] = (char) newRight;
                        BlowfishState.reverseKeys(roundKeys);
                        int current = state.index;
                        // Output goes at index * 2, so a block read from ints at p and p + 1 fills
                        // characters 2p to 2p + 3. This lines up only while state.index advances
                        // by two per block.
                        decoded[current * 2] = block[0];
                        decoded[current * 2 + 1] = block[1];
                        decoded[current * 2 + 2] = block[2];
                        decoded[current * 2 + 3] = block[3];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Map<Integer, Object> cache = ReflectionCache.methodCache;
                            Object method = cache.get(-931898020);
                            if (method == null) {
                                int first = Color.green(0) + 10;
                                float maxVolume = AudioTrack.getMaxVolume();
                                method = ((Class) ReflectionCache.loadClass(first,
                                        (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 45737),
                                        (ViewConfiguration.getJumpTapTimeout() >> 16) + 10))
                                        .getMethod("z", Object.class, Object.class);
                                cache.put(-931898020, method);
                            }
                            ((Method) method).invoke(null, args);
                            // Nothing else in the loop changes state.index, so the loop ends only
                            // if this invoked method moves it forward. The position check at the
                            // top then ends the loop.
                            continue;
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    }
                    // Keeps the first offset characters, for example 6 of the 8 decoded from the
                    // four-word name key.
                    result[0] = new String(decoded, 0, offset);
                    return;
                }
            } catch (Throwable thrown) {
                // rethrow's generic cast lets any Throwable, checked or not, leave without
                // wrapping. The throw keyword tells the compiler that this path ends.
                throw rethrow(thrown);
            }
        }

        /**
         * Reads the name as required, the kind as optional, and the profile fields with null
         * defaults. An IllegalArgumentException from these reads or from the enum lookup becomes a
         * CryptoException whose message carries the document's name; other exceptions pass
         * through.
         */
        static Account decode(Document document) throws CryptoException {
            int i = codecToggle + 93;
            codecCounter = i % 128;
            int i1 = i % 2;
            // The labelled blocks route control: break parsed skips to the profile reads with kind
            // settled, and break failure jumps to building the exception.
            failure: {
                String string;
                IllegalArgumentException error;
                Status2 kind;
                parsed: {
                    try {
                        String string2;
                        // The branch is picked by the parity of codecToggle + 93. With codecToggle
                        // at 1 the sum is 94, so the second branch runs.
                        if ((i1 != 0 ? 0 : 1) != 1) {
                            int[] nameKey = {352773202, 1451939461, 775156160, 1250937559};
                            int nameLength = 3 >>> TextUtils.lastIndexOf("", '7', 0, 1);
                            Object[] nameOut = new Object[1];
                            decryptString(nameKey, nameLength, nameOut);
                            string = document.getString(((String) nameOut[0]).intern());
                            int[] kindKey = {-64656711, 476046857, -2085681390, 1480272161, 5622205, -2136553482,
                                    1701551318, -2142415630, -923676501, -881250094, 702402414, 1911988364};
                            int kindLength = 72 >> KeyEvent.normalizeMetaState(1);
                            Object[] kindOut = new Object[1];
                            decryptString(kindKey, kindLength, kindOut);
                            string2 = document.getOptionalString(((String) kindOut[0]).intern());
                            if ((string2 != null ? 1 : 0) == 0) {
                                kind = null;
                                break parsed;
                            }
                        } else {
                            int[] nameKey = {352773202, 1451939461, 775156160, 1250937559};
                            // lastIndexOf on an empty string returns -1, giving length 6 here.
                            // normalizeMetaState(0) is 0, giving 24 below, which are the lengths
                            // encode uses.
                            int nameLength = 5 - TextUtils.lastIndexOf("", '0', 0, 0);
                            Object[] nameOut = new Object[1];
                            decryptString(nameKey, nameLength, nameOut);
                            string = document.getString(((String) nameOut[0]).intern());
                            int[] kindKey = {-64656711, 476046857, -2085681390, 1480272161, 5622205, -2136553482,
                                    1701551318, -2142415630, -923676501, -881250094, 702402414, 1911988364};
                            int kindLength = KeyEvent.normalizeMetaState(0) + 24;
                            Object[] kindOut = new Object[1];
                            decryptString(kindKey, kindLength, kindOut);
                            string2 = document.getOptionalString(((String) kindOut[0]).intern());
                            // 86 marks a present kind. An absent kind leaves kind null and skips
                            // valueOf.
                            if ((string2 != null ? 86 : 25) != 86) {
                                kind = null;
                                break parsed;
                            }
                        }
                        try {
                            // valueOf needs the exact constant name, and on a mismatch
                            // findEnumByName gets a second try. An IllegalArgumentException thrown
                            // inside this catch block reaches the outer catch.
                            kind = Status2.valueOf(string2);
                        } catch (IllegalArgumentException ignored) {
                            kind = GeneralUtils.findEnumByName(Status2.class, string2);
                            break parsed;
                        }
                    } catch (IllegalArgumentException e) {
                        error = e;
                        break failure;
                    }
                    int i2 = codecCounter + 49;
                    codecToggle = i2 % 128;
                    int i3 = i2 % 2;
                }
                try {
                    int[] profileNameKey = {-537563259, 44059585, 1288625618, -1279580309, 1793298548, -1410936161,
                            -2049021908, 1144171695, 921864480, -1231801774, 169150880, 972705428, -1298637261,
                            -1805643606};
                    int profileNameLength = 25 - Color.blue(0);
                    Object[] profileNameOut = new Object[1];
                    decryptString(profileNameKey, profileNameLength, profileNameOut);
                    // Both profile fields default to null, so a document without them decodes
                    // without error and with no profile.
                    String name = document.getStringOrDefault(((String) profileNameOut[0]).intern(), null);
                    int[] detailsKey = {-537563259, 44059585, 1288625618, -1279580309, 1793298548, -1410936161,
                            -610255072, 1989931799, 1693854860, 254776384, -707179646, 695834458};
                    int detailsLength = 21 - TextUtils.indexOf("", "", 0, 0);
                    Object[] detailsOut = new Object[1];
                    decryptString(detailsKey, detailsLength, detailsOut);
                    Listener details = document.getEnumOrDefault(Listener.class, ((String) detailsOut[0]).intern(), null);
                    // A Profile is built only when both the name and the Listener are present; one
                    // without the other is dropped.
                    Profile profile = (name != null ? 37 : 92) != 92 && details != null ? new Profile(name, details) : null;
                    return new Account(string, kind, profile);
                } catch (IllegalArgumentException e) {
                    error = e;
                }
            }
            // Reached only through break failure or the catch above. The message is a 29-character
            // prefix followed by the document's name.
            StringBuilder sb = new StringBuilder();
            int[] prefixKey = {-71430213, -793928888, 369113293, -876346603, 1588891049, 595309744, -1190972313,
                    -1186552995, 1396316043, 1034899672, 715033852, -1474979794, -483328875, -227632295, 1596751334,
                    1912822848};
            // indexOf("", "") is 0, so 29 of the 32 characters are kept.
            int prefixLength = TextUtils.indexOf("", "") + 29;
            Object[] prefixOut = new Object[1];
            decryptString(prefixKey, prefixLength, prefixOut);
            StringBuilder message = sb.append(((String) prefixOut[0]).intern());
            int[] nameKey = {352773202, 1451939461, 775156160, 1250937559};
            int nameLength = 6 - View.MeasureSpec.getMode(0);
            Object[] nameOut = new Object[1];
            decryptString(nameKey, nameLength, nameOut);
            String nameField = ((String) nameOut[0]).intern();
            int[] fallbackKey = {1771503920, -1878635210};
            // getKeyRepeatDelay is far below 65536, so the shift gives 0 and all four characters
            // are kept. They form the fallback used when the name field is missing.
            int fallbackLength = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 4;
            Object[] fallbackOut = new Object[1];
            decryptString(fallbackKey, fallbackLength, fallbackOut);
            // Reads the name with a default, so a document that failed because its name was
            // missing still yields a message.
            String text = message.append(document.getStringOrDefault(nameField, ((String) fallbackOut[0]).intern())).toString();
            throw new CryptoException(text);
        }

        // Builds a reflective method name from the lookup table into result[0].
        private static void decodeMethodName(short start, int size, byte offset, Object[] result) {
            // With the all-zero arguments used in decryptString, length is 1 and last is 0. One
            // byte is written and the method returns before reading the table. Size must not be
            // positive: size 1 gives length -1, and the allocation throws
            // NegativeArraySizeException.
            int index = offset * 2 + 4;
            int value = 66 - start * 4;
            int length = 1 - size * 2;
            byte[] table = lookup;
            byte[] bytes = new byte[length];
            int last = length - 1;
            int position;
            if (table == null) {
                index++;
                value += last;
                position = 0;
            } else {
                position = 0;
            }
            // Each later byte adds the next table entry to the running value, so consecutive
            // characters differ by those steps.
            while (true) {
                bytes[position] = (byte) value;
                if (position == last) {
                    // This constructor sets each char to the byte's unsigned value with a zero
                    // high byte.
                    result[0] = new String(bytes, 0);
                    return;
                }
                position++;
                byte step = table[index];
                index++;
                value += step;
            }
        }

        static void initLookup() {
            // Set once from the static initializer, before any decryptString call can reach
            // decodeMethodName.
            lookup = new byte[] {38, 77, -37, 78};
            lookupOffset = 201;
        }

        /**
         * T is inferred at each call, so the compiler treats the throw as unchecked. The cast is
         * erased, and the original Throwable leaves unchanged. The RuntimeException return type
         * lets callers write throw rethrow(...).
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
