/*
 * Supplies the system Quick Access Wallet with payment cards and reacts to the wallet UI. Each
 * platform callback (cards requested, card selected, wallet dismissed) first installs an NFC
 * delegate on SessionManager2, then hands a WalletOperation to runWithWallet. runWithWallet either
 * reuses the statically held, still-authenticated AccountManager or starts an AuthManager session
 * whose listener stores the wallet and then reports back. buildCardsResponse turns accounts into
 * WalletCards through buildWalletCard, which draws card art from a process-wide LruCache and needs
 * quickAccessWalletCallbackRef, created lazily by ensureCallbackIsInitialized. String constants
 * such as cache keys are computed once in the static initializer by decryptString, which relies on
 * state that initKeyBytes and initCipherConstants set first.
 */
package wallet.card;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageDecoder;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.service.quickaccesswallet.GetWalletCardsCallback;
import android.service.quickaccesswallet.GetWalletCardsRequest;
import android.service.quickaccesswallet.GetWalletCardsResponse;
import android.service.quickaccesswallet.QuickAccessWalletService;
import android.service.quickaccesswallet.SelectWalletCardRequest;
import android.service.quickaccesswallet.WalletCard;
import android.text.TextUtils;
import android.util.LruCache;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import app.session4.AuthManager;
import app.session4.SessionListener;
import app.cache.ResourceCache;
import content.Ad;
import app.mode2.EventPayload;
import fr.welvivik.sdk.WelvivikError;
import fr.welvivik.sdk.ErrorCode;
import fr.welvivik.sdk.QuickAccessWalletCallback;
import fr.welvivik.sdk.ResourceIds;
import fr.welvivik.sdk.StringResIds;
import app.auth4.SdkHandle;
import app.auth4.SessionTracker;
import hce.Event;
import hce.NfcCallbacks;
import hce.RequestContext;
import hce.SessionInfo;
import hce.TransactionFailure;
import info.ErrorInfo;
import app.transfer.Navigator;
import payload.Payload;
import protocol.ProtocolException;
import reflect.ReflectionCache;
import request.Request;
import app.net2.SecurityChecker;
import welvivik.session.AccountManager;
import app.card.CardStatus2;
import app.account.Account;
import app.crypto7.SizedChar;
import app.connection.SessionManager2;
import app.support2.FloatHelper;
import app.support2.GeneralUtils;

/**
 * Caches, the authenticated wallet and the callback all live in static fields, so they outlive any
 * single service binding and are shared by every instance in the process.
 */
public class WalletCardService extends QuickAccessWalletService {

    private static final String CARD_ICON_STATUS_CACHE_KEY;
    private static final String CARD_ICON_DEFAULT_CACHE_KEY;
    /**
     * Set by the session listener's onResponse; runWithWallet reuses it while isAuthenticated()
     * returns true and otherwise starts a new AuthManager session.
     */
    static AccountManager wallet;
    private static int stateA = 0;
    private static int stateB = 1;
    private static int cipherStateA;
    private static int cipherStateB;
    /**
     * LruCache is not subclassed here, so its default sizeOf counts each entry as 1 and this value
     * bounds the number of cached icons, not their bytes.
     */
    private static final int CACHE_SIZE = 4 * 1024 * 1024; // 4MB
    /**
     * Holds decoded card art keyed by policy image id, plus the default art and the shared card
     * icon under keys computed by decryptString.
     */
    private static final LruCache<String, Icon> LRU_CACHE = new LruCache<String, Icon>(CACHE_SIZE);
    private static final String TAG;
    private static final String META_NOTIFICATION_SERVICE;
    /**
     * These three values are XORed with one fixed 64-bit mask inside decryptString and folded into
     * every output char, so initCipherConstants must set them before the first decryptString call.
     */
    private static char cipherChar;
    private static int cipherInt;
    private static long cipherLong;
    /**
     * Created lazily by ensureCallbackIsInitialized; buildWalletCard and the cards error path both
     * read it, and each calls that method first.
     */
    static QuickAccessWalletCallback quickAccessWalletCallbackRef;
    /**
     * Read by decodeBytes as a sequence of byte deltas added to a running value.
     */
    public static byte[] keyBytes;
    public static int keyMarker;

