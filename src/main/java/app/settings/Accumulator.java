/*
 * Holds a map from AuthMode to ProfileStore and compares two such holders entry by entry. The
 * public constructor hands its map to the ItemRegistry singleton as it is built. matches checks
 * the sizes, then the key sets, then each value with equals. The static counters sIndexA and
 * sIndexB are shared by every instance. Each method advances them by a fixed step modulo 128, and
 * the parity of the sum picks which branch runs.
 */
package app.settings;

import android.content.Context;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import app.auth7.AuthMode;
import app.auth7.ItemRegistry;
import app.auth7.ProfileStore;

public final class Accumulator extends EnableGuard<Accumulator> {
    private static int sIndexA;
    private static int sIndexB = 1;
    /**
     * Kept by reference from the public constructor, so later changes the caller makes to that
     * HashMap show up in matches and getEntries.
     */
    private final HashMap<AuthMode, ProfileStore> entries;

    /**
     * Package-private empty instance: passes false to EnableGuard and holds a zero-capacity map,
     * so its key set is empty.
     */
    Accumulator() {
        super(false);
        entries = new HashMap<>(0);
    }

    public Accumulator(Context context, HashMap<AuthMode, ProfileStore> requiredPerms) {
        super(true);
        this.entries = requiredPerms;
        // Hands the same map to ItemRegistry.replaceEntries during construction, so building an
        // instance has this side effect before any method is called.
        ItemRegistry.getInstance().replaceEntries(context, requiredPerms);
    }

    public final boolean matches(Accumulator requiredPerms) {
        int f = sIndexB;
        // (f & 0x79) + (f | 0x79) equals f + 0x79. With sIndexB at its start value 1 this gives
        // 122, which is even, so the size comparison in the else-if runs.
        int i = (f & 0x79) + (f | 0x79);
        sIndexA = i % 128;
        l1: {
            if (i % 2 != 0) {
                int size = entries.size();
                int size1 = requiredPerms.entries.size();
                int i1 = 28 / 0;
                if ((size != size1 ? 1 : 0) == 0) {
                    break l1;
                }
            } else if ((entries.size() != requiredPerms.entries.size() ? 99 : 3) == 3) {
                // Equal sizes jump past the early return into the key and value comparison below.
                break l1;
            }
            int i1 = sIndexA + 8 - 1;
            sIndexB = i1 % 128;
            return i1 % 2 == 0;
        }
        // Work on a copy so the comparison leaves this map untouched.
        Set<AuthMode> keySet = new HashSet<>(this.entries.keySet());
        // Removing every key of the other map from the copy leaves the keys this map has and the
        // other lacks. Since the sizes already match, an empty remainder means the two key sets
        // are equal.
        Iterator<AuthMode> it = requiredPerms.entries.keySet().iterator();
        int i2 = sIndexB;
        // (i2 ^ 0x3b) + ((i2 & 0x3b) << 1) is i2 + 0x3b, the same add-by-identity step used for
        // the other counter updates.
        int i3 = (i2 ^ 0x3b) + ((i2 & 0x3b) << 1);
        sIndexA = i3 % 128;
        int i4 = i3 % 2;
        while (it.hasNext()) {
            keySet.remove((AuthMode) it.next());
        }
        // Any leftover key means the maps disagree on keys, so the answer is false without looking
        // at values.
        if (keySet.size() != 0) {
            int i5 = sIndexA;
            int i6 = (i5 & 0x29) + (i5 | 0x29);
            sIndexB = i6 % 128;
            int i7 = i6 % 2;
            return false;
        }
        Iterator<Map.Entry<AuthMode, ProfileStore>> it2 = this.entries.entrySet().iterator();
        while ((it2.hasNext() ? 88 : 87) == 88) {
            int i5 = sIndexA + 64 - 1;
            sIndexB = i5 % 128;
            if (i5 % 2 == 0) {
                Map.Entry<AuthMode, ProfileStore> next2 = it2.next();
                ProfileStore profileStore = requiredPerms.entries.get((AuthMode) next2.getKey());
                throw null;
            }
            Map.Entry<AuthMode, ProfileStore> next2 = it2.next();
            // A key that maps to null in the other map, or is absent there, gives false. A value
            // is accepted only when ProfileStore.equals reports a match.
            ProfileStore profileStore = requiredPerms.entries.get((AuthMode) next2.getKey());
            if ((profileStore == null ? 77 : 5) != 77) {
                if ((!next2.getValue().equals(profileStore) ? 79 : 13) != 79) {
                    int i6 = sIndexB + 29;
                    sIndexA = i6 % 128;
                    int i7 = i6 % 2;
                    continue;
                }
                return false;
            }
            int i6 = sIndexB;
            int i7 = (i6 & 0x69) + (i6 | 0x69);
            sIndexA = i7 % 128;
            int i8 = i7 % 2;
            return false;
        }
        // Reached only after every entry of this map found an equal value under the same key in
        // the other map.
        return true;
    }

    /**
     * Returns the live map, not a copy, to code in this package.
     */
    final HashMap<AuthMode, ProfileStore> getEntries() {
        int e = sIndexA;
        int i = e + 104 - 1;
        sIndexB = i % 128;
        int i1 = i % 2;
        HashMap<AuthMode, ProfileStore> hashMap = this.entries;
        int i2 = e + 23;
        sIndexB = i2 % 128;
        if ((i2 % 2 == 0 ? 0 : 1) == 0) {
            throw null;
        }
        return hashMap;
    }
}
