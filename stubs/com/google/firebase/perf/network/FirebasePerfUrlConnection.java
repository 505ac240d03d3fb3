// Stand-in for Firebase Performance (not served): FirebasePerfUrlConnection. No traces are
// recorded here: the connection is handed back as it is.
package com.google.firebase.perf.network;

public class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) {
        return connection;
    }
}