    static {
        // Order matters: keyBytes and the cipher constants must be set before the decryptString
        // calls below, because decryptString may call decodeBytes and always mixes the cipher
        // constants into each char.
        initKeyBytes();
        cipherStateA = 0;
        cipherStateB = 1;
        stateA = 0;
        stateB = 1;
        initCipherConstants();
        Object[] statusKey = new Object[1];
        decryptString((char) (ViewConfiguration.getScrollBarSize() >> 8), 100058891 - View.getDefaultSize(0, 0), "", "", "", statusKey);
        // Each constant comes back through a one-slot Object array and is interned, so keys
        // computed again later resolve to the same String instance.
        CARD_ICON_STATUS_CACHE_KEY = ((String) statusKey[0]).intern();
        float maxVolume = AudioTrack.getMaxVolume();
        Object[] defaultKey = new Object[1];
        decryptString((char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1), View.getDefaultSize(0, 0), "", "", "", defaultKey);
        CARD_ICON_DEFAULT_CACHE_KEY = ((String) defaultKey[0]).intern();
        Object[] tag = new Object[1];
        decryptString((char) (-1 - TextUtils.lastIndexOf("", '0', 0)), android.os.Process.myPid() >> 22, "", "", "", tag);
        TAG = ((String) tag[0]).intern();
        Object[] metaKey = new Object[1];
        decryptString((char) (Drawable.resolveOpacity(0, 0) + 26726), Color.red(0) - 262304486, "", "", "", metaKey);
        META_NOTIFICATION_SERVICE = ((String) metaKey[0]).intern();
        int counter = stateA + 41;
        stateB = counter % 128;
        if ((counter % 2 != 0 ? 1 : 0) != 1) {
            throw null;
        }
    }

    private WalletCard buildWalletCard(Account account) {
        int counter = stateA + 51;
        stateB = counter % 128;
        int parity = counter % 2;
        // Only CardStatus2.Active goes on to build a card; every other activation state ends in
        // the null return below.
        if ((account.getActivationState() != CardStatus2.Active ? 0 : 1) != 1) {
            FloatHelper.isReady();
            int next = stateB + 123;
            stateA = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            return null;
        }

        Icon icon;
        // With a policy, the decoded image is stored under the policy image id, so each image is
        // decoded once while it stays in LRU_CACHE; no policy, or a decode that throws
        // IOException, falls back to getDefaultCardArt.
        if (account.getPolicy() != null) {
            LruCache<String, Icon> cache = LRU_CACHE;
            icon = cache.get(account.getPolicy().getImage().getId());
            if (icon == null) {
                try {
                    // ResourceCache.getCacheFile supplies the file for the policy; when decoding
                    // fails nothing is cached under the image id, so the next request for the same
                    // account tries the decode again.
                    icon = Icon.createWithBitmap(ImageDecoder.decodeBitmap(ImageDecoder.createSource(ResourceCache.getCacheFile(this, account.getPolicy()))));
                    cache.put(account.getPolicy().getImage().getId(), icon);
                } catch (IOException ex) {
                    FloatHelper.isReady();
                    icon = getDefaultCardArt();
                }
            }
        } else {
            int next = stateA + 19;
            stateB = next % 128;
            if ((next % 2 == 0 ? 50 : 84) == 50) {
                getDefaultCardArt();
                throw null;
            }
            icon = getDefaultCardArt();
        }

        // Must run before the builder call below dereferences quickAccessWalletCallbackRef to
        // build the pending intent.
        ensureCallbackIsInitialized(getApplicationContext());
        String description = account.getToken();
        // A null token falls back to the ERROR_MESSAGE_RES_ID string, so every card built here has
        // a description.
        if (description == null) {
            int next = stateB + 105;
            stateA = next % 128;
            if ((next % 2 != 0 ? 42 : 4) != 4) {
                getString(StringResIds.ERROR_MESSAGE_RES_ID);
                throw null;
            }
            description = getString(StringResIds.ERROR_MESSAGE_RES_ID);
        }

        WalletStateHelper.reset();
        // The account id goes both to the builder and to buildCardPendingIntent, tying the card
        // and its tap action to the same account.
        WalletCard.Builder builder = WalletCardBuilderFactory.createWalletCardBuilder(account.getAccountId(), icon, description,
                quickAccessWalletCallbackRef.buildCardPendingIntent(getApplicationContext(), account.getAccountId()));
        LruCache<String, Icon> cache = LRU_CACHE;
        Object[] statusKey = new Object[1];
        decryptString((char) (TextUtils.indexOf("", '0', 0) + 1), View.combineMeasuredStates(0, 0) + 100058891, "", "", "", statusKey);
        // The card icon is the same for every card: it is looked up under a computed key and, on a
        // miss, created from ResourceIds.TITLE_RES_ID and stored under the key from a second
        // decryptString call.
        Icon cardIcon = cache.get(((String) statusKey[0]).intern());
        if ((cardIcon == null ? 30 : 13) != 13) {
            cardIcon = Icon.createWithResource(this, ResourceIds.TITLE_RES_ID);
            Object[] putKey = new Object[1];
            decryptString((char) (ViewConfiguration.getKeyRepeatDelay() >> 16), (ViewConfiguration.getEdgeSlop() >> 16) + 100058891, "", "", "", putKey);
            cache.put(((String) putKey[0]).intern(), cardIcon);
        }

        builder.setCardIcon(cardIcon);
        builder.setCardLabel(getString(StringResIds.ERROR_TITLE_RES_ID));
        return builder.build();
    }

