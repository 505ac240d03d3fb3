/*
 * Holds a token string returned by getToken and inherits the default checks of Validator; its
 * static fields are set once when the class loads.
 */
package app.auth5;

// Holds a token string and offers the Validator helpers.
public final class TokenHolder implements Validator {
    public static byte[] data = null;

    public static int maxLength = 0;

    private static int cursorE = 0;

    private static int cursorF = 1;

    private static int cursorC = 0;

    private static int cursorD = 1;

    private static long magic = (-2635267656778313253L);

    static void initData() {
        data = (new byte[] { });
        maxLength = 152;
    }

    static {
        initData();
    }

    private String token;

    public final String getToken() {
        // cursorC starts at 0 and is not changed in this class, so step is 39, cursorD becomes 39,
        // the odd value skips the branch below and token is returned.
        int step = cursorC + 39;
        cursorD = (step % 128);
        if ((step % 2 == 0 ? 59 : 81) != 81) {
            throw null;
        }
        return token;
    }
}
