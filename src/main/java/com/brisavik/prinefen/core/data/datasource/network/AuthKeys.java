/*
 * Exposes a natively implemented clientId through one shared instance, loading the native library
 * during class initialization.
 */
package com.brisavik.prinefen.core.data.datasource.network;

public final class AuthKeys {
    public static final AuthKeys INSTANCE;
    static {
        INSTANCE = new AuthKeys();
        System.loadLibrary("native-lib");
    }
    private AuthKeys() {
    }
    public final native String clientId();
}
