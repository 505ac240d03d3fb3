/*
 * Adds a fixed title to the AdSource chain. The constructor forwards the name to AdSource with
 * false and keeps the title, which getTitle returns while stepping the shared primary and
 * secondary counters. The static block sets the seed values and then derives primary from
 * secondary.
 */
package ads.response;

import android.text.TextUtils;
import android.view.ViewConfiguration;

public abstract class BaseAd extends AdSource
{
    private static int seedA;
    private static int seedB;
    private static int seedC;
    private static byte[] seedBytes;
    private static int secondary = 1;
    private static int primary;
    private final String title;

    static {
        initSeeds();
        ViewConfiguration.getTouchSlop();
        TextUtils.lastIndexOf("", '0', 0);
        ViewConfiguration.getScrollBarFadeDuration();
        TextUtils.getTrimmedLength("");
        ViewConfiguration.getJumpTapTimeout();
        // secondary starts at 1, so primary is 68 after class load.
        int next = secondary + 67;
        primary = next % 128;
        int parity = next % 2;
    }
    
    BaseAd(String s, String title) {
        super(s, false);
        this.title = title;
    }
    
    static void initSeeds() {
        BaseAd.seedBytes = new byte[]{};
        BaseAd.seedB = 1122558671;
        BaseAd.seedC = 1471885123;
        BaseAd.seedA = 1648147898;
    }
    
    protected String getTitle() {
        int next = secondary + 65;
        // The new primary value is stored and then used at once as the base for the next secondary
        // step; for example, secondary 1 gives primary 66 and then secondary 85.
        int current = primary = next % 128;
        int parity = next % 2;
        String s = title;
        int next2 = current + 19;
        secondary = next2 % 128;
        int parity2 = next2 % 2;
        return s;
    }
}
