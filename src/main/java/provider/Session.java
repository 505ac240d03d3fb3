package provider;

import app.codec2.AbstractEntryStore;
import app.codec2.Provider;
import app.decode.ResourceDecoder;
import app.packet.PacketDecoder;
import app.records.AidRecord;

/**
 * Entry store of AidRecord values whose provider and decoder are built fresh on each request.
 */
public final class Session extends AbstractEntryStore<AidRecord> {

    // Control-flow counters updated on every call
    private static int sequence;
    private static int parity = 1;

    public Session(String str, String str2, boolean z) {
        // Arguments are passed unchanged; their meaning is set by AbstractEntryStore.
        super(str, str2, z);
    }

    private static ClientFactory newClientFactory() {
        ClientFactory clientFactory = new ClientFactory();
        int s = sequence;
        int i = (s & 0x15) + (s | 0x15);
        parity = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return clientFactory;
    }

    private static PacketDecoder newPacketDecoder() {
        PacketDecoder packetDecoder = new PacketDecoder();
        int t = parity;
        int i = (t ^ 0x17) + ((t & 0x17) << 1);
        sequence = i % 128;
        int i1 = i % 2;
        return packetDecoder;
    }

    @Override
    public final Provider createProvider() {
        int t = parity;
        int i = ((t | 0x6f) << 1) - (t ^ 0x6f);
        sequence = i % 128;
        int i1 = i % 2;
        // A new ClientFactory is returned on every call rather than a shared instance.
        ClientFactory clientFactory = newClientFactory();
        int s = sequence;
        int i2 = ((s | 0x13) << 1) - (s ^ 0x13);
        parity = i2 % 128;
        int i3 = i2 % 2;
        return clientFactory;
    }

    @Override
    public final ResourceDecoder createDecoder() {
        int i = parity;
        int i2 = (i ^ 0x21) + ((i & 0x21) << 1);
        sequence = i2 % 128;
        if (i2 % 2 != 0) {
            newPacketDecoder();
            throw null;
        }
        // A new PacketDecoder is returned on every call, so decoders keep no state between
        // requests.
        PacketDecoder packetDecoder = newPacketDecoder();
        int i3 = parity;
        int i5 = ((i3 | 0x6d) << 1) - (i3 ^ 0x6d);
        sequence = i5 % 128;
        if (i5 % 2 != 0) {
            int i6 = 72 / 0;
        }
        return packetDecoder;
    }
}
