package app.hce;

import app.emv.HceApplicationType;
import app.engine.Defaults;

public final class HcePacket extends CardFile {

    private static int branchState;
    private static int branchToggle = 1;

    public HcePacket(String baseName, String endpoint, int version, String tag) {
        super(baseName, Defaults.HCE, endpoint, version, tag);
    }

    @Override
    protected final SecurePacket createSession(String baseName, String endpoint, int version, String tag) {
        HcePacket packet = new HcePacket(baseName, endpoint, version, tag);
        int i = branchToggle + 25;
        branchState = i % 128;
        if ((i % 2 != 0 ? 1 : 0) == 1) {
            throw null;
        }
        return packet;
    }

    @Override
    public final HceApplicationType getMode() {
        int i = branchState + 40 - 1;
        branchToggle = i % 128;
        int i1 = i % 2;
        HceApplicationType mode = HceApplicationType.HceIdemiaWise;
        int i2 = branchState + 110 - 1;
        branchToggle = i2 % 128;
        if ((i2 % 2 == 0 ? 50 : 44) != 44) {
            throw null;
        }
        return mode;
    }
}
