// Stand-in for HiPay Fullservice (not served): ClientConfig, the SDK's account and feature settings.
// It only keeps what it is given; no payment is made through it.
package com.hipay.fullservice.core.client.config;

public class ClientConfig {
    private static final ClientConfig INSTANCE = new ClientConfig();

    private Environment environment;
    private String username;
    private String password;
    private boolean nfcEnabled;
    private boolean paymentCardScanEnabled;
    private boolean paymentCardStorageEnabled;

    private ClientConfig() {
    }

    public static ClientConfig getInstance() {
        return INSTANCE;
    }

    public void setConfig(Environment environment, String username, String password) {
        this.environment = environment;
        this.username = username;
        this.password = password;
    }

    public void setNFCEnabled(boolean enabled) {
        nfcEnabled = enabled;
    }

    public void setPaymentCardScanEnabled(boolean enabled) {
        paymentCardScanEnabled = enabled;
    }

    public void setPaymentCardStorageEnabled(boolean enabled) {
        paymentCardStorageEnabled = enabled;
    }

    public enum Environment {
        Stage,
        Production;

        /** 0 is Stage, 1 is Production; any other value is rejected. */
        public static Environment fromIntegerValue(int value) {
            if (value < 0 || value >= values().length) {
                throw new IllegalArgumentException("Unknown environment " + value);
            }
            return values()[value];
        }
    }
}
