/*
 * A ProfileStore fixed to the ELAPSED mode. Its static initializer sets the public key bytes and
 * offset, then a fixed startTime, before any instance exists.
 */
package app.auth7;

import android.os.SystemClock;

public final class ElapsedRequest extends ProfileStore {

    private static int stateA = 1;
    private static long startTime;
    private static int stateZ = 0;
    private static int stateB = 0;
    private static int stateC = 1;
    public static byte[] keyBytes;
    public static int keyOffset;

    static {
        initConstants();
        stateB = 0;
        stateC = 1;
        stateZ = 0;
        stateA = 1;
        initStartTime();
        SystemClock.uptimeMillis();
        int next = stateZ + 111;
        stateA = next % 128;

        int parity = next % 2;
    }

    public ElapsedRequest() {
        // The mode is fixed here, so every ElapsedRequest reports AuthMode.ELAPSED.
        super(AuthMode.ELAPSED);
    }

    static void initStartTime() {
        startTime = -3076131768408373487L;
    }

    static void initConstants() {
        keyBytes = new byte[]{11, -55, -41, 6};
        keyOffset = 0x23;
    }
}
