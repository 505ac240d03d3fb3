/*
 * Serializes a packet as the parent record's bytes followed by its flag block. When the type byte
 * is below 4 the block is added in encode's packed 5-byte form, otherwise as the raw 8-byte copy.
 * setBlock must run before serialize, since calling a method on a null block throws a
 * NullPointerException.
 */
package app.crypto5;

import android.text.TextUtils;

import app.support2.FloatHelper;
import app.crypto.PacketRecord;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

final class FlagPacket extends PacketRecord {

    private static long seed;
    private static int tick;
    private final byte type;
    private static int slot = 1;
    private FlagBlock block;

    static {
        initSeed();
        TextUtils.lastIndexOf("", '0', 0, 0);
        // tick is still 0 at class load, so slot starts at 125.
        int next = tick + 125;
        slot = next % 128;
    }

    static void initSeed() {
        seed = 4129652522422692116L;
    }

    FlagPacket(byte type) {
        this.type = type;
    }

    final void setBlock(FlagBlock block) {
        int next = slot + 23;
        tick = next % 128;
        this.block = block;
        slot = (tick + 83) % 128;
    }

    @Override
    public final byte[] serialize() {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] b = null;
        try {
            bos.write(super.serialize());

            // type is a signed byte, so negative values also take the packed path.
            if(type < 4){
                bos.write(block.encode());
            } else {
                int next = slot + 95;
                tick = next % 128;
                bos.write(block.copyBytes());
                if (next % 2 != 0) {
                    throw null;
                }
            }
            b = bos.toByteArray();
            bos.close();
            return b;
        } catch (IOException e) {
            FloatHelper.isReady();
        }
        return b;
    }



}
