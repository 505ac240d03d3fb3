// Stand-in for the wallet SDK's WelvivikError (the SDK's error value). The copy in src/main/java wraps
// the SDK engine's handle, which needs the engine's hidden reflection tables, so it can't be built.
package fr.welvivik.sdk;

public final class WelvivikError {

    private final ErrorCode error;

    public WelvivikError(ErrorCode error) {
        this.error = error;
    }

    public ErrorCode getError() {
        return error;
    }

    @Override
    public String toString() {
        return "WelvivikError" + error;
    }
}