    /**
     * Builds the response for onWalletCardsRequested: the active account's card first, then cards
     * for the other accounts in getAllAccounts() iteration order, stopping once maxCards cards are
     * in the list.
     */
    GetWalletCardsResponse buildCardsResponse(AccountManager accountManager, int maxCards) {
        FloatHelper.isReady();
        List list = new ArrayList<>();
        // A maxCards of 0 skips all account work and yields a response with an empty list.
        if (maxCards != 0) {
            String selectedId = accountManager.getActiveAccountId();
            Account selected;
            int count;
            // The active id must be non-null and present in getAllAccounts(); otherwise no card is
            // singled out and counting starts from 0.
            if (selectedId != null && (selected = (Account) accountManager.getAllAccounts().get(selectedId)) != null) {
                int counter = stateA + 27;
                stateB = counter % 128;
                int parity = counter % 2;
                WalletCard selectedCard = buildWalletCard(selected);
                if (selectedCard != null) {
                    list.add(selectedCard);
                }
                // count is 1 when the active account's card was built and 0 when buildWalletCard
                // returned null for it, so a non-Active active account does not use up a slot.
                count = list.size();
            } else {
                count = 0;
            }

            // Example: maxCards 2, active account A, accounts A, B, C: A is added first (count 1),
            // A is skipped in the loop, B is added (count 2), and the loop breaks before C is
            // built.
            for (Account account : accountManager.getAllAccounts().values()) {
                if (count < maxCards) {
                    // the selected card was already added first
                    if ((!account.getAccountId().equals(selectedId) ? 52 : 96) != 52) {
                        continue;
                    }
                    WalletCard card = buildWalletCard(account);
                    // an account whose card isn't active yet has no wallet card
                    if (card == null) {
                        continue;
                    }
                    list.add(card);
                    count++;
                    int counter = stateA + 41;
                    stateB = counter % 128;
                    int parity = counter % 2;
                    continue;
                }
                // Once the limit is reached the remaining accounts are not built at all, so their
                // card art is never decoded.
                break;
            }
        }

        WalletResetHelper.reset();
        // When the active account's card was built it sits at index 0 of the list passed here.
        return WalletCardsFactory.createWalletCardsResponse(list, 0);
    }

    /**
     * Called from the static initializer before any decryptString call; the values only give
     * correct output together with the fixed mask used in decryptString.
     */
    static void initCipherConstants() {
        cipherChar = '\u5c44';
        cipherInt = -542483388;
        cipherLong = -6479428809782131297L;
    }

