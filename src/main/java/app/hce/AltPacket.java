package app.hce;

public final class AltPacket extends CardConfig {

    private static int branchState;
    private static int branchToggle = 1;

    public AltPacket(String baseName, String endpoint, int version, String tag) {
        super(baseName, endpoint, version, tag);
    }

    @Override
    protected final SecurePacket createSession(String baseName, String endpoint, int version, String tag) {
        AltPacket packet = new AltPacket(baseName, endpoint, version, tag);
        int i = branchToggle + 10 - 1;
        branchState = i % 128;
        int i1 = i % 2;
        return packet;
    }
}
