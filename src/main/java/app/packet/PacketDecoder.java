/*
 * Supplies the packet factory for the abstract decoder. Each validated type, unit and data triple
 * becomes an AidRecord constructed with true and ChannelState.DECODED, then filled in through its
 * setters. A static initializer sets up the character tables and advances the two counters.
 */
package app.packet;

import android.view.ViewConfiguration;

import app.command.ChannelState;
import app.support2.FloatHelper;
import record.AidRecord;

/**
 * Decodes a packet from a document.
 */
public final class PacketDecoder extends AbstractPacketDecoder<AidRecord> {
    private static char[] chars;
    private static int charSeed;
    private static boolean charsEnabled;
    private static boolean seedEnabled;
    /**
     * The two counters alternate: each update stores the other counter plus a constant, modulo
     * 128.
     */
    private static int primaryCounter = 1;
    private static int secondaryCounter;

    static {
        initTables();
        ViewConfiguration.getTapTimeout();
        int step = primaryCounter + 5;
        secondaryCounter = step % 128;
        if ((step % 2 != 0 ? 0 : 1) == 0) {
            throw null;
        }
    }

    static void initTables() {
        chars = new char[]{};
        charsEnabled = true;
        seedEnabled = true;
        charSeed = -642712211;
    }

    @Override
    protected final AidRecord createPacket (final short type, final int unit, final byte[] data) {
        FloatHelper.isReady();

        // The type goes to the constructor, while unit and data are set afterwards.
        AidRecord packet = new AidRecord(true, ChannelState.DECODED, type);

        packet.setUnit(unit);
        packet.setData(data);
        int step = secondaryCounter + 57;
        primaryCounter = step % 128;
        if ((step % 2 == 0 ? 17 : 32) != 32) {
            int quotient = 98 / 0;
        }

        return packet;
    }

}
