package app.topup;

import kn.b_2;

public enum TopUpMode {
    NONE,
    TOP_UP;

    /**
     * Built once from every constant, in declaration order, when the enum class loads.
     */
    private static final kn.a_2 lookup = b_2.a(values());
}
