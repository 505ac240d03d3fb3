package app.crypto6;

import android.view.ViewConfiguration;

import app.crypto.PacketRecord;
import app.support2.FloatHelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Packet record that appends the payload8 bytes after the base serialization.
 */
public final class RequestBuilder extends PacketRecord {

    /**
     * Exactly 18 slots. initKeys writes indices 0 to 17, so shrinking the array would throw
     * ArrayIndexOutOfBoundsException during class loading.
     */
    private static int[] keyTable = new int[18];
    // tick and counter drive parity checks that throw on unexpected values
    private static int tick = 1;
    private static int counter;

    static {
        initKeys();
        ViewConfiguration.getLongPressTimeout();
        // counter is 0 at this point, so tick becomes 1.
        int next = counter + 1;
        tick = next % 128;
    }

    static void initKeys() {
        int[] tbl = keyTable;
        tbl[0] = 195416741;
        tbl[1] = 1295308915;
        tbl[2] = -185124866;
        tbl[3] = 753182826;
        tbl[4] = 1552719603;
        tbl[5] = 597373627;
        tbl[6] = 1817363503;
        tbl[7] = -629378081;
        tbl[8] = 1452418367;
        tbl[9] = 513792919;
        tbl[10] = 1011534221;
        tbl[11] = 283133061;
        tbl[12] = 1359361517;
        tbl[13] = 1482055849;
        tbl[14] = -1589670068;
        tbl[15] = 725737216;
        tbl[16] = 425827569;
        tbl[17] = -115054904;
    }

    /**
     * Every field is zero-filled at a fixed length. The base fields total 35 bytes, and payload8
     * adds 15.
     */
    static RequestBuilder create() {
        RequestBuilder builder = new RequestBuilder();
        builder.setNonce(new byte[]{0, 0, 0, 0, 0, 0});
        builder.setSalt(new byte[]{0, 0, 0, 0, 0, 0});
        builder.setPayload(new byte[]{0, 0, 0});
        builder.setTag(new byte[]{0, 0, 0, 0, 0});
        builder.setDigest(new byte[]{0, 0, 0});
        builder.setHeader(new byte[]{0, 0, 0});
        builder.setFooter(new byte[]{0, 0});
        builder.setPadding(new byte[]{0, 0, 0, 0});
        builder.setChecksum(new byte[]{0, 0});
        builder.setTrailer(new byte[]{0, 0});
        builder.setPayload4(new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
        // With tick at 1 this sets counter to 52.
        int next = tick + 51;
        counter = next % 128;
        return builder;
    }
    private byte[] payload8;

    public final void setPayload4(byte[] data) {
        int current = counter;
        int next = current + 1;
        tick = next % 128;
        // Stored by reference, not copied. Later changes to the caller's array will show up in
        // serialize.
        payload8 = data;
        next = current + 77;
        tick = next % 128;
    }

    @Override
    public final byte[] serialize() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] result = null;
        try {
            // Base fields are written first and payload8 last, so the trailing 15 bytes come after
            // every base field.
            byte[] base = super.serialize();
            baos.write(base);
            // A null payload8 makes write throw NullPointerException, which the IOException
            // handler does not catch.
            baos.write(payload8);
            result = baos.toByteArray();
            baos.close();
        } catch (IOException e) {
            FloatHelper.isReady();
        }
        int next = counter + 113;
        tick = next % 128;
        // Throws when counter + 113 is even, which means whenever counter is odd.
        if (next % 2 == 0) {
            throw null;
        }
        return result;
    }
}
