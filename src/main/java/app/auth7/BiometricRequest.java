/*
 * A ProfileStore fixed to the BIOMETRIC mode. Its static initializer first sets the public key
 * bytes and offset, then the character table and the flags, before any instance is built.
 */
package app.auth7;

import android.view.ViewConfiguration;

public final class BiometricRequest extends ProfileStore {

    private static int stateF = 1;
    private static int stateE = 0;
    private static int seedZ;
    private static boolean enabled;
    private static boolean initialized;
    public static byte[] keyBytes;
    public static int keyOffset;

    private static char[] charTable;
    private static int stateC = 0;
    private static int stateD = 1;
    static {
        // initConstants runs before initTables4, so keyBytes and keyOffset are already set when
        // the tables are built.
        initConstants();
        stateE = 0;
        stateF = 1;
        stateC = 0;
        stateD = 1;
        initTables4();
        ViewConfiguration.getMinimumFlingVelocity();
        int next = stateD + 83;
        stateC = next % 128;

        if (next % 2 != 0) {
            int quotient = 91 / 0;
        }

    }

    public BiometricRequest() {
        // The mode is fixed here, so every BiometricRequest reports AuthMode.BIOMETRIC to
        // ProfileStore.
        super(AuthMode.BIOMETRIC);
    }

    static void initTables4() {
        charTable = new char[]{
                0xfd3c, 0xfdf2, 0xfd0c, 0xfdf3, 0xfd08, 0xfd0a, 0xfd02, 0xfd0d, 0xfd09, 0xfd2a,
                0xfd07, 0xfd03, 0xfd1d, 0xfd06, 0xfd0b, 0xfd2f, 0xfd0f, 0xfd5f, 0xfd4a, 0xfdf1,
                0xfd1e, 0xfd3e, 0xfd1c
        };
        initialized = true;
        enabled = true;
        seedZ = -642712193;
    }

    static void initConstants() {
        keyBytes = new byte[]{19, -117, -13, -22};
        keyOffset = 0xe9;
    }
}
