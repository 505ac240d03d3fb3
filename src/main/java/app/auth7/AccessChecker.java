/*
 * Decides whether a profile store grants access to a purchase. evaluate runs a fixed chain of
 * gates: the ACCESS category, an ACTIVE mode, the subclass ownership check (which blocks), a
 * non-null binding, a scope match against the stored policy, and the subclass signature check. The
 * first failing gate sets the result, and GRANTED comes back only when every gate passes.
 * Subclasses supply only the two abstract checks, because the object methods are final and clone
 * always throws.
 */
package app.auth7;

import app.policy.Policy;
import app.support2.FloatHelper;
import app.crypto3.PurchaseDetails;

public abstract class AccessChecker {
    /**
     * stateD and stateC are static, so every instance and every call shares them. Each starts
     * non-negative, and every update adds a positive constant and takes % 128, so both stay in
     * 0..127.
     */
    private static int stateD = 1;
    private static int stateC = 0;
    private static char[] charTable;
    /**
     * This is the value matchesScope compares against a purchase's price info; a match accepts the
     * purchase whatever the account is.
     */
    private final Policy policy;

    static {
        stateD = 1;
        initCharTable();
        int next = stateC + 73;
        stateD = next % 128;

        if (next % 2 == 0) {
            throw null;
        }
    }

    public AccessChecker(Policy policy) {
        this.policy = policy;
    }

    /**
     * Returning true makes evaluate return BLOCKED before the binding, scope and signature are
     * looked at.
     */
    public abstract boolean checkOwnership(
        ProfileStore auth,
        PurchaseDetails purchase);

    /**
     * This is the last gate. evaluate calls it only after matchesScope has returned true, because
     * the || short-circuits.
     */
    public abstract boolean checkSignature(
        ProfileStore auth,
        PurchaseDetails purchase);

    /**
     * Grants access only when the store has the access category, is active,
     * is not caught by checkOwnership, has a binding whose account matches
     * and passes checkSignature.
     */
    public final AuthResult evaluate(
        ProfileStore auth,
        PurchaseDetails purchase) {
        int next = stateD + 51;
        stateC = next % 128;
        // The category gate comes first, so a store without ACCESS is DENIED even when it is
        // inactive or would be blocked.
        if (!auth.getKeys().contains(Category.ACCESS)) {
            FloatHelper.isReady();
            return AuthResult.DENIED;
        }
        if (auth.getMode() != AuthState2.ACTIVE) {
            FloatHelper.isReady();
            AuthResult result = AuthResult.DENIED;
            int next2 = stateD + 11;
            stateC = next2 % 128;
            return result;
        }
        // Ownership is checked before the binding, so a store with no binding can still come out
        // BLOCKED rather than DENIED.
        if (checkOwnership(auth, purchase)) {
            int next2 = stateC + 95;
            stateD = next2 % 128;
            boolean even = next2 % 2 == 0;
            FloatHelper.isReady();
            if (even) {
                int quotient = 17 / 0;
            }
            return AuthResult.BLOCKED;
        }
        // This guard must precede the getAccount call below, which would otherwise throw
        // NullPointerException.
        if (auth.getBinding() == null) {
            return AuthResult.DENIED;
        }
        // When the scope fails, the signature check is skipped, and both failures give the same
        // DENIED.
        if (!matchesScope(auth.getBinding().getAccount(), purchase) || !checkSignature(auth, purchase)) {
            FloatHelper.isReady();
            return AuthResult.DENIED;
        }
        int next2 = stateC + 103;
        stateD = next2 % 128;
        FloatHelper.isReady();
        return AuthResult.GRANTED;
    }

