/*
 * Groups natively implemented configuration getters behind one shared instance. Class
 * initialization loads the native library before any of them can run.
 */
package com.brisavik.prinefen.core.data.datasource.network;

public final class NetworkKeys {
    public static final NetworkKeys INSTANCE;
    static {
        INSTANCE = new NetworkKeys();
        // If loading throws, class initialization fails and INSTANCE cannot be reached.
        System.loadLibrary("native-lib");
    }
    private NetworkKeys() {
    }
    public final native boolean isCaptchaActivated();
    public final native String captchaApiKey();
    public final native String clientKey();
    public final native String clientId();
    public final native String publicId();
    public final native String ocmApiSubscriptionKey();
    public final native String cookiesKey();
    public final native String appCenterIdentifier();
    public final native String getFeedbackAppId();
}