    // Decodes an obfuscated string and stores it in result[0].
    private static void decryptString(char keyMask, int tableOffset, String data, String table, String key, Object[] result) {
        // Converts data into a String of the same length, one char per loop pass, using copies of
        // key and table as mutable state; the result goes to result[0].
        try {
            int counter = cipherStateA + 11;
            cipherStateB = counter % 128;
            if (counter % 2 == 0) {
                throw null;
            }

            char[] keyChars;
            if (key != null) {
                keyChars = key.toCharArray();
                int step = cipherStateA + 107;
                cipherStateB = step % 128;
                int parity = step % 2;
            } else {
                keyChars = null;
            }

            char[] tableChars;
            if (table != null) {
                int step = cipherStateB + 77;
                cipherStateA = step % 128;
                if ((step % 2 != 0 ? 26 : 30) != 30) {
                    table.toCharArray();
                    throw null;
                }
                tableChars = table.toCharArray();
            } else {
                tableChars = null;
            }

            char[] dataChars;
            if ((data != null ? 0 : 1) != 1) {
                int step = cipherStateB + 115;
                cipherStateA = step % 128;
                int parity = step % 2;
                dataChars = data.toCharArray();
            } else {
                dataChars = null;
            }

            // SizedChar carries the current position (size) and the char produced by the reflected
            // steps (tag) from one pass to the next.
            SizedChar state = new SizedChar();
            int keyLength = keyChars.length;
            char[] keyCopy = new char[keyLength];
            int tableLength = tableChars.length;
            char[] tableCopy = new char[tableLength];
            System.arraycopy(keyChars, 0, keyCopy, 0, keyLength);
            System.arraycopy(tableChars, 0, tableCopy, 0, tableLength);
            // keyMask and tableOffset alter only the copies, so the same key and table strings
            // give different output for different call-site arguments.
            keyCopy[0] ^= keyMask;
            tableCopy[2] += (char) tableOffset;
            int dataLength = dataChars.length;
            char[] decoded = new char[dataLength];
            state.size = 0;

            while (true) {
                // Ends when size reaches the data length; an empty data array ends on the first
                // check and gives an empty string.
                if ((state.size < dataLength ? 71 : 35) != 71) {
                    result[0] = new String(decoded);
                    return;
                }

                int step = cipherStateA + 113;
                cipherStateB = step % 128;
                int parity = step % 2;
                Map<Integer, Object> methodCache;
                int firstIndex;
                try {
                    Object[] args = {state};
                    // Reflected methods are resolved on first use and cached in
                    // ReflectionCache.methodCache under fixed integer ids, so later passes and
                    // later calls skip the class lookup.
                    methodCache = ReflectionCache.methodCache;
                    Object method = methodCache.get(-1679625808);
                    if (method == null) {
                        int classId = Color.argb(0, 0, 0, 0) + 596;
                        char classKey = (char) View.getDefaultSize(0, 0);
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        method = ((Class) ReflectionCache.resolveClass(classId, classKey,
                                11 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)))
                                .getMethod("", Object.class);
                        methodCache.put(-1679625808, method);
                    }
                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    // Method.invoke wraps the target's exception, so the cause is rethrown to
                    // surface the callee's own error; the outer catch then passes it on through
                    // rethrowUnchecked.
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }

                int secondIndex;
                try {
                    Object[] args = {state};
                    Object method = methodCache.get(-977634737);
                    if (method == null) {
                        Class owner = (Class) ReflectionCache.resolveClass(ExpandableListView.getPackedPositionChild(0L) + 296,
                                (char) TextUtils.getCapsMode("", 0, 0), TextUtils.indexOf("", '0', 0) + 11);
                        byte zero = (byte) 0;
                        byte minusOne = (byte) (zero - 1);
                        Object[] name = new Object[1];
                        // The method name is built by decodeBytes rather than written as a
                        // literal.
                        decodeBytes(zero, minusOne, (byte) (minusOne + 1), name);
                        method = owner.getMethod((String) name[0], Object.class);
                        methodCache.put(-977634737, method);
                    }
                    secondIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }

                // The key index wraps with size % 4, so the key needs at least four chars once the
                // data is four chars or longer; the product with 32718 is passed on as an int
                // argument.
                int mixedKey = keyCopy[state.size % 4] * 32718;
                char tableChar = tableCopy[firstIndex];
                try {
                    Object[] args = new Object[3];
                    args[2] = (int) tableChar;
                    args[1] = mixedKey;
                    args[0] = state;
                    Object method = methodCache.get(-1462986592);
                    if (method == null) {
                        Class owner = (Class) ReflectionCache.resolveClass((ViewConfiguration.getTouchSlop() >> 8) + 369,
                                (char) (Color.blue(0) + 49011), 10 - TextUtils.lastIndexOf("", '0', 0, 0));
                        byte zero = (byte) 0;
                        byte minusOne = (byte) (zero - 1);
                        Object[] name = new Object[1];
                        decodeBytes(zero, minusOne, (byte) -minusOne, name);
                        String methodName = (String) name[0];
                        Class[] parameterTypes = new Class[3];
                        parameterTypes[0] = Object.class;
                        parameterTypes[2] = parameterTypes[1] = int.class;
                        method = owner.getMethod(methodName, parameterTypes);
                        methodCache.put(-1462986592, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }

                // secondIndex selects the key char used here and the table and key slots
                // overwritten after the call.
                int mixedSecond = keyCopy[secondIndex] * 32718;
                char secondTableChar = tableCopy[firstIndex];
                char mixed;
                try {
                    Object[] args = new Object[2];
                    args[1] = (int) secondTableChar;
                    args[0] = mixedSecond;
                    Object method = methodCache.get(-2030753849);
                    if (method == null) {
                        Class owner = (Class) ReflectionCache.resolveClass(TextUtils.getCapsMode("", 0, 0) + 31,
                                (char) Drawable.resolveOpacity(0, 0), 10 - android.os.Process.getGidForName(""));
                        Class[] parameterTypes = new Class[2];
                        parameterTypes[1] = parameterTypes[0] = int.class;
                        method = owner.getMethod("", parameterTypes);
                        methodCache.put(-2030753849, method);
                    }
                    mixed = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }

                // Overwriting tableCopy and keyCopy at secondIndex on every pass makes each output
                // char depend on all earlier passes, so the chars must be produced strictly in
                // order.
                tableCopy[secondIndex] = mixed;
                char stateChar = keyCopy[secondIndex] = state.tag;
                int index = state.size;
                // The output char is the state's tag XORed with the data char and the three cipher
                // constants, each XORed with the same mask and then narrowed to char.
                decoded[index] = (char) (int) (stateChar ^ dataChars[index] ^ (cipherLong ^ 0x9cfe9443dfaa5c44L)
                        ^ (int) (cipherInt ^ 0x9cfe9443dfaa5c44L) ^ (char) (int) (cipherChar ^ 0x9cfe9443dfaa5c44L));
                state.size = index + 1;
            }
        } catch (Throwable thrown) {
            // Lets the checked Throwables rethrown from the reflective calls leave this method
            // without a throws clause.
            throw rethrowUnchecked(thrown);
        }
    }

    // Builds a string from keyBytes and stores it in out[0].
    private static void decodeBytes(byte lengthHalf, int offset, short start, Object[] out) {
        // Emits lengthHalf*2+1 bytes: the first is start*2+99 and each later byte adds the
        // keyBytes entry at the next index, starting at offset+5; a lengthHalf of 0 yields one
        // byte and never reads keyBytes.
        byte[] source = keyBytes;
        int index = offset + 4;
        int length = lengthHalf * 2 + 1;
        int value = start * 2 + 99;
        byte[] bytes = new byte[length];
        int position;
        // With a null keyBytes the first byte is length + offset + 4 instead of the start-derived
        // value.
        if (source == null) {
            position = 0;
            value = length + index;
        } else {
            position = 0;
        }
        while (true) {
            index++;
            int next = position + 1;
            bytes[position] = (byte) value;
            if (next == length) {
                // new String(bytes, 0) uses 0 as the high byte, so each byte b becomes the char (b
                // & 0xff), a value from 0 to 255.
                out[0] = new String(bytes, 0);
                return;
            }
            byte delta = source[index];
            position = next;
            value = delta + value;
        }
    }

    /**
     * Returns the cached default art when present; otherwise creates it from
     * ResourceIds.MESSAGE_RES_ID and stores it, so the resource is loaded once while the entry
     * stays in LRU_CACHE.
     */
    private Icon getDefaultCardArt() {
        int counter = stateA + 27;
        stateB = counter % 128;
        Icon icon;
        if ((counter % 2 == 0 ? 45 : 65) != 45) {
            LruCache<String, Icon> cache = LRU_CACHE;
            char keyMask = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
            long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
            int tableOffset = 1 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1);
            Object[] key = new Object[1];
            decryptString(keyMask, tableOffset, "", "", "", key);
            icon = cache.get(((String) key[0]).intern());
            if (icon != null) {
                return icon;
            }
        } else {
            LruCache<String, Icon> cache = LRU_CACHE;
            char keyMask = (char) ((android.os.Process.getThreadPriority(0) >>> 105) * 46);
            long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
            int tableOffset = (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) + 0;
            Object[] key = new Object[1];
            decryptString(keyMask, tableOffset, "", "", "", key);
            icon = cache.get(((String) key[0]).intern());
            if ((icon == null ? 0 : 1) == 1) {
                return icon;
            }
        }

        // Reached only on a cache miss in either branch above; the entry is stored under the key
        // from a separate decryptString call.
        icon = Icon.createWithResource(this, ResourceIds.MESSAGE_RES_ID);
        LruCache<String, Icon> cache = LRU_CACHE;
        Object[] key = new Object[1];
        decryptString((char) (android.os.Process.myTid() >> 22), Color.blue(0), "", "", "", key);
        cache.put(((String) key[0]).intern(), icon);
        int next = stateA + 37;
        stateB = next % 128;
        int parity = next % 2;
        return icon;
    }

