/*
 * Lists activation channels; each constant copies its CipherMode counterpart's enabled flag once,
 * when the enum initializes.
 */
package app.card;

import app.auth3.CipherMode;

public enum ActivationChannel {

    Sms(CipherMode.SMS.isEnabled()),
    Email(CipherMode.EMAIL.isEnabled()),


    OnlineBanking(CipherMode.ONLINE_BANKING.isEnabled()),
    CustomerService(CipherMode.CUSTOMER_SERVICE.isEnabled()),

    App(CipherMode.APP.isEnabled()),
    OutboundCall(CipherMode.OUTBOUND_CALL.isEnabled()),

    /**
     * Interactive voice response
     */
    Ivr(CipherMode.IVR.isEnabled());

    /**
     * Fixed at construction, so isEnabled never consults CipherMode again.
     */
    private final boolean enabled;

    ActivationChannel( boolean enabled) {
        this.enabled = enabled;
    }

    public final boolean isEnabled() {
        return enabled;
    }
}
