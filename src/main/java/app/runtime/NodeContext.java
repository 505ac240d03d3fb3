/*
 * Holds a named node's state, which is an owner CipherMode, a string-keyed map of AuthSession
 * entries and one root AuthSession, and hands it out as EmvActivationMethod wrappers. It looks up
 * the matching Account by this node's name through the AccountManager singleton. Subclasses supply
 * createChild, which copyFor uses to build a deep copy bound to another owner. Static counters
 * seedA/seedB and guardA/guardB are shared by all instances and are rewritten modulo 128 by most
 * methods, and their parity selects between branches. Message text is built at run time by decode,
 * which calls methods found by reflection and cached in ReflectionCache.
 */
package app.runtime;

import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.crypto7.OffsetHolder;
import app.account.Account;
import app.account.EntryGroup;
import app.card.EmvActivationMethod;
import app.auth3.AuthSession;
import app.codec2.RuleGroup;
import app.command.AbstractHandler;
import app.emv.EmvApplication;
import app.emv.ApplicationStatus;
import app.session7.SessionConnector;
import app.support2.ValueProvider;
import welvivik.session.AccountManager;
import welvivik.session.ConfigProvider;
import app.reflect.ReflectionCache;

public abstract class NodeContext implements ValueProvider<EmvApplication>
{
    /**
     * Set by initTables during static initialisation.
     */
    public static int version;
    /**
     * Created in the constructor for each instance, from the AccountManager singleton.
     */
    private final SessionConnector registry;
    private final String name;
    /**
     * Set only through setOwner or copyFor; getRootNode dereferences it, so it must be set before
     * that call.
     */
    private CipherMode owner;
    /**
     * May be null; getEntryList then returns null and removeInvalidEntries returns early.
     */
    private Map<String, AuthSession> entries;
    private AuthSession rootEntry;
    public static byte[] key;
    /**
     * Source characters that decode maps and slices.
     */
    private static char[] table;
    /**
     * Shared static counters kept in 0..127 by the modulo-128 updates in decode.
     */
    private static int seedA;
    private static int seedB;
    /**
     * Shared static counters kept in 0..127; the instance methods rewrite them on entry and exit.
     */
    private static int guardA;
    private static int guardB;

    static {
        // Runs before the counters are set, so key and version exist before any decode call.
        initTables();
        NodeContext.seedA = 0;
        NodeContext.seedB = 1;
        NodeContext.guardA = 0;
        NodeContext.guardB = 1;
        NodeContext.table = new char[] {};
    }

