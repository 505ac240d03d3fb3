/*
 * Base for command handlers. Each instance keeps a fixed default flag and a fixed code, plus a
 * mutable channel state that subclasses read and change through getMode and setMode while
 * handling. The identity methods are final and keep Object's identity semantics, and cloning is
 * refused.
 */
package app.command;

import crypto.ScmCipher;

public abstract class AbstractHandler {

    private final boolean isDefault;  //是否为Default
    /**
     * The only mutable instance field; setMode replaces it with no check on the current value.
     */
    private ChannelState mode;  //命令模式
    private final short code;  //指令code

    //构造
    public AbstractHandler(boolean isDefault, ChannelState mode, short code) {
        this.isDefault = isDefault;
        this.mode = mode;
        this.code = code;
    }

    public abstract short getKind();

    /**
     * 处理命令方法
     */
    public abstract boolean handle(String second, ScmCipher cipher);

    public final boolean isEnabled() {
        return isDefault;
    }

    public final ChannelState getMode() {
        return mode;
    }

    public final void setMode(ChannelState mode) {
        this.mode = mode;
    }

    public final short getCode() {
        return code;
    }

    /**
     * True only while the flag is set and the state is still PENDING, so moving the state on makes
     * this false even for a default handler.
     */
    public final boolean isDefaultMode() {
        return isDefault && mode == ChannelState.PENDING;
    }
    @Override
    protected final Object clone() throws CloneNotSupportedException {
        // Always throws, so handler instances can't be duplicated through clone.
        throw new CloneNotSupportedException();
    }

    @Override
    public final boolean equals(Object obj) {
        return super.equals(obj);
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
    }

    @Override
    public final int hashCode() {
        return super.hashCode();
    }

    @Override
    public final String toString() {
        return super.toString() ;
    }

    private static int sequence = 1;
    private static int phase = 0;
    private static char[] symbols;

    static {
    initSymbols();
    // Runs after initSymbols; with sequence at 1 this is (1 + 55) % 128 = 56.
    phase = (sequence + 55) % 128;
    }

    static void initSymbols() {
        symbols = new char[]{'\u117f', '\u1131', '\u1136', '\u1136', '\u112f', '\u112f', '\u117d', '\u113c', '\u113d'};
    }
}