    /**
     * A purchase whose price info equals the policy always matches; otherwise a
     * personalized purchase needs the FULL account and any other purchase the
     * FULL or LIMITED one.
     */
    private boolean matchesScope(Account policyAccount, PurchaseDetails purchase) {
        // When price info is null, the policy comparison is skipped and only the account rules
        // below decide.
        boolean condition1 = purchase.getPriceInfo() == null;
        if (!condition1) {
            int next = stateD + 125;
            stateC = next % 128;
            // equals is called on the price info with the policy as argument, so the price info's
            // equals decides the match.
            if (purchase.getPriceInfo().equals(policy)) {
                int next2 = stateC + 35;
                stateD = next2 % 128;
                return true;
            }
        }
        // For example, a LIMITED account passes a non-personalized purchase but fails a
        // personalized one, while FULL passes both.
        if (!purchase.getPersonalized()) {
            // policyAccount is the receiver of equals, so a null account throws
            // NullPointerException here or at the FULL check below.
            boolean condition3 = policyAccount.equals(Account.FULL);
            boolean condition4 = policyAccount.equals(Account.LIMITED);
            if (condition3 || condition4) {
                return true;
            }
        } else if (policyAccount.equals(Account.FULL)) {
            return true;
        }
        int next = stateC + 63;
        stateD = next % 128;
        return false;
    }

    /**
     * Equality is inherited from Object, so two checkers are equal only when they are the same
     * instance.
     */
    @Override
    public final boolean equals(
        Object obj) {
        int next = stateC + 5;
        stateD = next % 128;
        boolean equal = super.equals(obj);
        int next2 = stateD + 15;
        stateC = next2 % 128;
        return equal;
    }

    @Override
    protected final void finalize() {
        try {
            int next = stateD + 61;
            stateC = next % 128;
            boolean odd = next % 2 != 0;
            super.finalize();
            if (odd) {
                throw null;
            }
        } catch (Throwable thrown) {
            // Any throwable from super.finalize is rethrown unchanged through rethrow, without
            // being wrapped.
            throw rethrow(thrown);
        }
    }

    @Override
    public final int hashCode() {
        int next = stateC + 85;
        stateD = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return super.hashCode();
    }

    @Override
    public final String toString() {
        int next = stateC + 45;
        stateD = next % 128;
        String text = super.toString();
        int next2 = stateC + 113;
        stateD = next2 % 128;
        return text;
    }

    /**
     * Because clone is final and always throws, no subclass can be copied through clone.
     */
    @Override
    protected final Object clone()
        throws CloneNotSupportedException {
        throw new CloneNotSupportedException();
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as is. The
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }

