package app.crypto6;

import android.os.SystemClock;
import android.widget.ExpandableListView;

import app.net2.ByteCodeTable;
import app.net2.CommandBytes;
import app.net2.PacketHeader;
import app.net2.PacketParser;

/**
 * Packet parser whose special-frame handling ignores the incoming bytes.
 */
public final class ResponseParser extends PacketParser {

    private static char[] table2;
    private static char marker;
    // counter3 and tick drive parity checks that throw on unexpected values
    private static int counter3 = 1;
    private static int tick;

    static {
        // The table must be filled before any other static use of table2 or marker.
        initTable4();
        SystemClock.elapsedRealtimeNanos();
        ExpandableListView.getPackedPositionType(0L);
        // With counter3 at 1 this gives 14, which is even, so class loading does not throw.
        int next = counter3 + 13;
        tick = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * Fills the static char table and marker. Calling it again replaces both with the same values.
     */
    static void initTable4() {
        table2 = new char[]{
                (char) 0xFC93, (char) 0xFCBF, (char) 0xFF6E, (char) 0xFC94,
                (char) 0xFC92, (char) 0xFCB6, (char) 0xFCA1, (char) 0xFC96,
                (char) 0xFF69, (char) 0xFC87, (char) 0xFC83, (char) 0xFC82,
                (char) 0xFF6A, (char) 0xFCA5, (char) 0xFF6D, (char) 0xFC84,
                (char) 0xFC85, (char) 0xFF6B, (char) 0xFC98, (char) 0xFF68,
                (char) 0xFF6F, (char) 0xFC99, (char) 0xFC9E, (char) 0xFF6C,
                (char) 0xFC9B
        };
        marker = 0xC968;
    }

    ResponseParser(ByteCodeTable codeTable) {
        super(codeTable);
    }

    @Override
    public final PacketHeader parseSpecialFrame(byte[] data) {
        int next = counter3 + 39;
        tick = next % 128;
        PacketHeader result = PacketHeader.create(null,
                CommandBytes.getCodeD());
        next = counter3 + 85;
        tick = next % 128;
        return result;
    }
}