    // Rebuilds a string from the character table, optionally masked, rotated, reversed and shifted.
    private static void decode(final int[] array, final boolean reverse, final String s, final Object[] out) {
        try {
            Object raw = s;
            // A null s means no mask stage; otherwise its ISO-8859-1 bytes give one mask byte per
            // output position, so s must be at least length bytes long.
            if (s != null) {
                final int n = NodeContext.seedA + 7;
                NodeContext.seedB = n % 128;
                if (n % 2 == 0) {
                    s.getBytes("ISO-8859-1");
                    throw null;
                }
                raw = s.getBytes("ISO-8859-1");
            }
            final byte[] mask = (byte[]) raw;
            final OffsetHolder offsetHolder = new OffsetHolder();
            final int start = array[0];
            final int length = array[1];
            final int shift = array[2];
            final int rotation = array[3];
            char[] source = NodeContext.table;
            if (source != null) {
                final int tableLength = source.length;
                final char[] decoded = new char[tableLength];
                for (int index = 0; index < tableLength; index++) {
                    final char c = source[index];
                    char value;
                    try {
                        final Object[] args = { (int) c };
                        final Map<Integer, Object> methodCache = ReflectionCache.methodCache;
                        Object method = methodCache.get(1794141556);
                        // The reflective lookup runs only when the cache has no entry under this
                        // integer key; later calls reuse the stored Method.
                        if (method == null) {
                            method = ((Class<?>) ReflectionCache.loadClass(20 - (ViewConfiguration.getScrollBarSize() >> 8),
                                    (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                    10 - ImageFormat.getBitsPerPixel(0))).getMethod("", int.class);
                            methodCache.put(1794141556, method);
                        }
                        // The method is static, so it is invoked with a null receiver and the
                        // boxed char result is unboxed.
                        value = (Character) ((Method) method).invoke(null, args);
                    } catch (final Throwable t) {
                        // An InvocationTargetException is unwrapped so the callee's own exception
                        // propagates rather than the reflection wrapper.
                        final Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    decoded[index] = value;
                }
                source = decoded;
            }
            char[] result = new char[length];
            // Requires start + length to be no more than the table length, otherwise arraycopy
            // throws.
            System.arraycopy(source, start, result, 0, length);
            if (mask != null) {
                final char[] unmasked = new char[length];
                offsetHolder.index = 0;
                char previous = '\0';
                // The loop index lives in offsetHolder and is advanced by the reflected call at
                // the end of each pass; the loop ends once it reaches length.
                while (true) {
                    final int position = offsetHolder.index;
                    if (position >= length) {
                        result = unmasked;
                        break;
                    }
                    final int n = NodeContext.seedB + 31;
                    NodeContext.seedA = n % 128;
                    // The mask byte decides which of the two two-argument methods transforms this
                    // position, and the counter parity decides whether a 0 or a 1 selects the
                    // first.
                    if (n % 2 != 0 ? mask[position] == 0 : mask[position] == 1) {
                        final char current = result[position];
                        char value;
                        try {
                            final Object[] args = new Object[2];
                            // The current char goes in slot 0 and the previous output char in slot
                            // 1, so each output depends on the one before it.
                            args[1] = (int) previous;
                            args[0] = (int) current;
                            final Map<Integer, Object> methodCache = ReflectionCache.methodCache;
                            Object method = methodCache.get(485243730);
                            if (method == null) {
                                final Class<?> owner = (Class<?>) ReflectionCache.loadClass(TextUtils.indexOf("", '0', 0, 0) + 475,
                                        (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                        TextUtils.indexOf("", "", 0, 0) + 12);
                                final Object[] methodName = new Object[1];
                                decodeBytes((byte) 0, (byte) 0, (byte) 0, methodName);
                                method = owner.getMethod((String) methodName[0], int.class, int.class);
                                methodCache.put(485243730, method);
                            }
                            value = (Character) ((Method) method).invoke(null, args);
                        } catch (final Throwable t) {
                            final Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                        unmasked[position] = value;
                    } else {
                        final char current = result[position];
                        char value;
                        try {
                            final Object[] args = new Object[2];
                            args[1] = (int) previous;
                            args[0] = (int) current;
                            final Map<Integer, Object> methodCache = ReflectionCache.methodCache;
                            Object method = methodCache.get(1302600335);
                            if (method == null) {
                                final int classId = TextUtils.indexOf("", '0') + 487;
                                final long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                final Class<?> owner = (Class<?>) ReflectionCache.loadClass(classId,
                                        (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)
                                        + 25308), TextUtils.getCapsMode("", 0, 0) + 12);
                                final Object[] methodName = new Object[1];
                                decodeBytes((byte) 0, (byte) 1, (byte) 0, methodName);
                                method = owner.getMethod((String) methodName[0], int.class, int.class);
                                methodCache.put(1302600335, method);
                            }
                            value = (Character) ((Method) method).invoke(null, args);
                        } catch (final Throwable t) {
                            final Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                        unmasked[position] = value;
                        NodeContext.seedA = (NodeContext.seedB + 97) % 128;
                    }
                    // previous is reset to the char just produced, which chains the transformation
                    // from left to right.
                    previous = unmasked[offsetHolder.index];
                    try {
                        final Object[] args = new Object[2];
                        args[1] = offsetHolder;
                        args[0] = offsetHolder;
                        final Map<Integer, Object> methodCache = ReflectionCache.methodCache;
                        Object method = methodCache.get(-991152562);
                        if (method == null) {
                            final float maxVolume = AudioTrack.getMaxVolume();
                            final int classId = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 294;
                            final char classKey = (char) TextUtils.getCapsMode("", 0, 0);
                            final long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            final Class<?> owner = (Class<?>) ReflectionCache.loadClass(classId, classKey,
                                    10 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
                            // The name of the advancing method depends on the key length.
                            final byte keyLength = (byte) NodeContext.key.length;
                            final Object[] methodName = new Object[1];
                            decodeBytes((byte) 0, keyLength, (byte) (keyLength - 4), methodName);
                            method = owner.getMethod((String) methodName[0], Object.class, Object.class);
                            methodCache.put(-991152562, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (final Throwable t) {
                        final Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                }
            }
            // Rotates left by rotation. For example, "abcde" with rotation 2 copies "ab" to
            // positions 3 and 4 and "cde" to 0 to 2, giving "cdeab".
            if (rotation > 0) {
                final char[] copy = new char[length];
                System.arraycopy(result, 0, copy, 0, length);
                // rotation must not exceed length, or split turns negative and arraycopy throws.
                final int split = length - rotation;
                System.arraycopy(copy, 0, result, split, rotation);
                System.arraycopy(copy, rotation, result, 0, split);
            }
            // Copies from the end, so "abc" becomes "cba".
            if (reverse) {
                NodeContext.seedB = (NodeContext.seedA + 71) % 128;
                final char[] reversed = new char[length];
                int index = 0;
                while (true) {
                    offsetHolder.index = index;
                    index = offsetHolder.index;
                    if (index >= length) {
                        break;
                    }
                    reversed[index] = result[length - index - 1];
                    index++;
                }
                result = reversed;
            }
            // Subtracts array[2] from each char starting at the parity-chosen index; for example
            // 'e' (101) with a shift of 3 becomes 'b' (98).
            if (shift > 0) {
                final int n = NodeContext.seedA + 123;
                NodeContext.seedB = n % 128;
                int index;
                if (n % 2 == 0) {
                    index = 1;
                } else {
                    index = 0;
                }
                while (true) {
                    offsetHolder.index = index;
                    index = offsetHolder.index;
                    if (index >= length) {
                        break;
                    }
                    result[index] -= array[2];
                    index++;
                }
            }
            out[0] = new String(result);
        } catch (final Throwable undeclared) {
            // Checked exceptions from reflection leave this method undeclared and unwrapped.
            throw rethrow(undeclared);
        }
    }

    /**
     * Writes to array[0] a string of n*3+1 chars. The first byte is b+110, and each later byte is
     * the previous byte plus key[n3], with n3 starting at 4-2*n2 and counting up. With n of 0, as
     * in all three calls above, the result has length 1: the loop stores only the first byte and
     * returns without reading key.
     */
    private static void decodeBytes(final int n, final byte b, final int n2, final Object[] array) {
        int n3 = 4 - n2 * 2;
        int n4 = b + 110;
        final int n5 = n * 3 + 1;
        final byte[] key = NodeContext.key;
        final byte[] bytes = new byte[n5];
        int n6;
        // When key is null the start byte becomes n5 plus the starting n3 instead; for n of 0 the
        // loop exits before key is read, so no NullPointerException follows.
        if (key == null) {
            n6 = 0;
            n4 = n5 + n3++;
        } else {
            n6 = 0;
        }
        while (true) {
            final int next = n6 + 1;
            bytes[n6] = (byte) n4;
            // Stops once n5 bytes are stored. The String(byte[], int) constructor with a high byte
            // of 0 maps each byte to a char in 0..255.
            if (next == n5) {
                array[0] = new String(bytes, 0);
                return;
            }
            // A larger n reads more key bytes, so key must reach index 4-2*n2+n*3-1.
            final byte value = key[n3];
            n3++;
            n6 = next;
            n4 = value + n4;
        }
    }

    /**
     * Also callable within the package; a second call replaces key, which the cached method
     * lookups would not notice.
     */
    static void initTables() {
        NodeContext.key = new byte[] {};
        NodeContext.version = 105;
    }
    
    /**
     * owner, entries and rootEntry stay null until the setters or copyFor fill them.
     */
    public NodeContext(final String name) {
        this.registry = new SessionConnector(AccountManager.getInstance());
        this.name = name;
    }
    
    /**
     * copyFor overwrites the owner, entries and rootEntry of the node this returns.
     */
    protected abstract NodeContext createChild(final String name);
    
    public abstract RuleGroup<? extends AbstractHandler> createLoader(final String name);
    
    public abstract boolean isEnabled();
    
    public abstract ConfigProvider getRegistry();

    /**
     * The unchecked cast to T is erased, so any Throwable escapes without a throws clause; the
     * RuntimeException return type lets callers write throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
        throw (T) t;
    }
    
    /**
     * Scans every account in the order of the manager's map and returns the first for which
     * matchesAnyCredential(getName()) is true. If none matches, it throws IllegalStateException
     * with a decoded format string filled with the name.
     */
    private Account findMatchingModule() {
        final int n = NodeContext.guardB + 39;
        NodeContext.guardA = n % 128;
        final Iterator<Account> iterator = AccountManager.getInstance().getAllAccounts().values().iterator();
        while (iterator.hasNext()) {
            final int n2 = NodeContext.guardA + 59;
            NodeContext.guardB = n2 % 128;
            if (n2 % 2 == 0) {
                iterator.next().matchesAnyCredential(this.getName());
                throw null;
            }
            final Account account = iterator.next();
            if (!account.matchesAnyCredential(this.getName())) {
                continue;
            }
            return account;
        }
        final int[] access = {};
        final Object[] result = new Object[1];
        decode(access, false, "", result);
        // The decoded text is interned and used as a format pattern with the node name as its only
        // argument.
        final String format = String.format(((String) result[0]).intern(), this.getName());
        throw new IllegalStateException(format);
    }
    
    /**
     * Final and always throws, so no subclass can be cloned through Object.clone; copyFor is the
     * copy path.
     */
    @Override
    protected final Object clone() throws CloneNotSupportedException {
        throw new CloneNotSupportedException();
    }
    
    /**
     * Throws NullPointerException if no owner has been set.
     */
    public final ApplicationStatus getRootNode() {
        NodeContext.guardB = (NodeContext.guardA + 1) % 128;
        final ApplicationStatus status = this.owner.getStatus();
        NodeContext.guardB = (NodeContext.guardA + 7) % 128;
        return status;
    }
    
    /**
     * Stores the reference as given, with no copy; copyFor is where roots get copied.
     */
    public final void setRootEntry(final AuthSession rootEntry) {
        final int n = NodeContext.guardB + 125;
        int counter = n % 128;
        NodeContext.guardA = counter;
        final boolean odd = n % 2 != 0;
        this.rootEntry = rootEntry;
        if (odd) {
            throw null;
        }
        counter += 97;
        NodeContext.guardB = counter % 128;
    }
    
    /**
     * Keeps the caller's map itself, so removeInvalidEntries later mutates that same map.
     */
    public final void setEntries(final Map<String, AuthSession> entries) {
        final int guard = NodeContext.guardB;
        NodeContext.guardA = (guard + 57) % 128;
        this.entries = entries;
        NodeContext.guardA = (guard + 19) % 128;
    }
    
    public final void setOwner(final CipherMode owner) {
        final int n = NodeContext.guardA + 111;
        final int counter = NodeContext.guardB = n % 128;
        this.owner = owner;
        final int n2 = counter + 75;
        NodeContext.guardA = n2 % 128;
        if (n2 % 2 != 0) {
            throw null;
        }
    }
    
    /**
     * Deep copy: createChild makes a node with the same name, owner is replaced, and each entry
     * value and the root are duplicated through AuthSession.copy. Keys are shared strings, and
     * null entries or a null root stay null in the child. Changing the child's map or sessions
     * leaves this node untouched.
     */
    public final NodeContext copyFor(final CipherMode owner) {
        final int n = NodeContext.guardA + 59;
        NodeContext.guardB = n % 128;
        if (n % 2 == 0) {
            this.createChild(this.name).owner = owner;
            throw null;
        }
        final NodeContext child = this.createChild(this.name);
        child.owner = owner;
        if (this.entries != null) {
            // A fresh HashMap means removals on the copy do not reach the original; the original
            // map's iteration order is not kept.
            final HashMap<String, AuthSession> entries = new HashMap<>();
            for (final Map.Entry<String, AuthSession> obj : this.entries.entrySet()) {
                entries.put(obj.getKey(), obj.getValue().copy());
            }
            child.entries = entries;
        }
        final AuthSession rootEntry = this.rootEntry;
        if (rootEntry != null) {
            child.rootEntry = rootEntry.copy();
            NodeContext.guardB = (NodeContext.guardA + 119) % 128;
        }
        return child;
    }
    
    public final String getName() {
        final int guard = NodeContext.guardA;
        NodeContext.guardB = (guard + 93) % 128;
        final String name = this.name;
        NodeContext.guardB = (guard + 19) % 128;
        return name;
    }
    
    /**
     * Removes entries whose settings report isInvalid. Removal goes through iterator.remove, so
     * deleting while iterating does not throw ConcurrentModificationException, and it edits the
     * map that was passed to setEntries.
     */
    public final void removeInvalidEntries() {
        final Map<String, AuthSession> entries = this.entries;
        if (entries == null) {
            final int n = NodeContext.guardA + 1;
            NodeContext.guardB = n % 128;
            if (n % 2 != 0) {
                return;
            }
            final int failure = 58 / 0;
            return;
        }
        final Iterator<Map.Entry<String, AuthSession>> iterator = entries.entrySet().iterator();
        while (iterator.hasNext()) {
            NodeContext.guardB = (NodeContext.guardA + 125) % 128;
            if (iterator.next().getValue().getSettings().isInvalid()) {
                iterator.remove();
            }
        }
    }
    
    /**
     * Builds a new wrapper on every call, or returns null when no root is set.
     */
    public final EmvActivationMethod getRootWrapper() {
        NodeContext.guardA = (NodeContext.guardB + 51) % 128;
        final AuthSession rootEntry = this.rootEntry;
        if (rootEntry != null) {
            final EmvActivationMethod wrapper = new EmvActivationMethod(rootEntry);
            NodeContext.guardB = (NodeContext.guardA + 103) % 128;
            return wrapper;
        }
        return null;
    }
    
    public final CipherMode getOwner() {
        final int n = NodeContext.guardB + 97;
        NodeContext.guardA = n % 128;
        if (n % 2 != 0) {
            throw null;
        }
        return this.owner;
    }
    
    /**
     * Wraps each session in the map's value order. A null map gives null, while an empty map gives
     * an empty list.
     */
    public final List<EmvActivationMethod> getEntryList() {
        if (this.entries != null) {
            final ArrayList<EmvActivationMethod> list = new ArrayList<>(this.entries.size());
            final Iterator<AuthSession> iterator = this.entries.values().iterator();
            NodeContext.guardB = (NodeContext.guardA + 15) % 128;
            while (iterator.hasNext()) {
                final AuthSession authSession = iterator.next();
                list.add(new EmvActivationMethod(authSession));
            }
            return list;
        }
        NodeContext.guardA = (NodeContext.guardB + 101) % 128;
        return null;
    }
    
    /**
     * Returns the live map, so callers' changes affect this node.
     */
    public final Map<String, AuthSession> getEntries() {
        final int guard = NodeContext.guardA;
        NodeContext.guardB = (guard + 33) % 128;
        final Map<String, AuthSession> entries = this.entries;
        NodeContext.guardB = (guard + 81) % 128;
        return entries;
    }
    
    /**
     * Returns the id of the first account that matches this node's name; the IllegalStateException
     * from findMatchingModule propagates when none matches.
     */
    public final String getTitle() {
        final int n = NodeContext.guardA + 95;
        NodeContext.guardB = n % 128;
        if (n % 2 == 0) {
            this.findMatchingModule().getAccountId();
            throw null;
        }
        final String title = this.findMatchingModule().getAccountId();
        NodeContext.guardA = (NodeContext.guardB + 87) % 128;
        return title;
    }
    
    /**
     * Scans all accounts, skipping any whose credentials are null, and returns the label of the
     * first EntryGroup that has a child with this node's name. Unlike findMatchingModule, it
     * returns null when nothing matches instead of throwing.
     */
    public final String findEntryValue() {
        final int n = NodeContext.guardA + 55;
        NodeContext.guardB = n % 128;
        final Iterator<Account> iterator;
        if (n % 2 == 0) {
            iterator = AccountManager.getInstance().getAllAccounts().values().iterator();
            final int failure = 3 / 0;
        } else {
            iterator = AccountManager.getInstance().getAllAccounts().values().iterator();
        }
        while (iterator.hasNext()) {
            final int n2 = NodeContext.guardB + 49;
            NodeContext.guardA = n2 % 128;
            if (n2 % 2 != 0) {
                iterator.next().getCredentials();
                throw null;
            }
            final Account next = iterator.next();
            if (next.getCredentials() != null) {
                NodeContext.guardB = (NodeContext.guardA + 93) % 128;
                // getCredentials is called again here; the null check above only guards the first
                // call's result.
                for (final EntryGroup obj : next.getCredentials().values()) {
                    if (obj.hasChildNamed(this.getName())) {
                        final int n3 = NodeContext.guardA + 41;
                        NodeContext.guardB = n3 % 128;
                        if (n3 % 2 == 0) {
                            obj.getLabel();
                            throw null;
                        }
                        return obj.getLabel();
                    }
                }
            }
        }
        final int n4 = NodeContext.guardA + 13;
        NodeContext.guardB = n4 % 128;
        if (n4 % 2 == 0) {
            throw null;
        }
        return null;
    }
}
