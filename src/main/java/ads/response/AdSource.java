/*
 * Abstract base for ad sources that fixes the session category to Category.DEFAULT and passes the
 * name on to BaseSession. The constructor's boolean parameter is not forwarded; BaseSession
 * receives false instead. The static block fills the default bytes, the level and the tables, and
 * seeds both counter pairs at class load.
 */
package ads.response;

import android.view.ViewConfiguration;

import app.auth7.Category;

import app.session3.BaseSession;

public abstract class AdSource extends BaseSession<Object>
{
    private static char[] tableChars;
    private static int tableKey;
    private static boolean active3;
    private static boolean ready;
    public static byte[] defaults = null;
    public static int defaultLevel = 0;
    private static int counterA;
    private static int counterB;
    private static int stateX;
    private static int stateY;
    
    static {
        initKeyBytes();
        AdSource.counterA = 0;
        AdSource.counterB = 1;
        AdSource.stateX = 0;
        AdSource.stateY = 1;
        initTables();
        ViewConfiguration.getZoomControlsTimeout();
        // stateY has just been set to 1, so stateX becomes 82.
        int next = AdSource.stateY + 81;
        AdSource.stateX = next % 128;
        if ((next % 2 != 0 ? 77 : 27) == 77) {
            throw null;
        }
    }
    
    public AdSource(final String s, final boolean b) {
        super(Category.DEFAULT, s, false);
    }
    
    /**
     * Leaves defaults as an empty array rather than null once the class has loaded.
     */
    static void initKeyBytes() {
        AdSource.defaults = new byte[]{};
        AdSource.defaultLevel = 224;
    }
    
    static void initTables() {
        AdSource.tableChars = new char[]{};
        AdSource.active3 = true;
        AdSource.ready = true;
        AdSource.tableKey = -642712449;
    }
}