    /**
     * Called once from the static initializer, so charTable is set before any instance exists.
     */
    static void initCharTable() {
        char[] charArray = new char[]{
                0x117c, 0x112a, 0x1119, 0x1112, 0x1122, 0x1122, 0x1121, 0x1123, 0x112e, 0x1124,
                0x111d, 0x1128, 0x1136, 0x112c, 0x112c, 0x1134, 0x1126, 0x1118, 0x1170, 0x1136,
                0x1138, 0x1116, 0x1116, 0x113f, 0x1137, 0x1137, 0x1139, 0x1133, 0x1134, 0x1114,
                0x1116, 0x1139, 0x113c, 0x113d, 0x113c, 0x113e, 0x1138, 0x1117, 0x1115, 0x1132,
                0x1115, 0x1173, 0x1173, 0x110e, 0x1128, 0x1132, 0x1139, 0x1133, 0x1130, 0x111a,
                0x1126, 0x113f, 0x1122, 0x1105, 0x1117, 0x1132, 0x1108, 0x1117, 0x1110, 0x116e,
                0x110e, 0x1137, 0x1131, 0x1132, 0x1130, 0x1137, 0x110a, 0x116a, 0x116a, 0x1115,
                0x1132, 0x1130, 0x1132, 0x1132, 0x112a, 0x1128, 0x1118, 0x1118, 0x112a, 0x1128,
                0x1136, 0x1128, 0x1120, 0x1137, 0x1131, 0x1132, 0x1130, 0x1127, 0x112c, 0x1130,
                0x112a, 0x112a, 0x112a, 0x1172, 0x112c, 0x1107, 0x1167, 0x1109, 0x110c, 0x1101,
                0x112b, 0x110c, 0x1172, 0x111b, 0x1134, 0x111f, 0x1113, 0x1129, 0x1128, 0x1136,
                0x112b, 0x1121, 0x1107, 0x1168, 0x1168, 0x1102, 0x112b, 0x1134, 0x110f, 0x1105,
                0x1127, 0x112e, 0x112b, 0x112a, 0x112e, 0x112f, 0x1129, 0x1121, 0x1120, 0x1123,
                0x1129, 0x1125, 0x111c, 0x1129, 0x112b, 0x112e, 0x112c, 0x1119, 0x1121, 0x112f,
                0x1121, 0x1123, 0x1111, 0x1111, 0x1121, 0x1123, 0x112b, 0x112b, 0x1129, 0x112b,
                0x1102, 0x1163, 0x1163, 0x1103, 0x112c, 0x1129, 0x112b, 0x11cf, 0x105d, 0x105c,
                0x105d, 0x105d, 0x1056, 0x105c, 0x105e, 0x105c, 0x104a, 0x11a3, 0x11b2, 0x1059,
                0x11b7, 0x11b2, 0x11bf, 0x1195, 0x11b5, 0x1052, 0x105c, 0x1059, 0x105f, 0x1052,
                0x11b1, 0x1191, 0x1191, 0x11b0, 0x1059, 0x105f, 0x1059, 0x1059, 0x1051, 0x1057,
                0x1047, 0x1047, 0x1051, 0x1057, 0x105d, 0x1057, 0x104f, 0x1052, 0x105c, 0x1059,
                0x105f, 0x1042, 0x104b, 0x105f, 0x1051, 0x110d, 0x11d4, 0x11de, 0x11e5, 0x11df,
                0x11dc, 0x11c6, 0x1118, 0x1133, 0x11de, 0x1134, 0x1133, 0x113c, 0x110a, 0x112a,
                0x11d3, 0x11dd, 0x11de, 0x11dc, 0x11d3, 0x1136, 0x1116, 0x1116, 0x1131, 0x11de,
                0x11dc, 0x11de, 0x11de, 0x11d6, 0x11d4, 0x11c4, 0x11c4, 0x11d6, 0x11d4, 0x11d2,
                0x11d4, 0x11cc, 0x11d3, 0x11dd, 0x11de, 0x11dc, 0x11c3, 0x11c8, 0x11dc, 0x11d6,
                0x11ad, 0x11ae, 0x119c, 0x11d3, 0x11a0, 0x11a1, 0x11d3, 0x11f5, 0x11d3, 0x119f,
                0x119e, 0x11a8, 0x11a0, 0x11a7, 0x11a7, 0x11f2, 0x11af, 0x11a0, 0x1181, 0x11d3,
                0x11ac, 0x119a, 0x11d3, 0x11ac, 0x11de, 0x11d3, 0x119f, 0x11a0, 0x119b, 0x11af,
                0x119e, 0x11a6, 0x11d3, 0x11e6, 0x11d3, 0x11a1, 0x11a0, 0x119a, 0x11ac, 0x119a,
                0x119c, 0x119e, 0x11ff, 0x119e, 0x1198, 0x1192, 0x11ac, 0x118e, 0x119f, 0x11a0,
                0x119b, 0x11af, 0x119e, 0x1186, 0x11af, 0x119e, 0x1198, 0x11a1, 0x11a0, 0x119a,
                0x11ac, 0x119a, 0x119c, 0x119e, 0x119f, 0x11d3, 0x119e, 0x11a6, 0x119e, 0x119b,
                0x119c, 0x11ac, 0x11d3, 0x11ad, 0x11a0, 0x11d3, 0x11af, 0x11ad, 0x11a0, 0x11a3,
                0x11a3, 0x11ae, 0x11ac, 0x11d3, 0x11aa, 0x119c, 0x11a1, 0x119e, 0x11ad
        };
        charTable = charArray;
    }
}