    static void initKeyBytes() {
        // Runs first in the static initializer so keyBytes is set before decodeBytes can read it.
        keyBytes = new byte[]{};
        keyMarker = 113;
    }

    /**
     * Creates quickAccessWalletCallbackRef on first use, preferring an instance of a class whose
     * name is looked up through GeneralUtils.getAppCode, and leaves an existing instance
     * untouched.
     */
    void ensureCallbackIsInitialized(Context context) {
        int counter = stateB;
        int step = counter + 37;
        stateA = step % 128;
        int parity = step % 2;
        if ((quickAccessWalletCallbackRef == null ? 1 : 0) == 1) {
            counter += 69;
            stateA = counter % 128;
            int branch = counter % 2 != 0 ? 64 : 11;
            String className;
            try {
                String metaKey;
                if (branch != 11) {
                    Object[] key = new Object[1];
                    decryptString((char) (View.MeasureSpec.getSize(1) + 29314),
                            -262304486 >>> ViewConfiguration.getScrollBarFadeDuration() + 21, "", "", "", key);
                    metaKey = (String) key[0];
                } else {
                    Object[] key = new Object[1];
                    decryptString((char) (View.MeasureSpec.getSize(0) + 26726),
                            (ViewConfiguration.getScrollBarFadeDuration() >> 16) - 262304486, "", "", "", key);
                    metaKey = (String) key[0];
                }
                // The computed key is interned and passed to GeneralUtils.getAppCode, whose result
                // is used as a class name.
                className = GeneralUtils.getAppCode(context, metaKey.intern());
            } catch (Exception ex) {
                // Any Exception during the class-name lookup falls back to a plain
                // QuickAccessWalletCallback; the createInstance call below is outside the try, so
                // its failures reach the caller.
                FloatHelper.isReady();
                quickAccessWalletCallbackRef = new QuickAccessWalletCallback();
                return;
            }
            Object[] key = new Object[1];
            decryptString((char) (TextUtils.getOffsetBefore("", 0) + 26726), -262304486 - Drawable.resolveOpacity(0, 0), "", "", "", key);
            // createInstance receives the expected type, the looked-up class name and a second
            // computed key.
            quickAccessWalletCallbackRef = GeneralUtils.createInstance(QuickAccessWalletCallback.class, className, ((String) key[0]).intern());
        }
        int next = stateB + 9;
        stateA = next % 128;
        int nextParity = next % 2;
    }

