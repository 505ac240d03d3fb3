package app.auth7;

import android.content.Context;

import app.crypto.error.Document;
import app.crypto.DocumentException;
import app.support2.FloatHelper;

/**
 * CacheWriter puts a Document into the settings held by an ItemRegistry,
 * using the AuthMode's name as the key, and saves the settings again.
 */
public final class CacheWriter {

    /**
     * Reference to the ItemRegistry that loads and saves the settings.
     */
    private final ItemRegistry cacheStore;

    /**
     * The AuthMode whose name is used as the storage key.
     */
    private final AuthMode mode;

    /**
     * Constructs a CacheWriter with the specified ItemRegistry and AuthMode.
     *
     * @param cacheStore The ItemRegistry instance for storage operations.
     * @param mode The AuthMode to use as the key in the registry.
     */
    public CacheWriter(ItemRegistry cacheStore, AuthMode mode) {
        this.cacheStore = cacheStore;
        this.mode = mode;
    }

    private static int stateE = 1;
    private static int counterD = 0;
    private static char[] charTable;
    static {
        // Fills charTable before anything else in the class can read it.
        initCharTable();
        int next = counterD + 113;
        stateE = next % 128;

        int parity = next % 2;
    }

    /**
     * Stores the specified Document in the settings under the AuthMode key.
     * Does nothing when the Document is null or cannot be added.
     *
     * @param context The Android context used for accessing the settings.
     * @param data The Document to store.
     */
    public void store(Context context, Document data) {
        // With counterD at 0, next is 105, which is odd, so the else branch is the one taken.
        int next = counterD + 105;
        stateE = next % 128;
        if (next % 2 == 0) {
            int quotient = 56 / 0;
            if (data == null) {
                return;
            }
        } else if (data == null) {
            return;
        }
        // The AuthMode name is the key, so a later store for the same mode replaces the earlier
        // Document.
        Document storedValue = cacheStore.loadSettings(context);
        try {
            storedValue.put(
                mode.toString(),
                data
            );
        } catch (DocumentException e) {
            // When put fails, the method returns before saveSettings, so the settings are left as
            // they were loaded.
            FloatHelper.isReady();
            return;
        }
        int next2 = counterD + 1;
        stateE = next2 % 128;

        int parity = next2 % 2;
        // Runs only after a successful put, so the saved settings always hold the new entry.
        cacheStore.saveSettings(context, storedValue);
    }

    static void initCharTable() {
        charTable = new char[]{
                0x1164, 0x1119, 0x1131, 0x1136, 0x1134, 0x112b, 0x112c, 0x112e, 0x111c, 0x111e,
                0x1131, 0x112b, 0x1123, 0x112c, 0x1134, 0x112b, 0x1123, 0x1127, 0x112f, 0x112b,
                0x1129, 0x112b, 0x1118, 0x111c, 0x1129, 0x112b, 0x112e, 0x112c, 0x1116, 0x111c,
                0x112b, 0x112f, 0x1122, 0x112d, 0x111a, 0x1121, 0x1128, 0x112b, 0x1129, 0x112e,
                0x1172, 0x1129, 0x112b, 0x1137, 0x112f, 0x1121, 0x1128, 0x111b, 0x111c, 0x112b,
                0x1134, 0x111b, 0x1170, 0x1163, 0x1163, 0x1107, 0x1129, 0x112f, 0x1127, 0x112f,
                0x1127, 0x1121, 0x112b, 0x112e, 0x1128, 0x112b, 0x112c, 0x112d
        };
    }
}
