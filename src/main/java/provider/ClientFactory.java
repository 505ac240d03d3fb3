package provider;

import app.codec2.Provider;
import app.codec2.ReflectiveDecoder;
import app.codec2.RuleGroup;
import app.command.AbstractHandler;
import app.command.ChannelState;
import app.records.AidRecord;

/**
 * Client-side provider that builds AidRecord handlers and Session rule groups.
 */
public final class ClientFactory extends ReflectiveDecoder {

    // Control-flow counters updated on every call
    private static int sequence;
    private static int parity = 1;

    public ClientFactory() {
    }

    private static AidRecord newAidRecord(boolean z, ChannelState channelState, short s) {
        // The boolean argument is ignored, so the record is always built with false, whatever the
        // caller passed.
        AidRecord aidRecord = new AidRecord(false, channelState, s);
        int i2 = sequence + 83;
        parity = i2 % 128;
        int i3 = i2 % 2;
        return aidRecord;
    }

    @Override
    public final Provider.CodecMode getCodecMode() {
        int i2 = sequence + 96 - 1;
        parity = i2 % 128;
        boolean z = i2 % 2 == 0;
        // The mode is always CLIENT; nothing in this class returns another mode.
        Provider.CodecMode codecMode = Provider.CodecMode.CLIENT;
        if (z) {
            int i4 = 35 / 0;
        }
        int i5 = parity + 61;
        sequence = i5 % 128;
        int i6 = i5 % 2;
        return codecMode;
    }

    @Override
    public final AbstractHandler createHandler(ChannelState channelState, short s) {
        int i2 = parity + 66 - 1;
        sequence = i2 % 128;
        int i3 = i2 % 2;
        // A new AidRecord is built on every call, bound to the given channel state and short
        // value.
        AidRecord b = newAidRecord(false, channelState, s);
        int i = parity;
        int i4 = (i ^ 3) + ((i & 3) << 1);
        sequence = i4 % 128;
        if (i4 % 2 == 0) {
            return b;
        }
        int i5 = 97 / 0;
        return b;
    }

    private static Session newSession(String str, String str2, boolean z) {
        // The three arguments go straight to Session, which forwards them to its store base class.
        Session session = new Session(str, str2, z);
        int i = parity;
        int i2 = ((i | 11) << 1) - (i ^ 11);
        sequence = i2 % 128;
        int i3 = i2 % 2;
        return session;
    }

    @Override
    public final RuleGroup createRuleGroup(String str, String str2, boolean z) {
        int i = parity;
        int i2 = ((i | 9) << 1) - (i ^ 9);
        sequence = i2 % 128;
        if (i2 % 2 != 0) {
            newSession(str, str2, z);
            throw null;
        }
        // Each call returns a fresh Session, so rule groups never share entry state.
        Session b = newSession(str, str2, z);
        int i4 = sequence;
        int i5 = (i4 ^ 0x59) + ((i4 & 0x59) << 1);
        parity = i5 % 128;
        int i6 = i5 % 2;
        return b;
    }
}