    /**
     * Runs operation against an authenticated AccountManager: synchronously when the cached wallet
     * is still authenticated, otherwise later from the AuthManager session listener.
     */
    private void runWithWallet(final WalletCardService.WalletOperation operation) {
        int counter = stateA + 61;
        stateB = counter % 128;
        int parity = counter % 2;
        setHceCallback(getApplicationContext());
        AccountManager current = WalletCardService.wallet;
        if (current != null) {
            int step = stateA + 41;
            stateB = step % 128;
            int stepParity = step % 2;
            int ready = 90;
            if ((stepParity == 0 ? 90 : 76) == 90) {
                current.isAuthenticated();
                throw null;
            }
            // Fast path: a cached, authenticated wallet goes straight to onWalletReady with no new
            // session.
            if ((!current.isAuthenticated() ? 96 : ready) != 96) {
                operation.onWalletReady(WalletCardService.wallet);
                return;
            }
        }

        // Maps session outcomes onto WalletOperation: onResponse reports the wallet, onConfigure
        // and onRequest report errors, and onStart and onStop pass nothing on.
        SessionListener listener = new SessionListener() {
            private static int stateA;
            private static int stateB = 1;

            @Override
            public final void onStop() {
                int step = stateB + 119;
                stateA = step % 128;
                int parity = step % 2;
                FloatHelper.isReady();
                int next = stateB + 123;
                stateA = next % 128;
                int nextParity = next % 2;
            }

            @Override
            public final void onConfigure(Navigator navigator) {
                int step = stateB + 55;
                stateA = step % 128;
                int parity = step % 2;
                FloatHelper.isReady();
                // SdkHandle.parse turns the navigator into the error handed to the operation.
                operation.onWalletError(SdkHandle.parse(navigator));
                int next = stateA + 31;
                stateB = next % 128;
                int nextParity = next % 2;
            }

            @Override
            public final void onStart() {
                int step = stateA + 105;
                stateB = step % 128;
                int parity = step % 2;
                FloatHelper.isReady();
                int next = stateA + 51;
                stateB = next % 128;
                int nextParity = next % 2;
            }

            @Override
            public final void onRequest(EventPayload payload, ErrorInfo info, Navigator navigator) {
                FloatHelper.isReady();
                // onRequest always reports ErrorCode.WalletNotActivated, whatever payload and info
                // hold.
                operation.onWalletError(new SdkHandle(ErrorCode.WalletNotActivated));
                int step = stateB + 101;
                stateA = step % 128;
                int parity = step % 2;
            }

            @Override
            public final void onResponse(AccountManager readyWallet, Navigator navigator, SessionTracker tracker) {
                int step = stateB + 89;
                stateA = step % 128;
                int branch = step % 2 != 0 ? 41 : 71;
                // The wallet is stored before the operation runs, so calls arriving afterwards
                // take the fast path in runWithWallet.
                WalletCardService.wallet = readyWallet;
                if (branch != 71) {
                    operation.onWalletReady(readyWallet);
                    throw null;
                }
                operation.onWalletReady(readyWallet);
            }
        };
        // Starts authentication; results arrive only through the listener above, not as a return
        // value.
        new AuthManager(this).start2(this, listener, new SecurityChecker(), new Request(), null);
    }

    private void setHceCallback(final Context context) {
        // Each call hands SessionManager2 a new delegate; of its callbacks only onEvent acts, and
        // onCreate returns null.
        SessionManager2.getInstance(context).setDelegate(new NfcCallbacks() {
            private static int stateA;
            private static int stateB = 1;

            @Override
            public final Ad onCreate(Context eventContext, Payload payload, Date date, RequestContext requestContext) {
                int step = stateA + 25;
                int next = stateB = step % 128;
                int parity = step % 2;
                int nextStep = next + 104 - 1;
                stateA = nextStep % 128;
                int nextParity = nextStep % 2;
                return null;
            }

            @Override
            public final void onFail(Context eventContext, TransactionFailure failure, RequestContext requestContext) {
                int current = stateB;
                int step = (current ^ 0x31) + ((current & 0x31) << 1);
                stateA = step % 128;
                int parity = step % 2;
            }

            @Override
            public final void onBatch(Context eventContext, List<Payload> payloads, RequestContext requestContext) {
                int step = stateA + 16 - 1;
                stateB = step % 128;
                if ((step % 2 == 0 ? 0 : 1) != 1) {
                    throw null;
                }
            }

            @Override
            public final void onCancel(Context eventContext, RequestContext requestContext) {
                int step = stateB + 39;
                stateA = step % 128;
                if ((step % 2 != 0 ? 64 : 76) != 76) {
                    int crash = 65 / 0;
                }
            }

            @Override
            public final void onResult(Context eventContext, SessionInfo sessionInfo, WelvivikError error, RequestContext requestContext) {
                int current = stateB;
                int step = ((current | 0x1d) << 1) - (current ^ 0x1d);
                stateA = step % 128;
                if ((step % 2 != 0 ? 86 : 92) == 86) {
                    throw null;
                }
            }

            @Override
            public final void onEvent(Context eventContext, Event event) {
                int current = stateA;
                int step = (current & 0x4d) + (current | 0x4d);
                stateB = step % 128;
                int parity = step % 2;
                int odd = 1;
                if ((parity == 0 ? 0 : 1) == 0) {
                    event.getState();
                    throw null;
                }
                // Events with state 0 are ignored; any other state makes the service send a wallet
                // service event created with code 1 through sendWalletServiceEvent.
                if (event.getState() == 0) {
                    int again = stateA;
                    int next = ((again | 0x37) << 1) - (again ^ 0x37);
                    stateB = next % 128;
                    int nextParity = next % 2;
                    return;
                }
                QuickAccessWalletService service = WalletCardService.this;
                WalletEventHelper.reset();
                service.sendWalletServiceEvent(WalletEventFactory.createWalletServiceEvent(1));
                int next = stateB + 55;
                stateA = next % 128;
                if ((next % 2 != 0 ? 0 : odd) != 0) {
                    return;
                }
                int crash = 23 / 0;
            }
        });
        int counter = stateA + 23;
        stateB = counter % 128;
        int parity = counter % 2;
    }

    @Override
    public void onWalletCardSelected(final SelectWalletCardRequest request) {
        // On card selection the selected card id is passed to AccountManager.unlink once a wallet
        // is available; errors are dropped.
        setHceCallback(getApplicationContext());
        FloatHelper.isReady();
        runWithWallet(new WalletCardService.WalletOperation() {
            private static int stateA;
            private static int stateB = 1;

            @Override
            public final void onWalletReady(AccountManager accountManager) {
                int step = stateB + 119;
                stateA = step % 128;
                int branch = step % 2 != 0 ? 13 : 65;
                try {
                    if (branch != 13) {
                        // The card id is the account id that buildWalletCard gave the card.
                        accountManager.unlink(request.getCardId());
                        return;
                    }
                    accountManager.unlink(request.getCardId());
                } catch (ProtocolException ex) {
                    // A ProtocolException from unlink is swallowed; nothing is retried and the
                    // system is not told.
                    FloatHelper.isReady();
                    return;
                }
                throw null;
            }

            @Override
            public final void onWalletError(SdkHandle error) {
                // Authentication errors on selection are ignored; the system gets no response.
                int step = stateB + 101;
                stateA = step % 128;
                if ((step % 2 != 0 ? 87 : 54) == 87) {
                    throw null;
                }
            }
        });
        int counter = stateA + 73;
        stateB = counter % 128;
        if ((counter % 2 == 0 ? 1 : 0) == 1) {
            throw null;
        }
    }

    @Override
    public void onWalletCardsRequested(final GetWalletCardsRequest request, final GetWalletCardsCallback callback) {
        // Answers a cards request: success builds the response with the request's maxCards, and
        // failure reports through GetWalletCardsCallback.onFailure.
        setHceCallback(getApplicationContext());
        FloatHelper.isReady();
        runWithWallet(new WalletCardService.WalletOperation() {
            private static int stateA;
            private static int stateB = 1;

            @Override
            public final void onWalletError(SdkHandle error) {
                int current = stateA;
                int step = (current ^ 0x13) + ((current & 0x13) << 1);
                stateB = step % 128;
                int parity = step % 2;
                WalletCardService service = WalletCardService.this;
                // Ensures quickAccessWalletCallbackRef exists before the static field is read on
                // the next line, since this path may run before any card was built.
                service.ensureCallbackIsInitialized(service);
                // printCardsResolutionError receives the service and the error's binding and
                // supplies the failure passed to the platform callback.
                callback.onFailure(WalletCardService.quickAccessWalletCallbackRef.printCardsResolutionError(WalletCardService.this, error.getBinding()));
                int next = stateB + 124 - 1;
                stateA = next % 128;
                int nextParity = next % 2;
            }

            @Override
            public final void onWalletReady(AccountManager accountManager) {
                int step = stateA + 96 - 1;
                stateB = step % 128;
                if ((step % 2 == 0 ? 57 : 44) == 57) {
                    callback.onSuccess(WalletCardService.this.buildCardsResponse(accountManager, request.getMaxCards()));
                    throw null;
                }
                callback.onSuccess(WalletCardService.this.buildCardsResponse(accountManager, request.getMaxCards()));
            }
        });
        int counter = stateB + 75;
        stateA = counter % 128;
        if ((counter % 2 != 0 ? 1 : 0) != 0) {
            int crash = 82 / 0;
        }
    }

    @Override
    public void onWalletDismissed() {
        // On dismissal the wallet's verify() is called once a wallet is available; both protocol
        // and authentication errors are dropped.
        setHceCallback(getApplicationContext());
        FloatHelper.isReady();
        runWithWallet(new WalletCardService.WalletOperation() {
            private static int stateA;
            private static int stateB = 1;

            @Override
            public final void onWalletReady(AccountManager accountManager) {
                int step = stateB + 109;
                stateA = step % 128;
                int parity = step % 2;
                try {
                    // A ProtocolException from verify is swallowed and the method returns early.
                    accountManager.verify();
                } catch (ProtocolException ex) {
                    FloatHelper.isReady();
                    return;
                }
                int next = stateA + 19;
                stateB = next % 128;
                if ((next % 2 == 0 ? 55 : 61) != 61) {
                    int crash = 74 / 0;
                }
            }

            @Override
            public final void onWalletError(SdkHandle error) {
                // Authentication failure on dismissal produces no action beyond advancing
                // counters.
                int step = stateA + 35;
                stateB = step % 128;
                int parity = step % 2;
            }
        });
        int counter = stateB + 13;
        stateA = counter % 128;
        int parity = counter % 2;
    }

    /**
     * Erasure makes the cast to T unchecked, so any Throwable, checked or not, is thrown as is;
     * the RuntimeException return type only lets callers write throw rethrowUnchecked(...).
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Callback pair used by runWithWallet: onWalletReady receives the authenticated
     * AccountManager, and onWalletError receives the SdkHandle built from the session outcome.
     */
    interface WalletOperation {
        void onWalletReady(AccountManager wallet);

        void onWalletError(SdkHandle error);
    }
}
