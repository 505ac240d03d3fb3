/*
 * Holds an AuthMode and an Action given at construction and returns them through getConfig and
 * getMode.
 */
package app.job;

import command.AuthMode;

public final class SyncRequest {
    private AuthMode config;
    private Action mode;
    private static int counter;
    
    private static int index = 1;

    /**
     * Stores both references as given, with no null check and no copying.
     */
    public SyncRequest(AuthMode config, Action mode) {
        this.config = config;
        this.mode = mode;
    }

    public final AuthMode getConfig() {
        int i2 = counter;
        int i3 = (i2 ^ 79) + ((i2 & 79) << 1);
        int i4 = i3 % 128;
        index = i4;
        int i5 = i3 % 2;
        AuthMode config = this.config;
        int i6 = (i4 | 119) << 1;
        int i7 = -((i4 ^ 119) - i6);
        int i8 = i7 % 128;
        counter = i8;
        int i9 = i7 % 2;
        if (i9 != 0) {
            throw null;
        }
        return config;
    }

    public final Action getMode() {
        int i2 = index;
        int i3 = i2 + 28;
        int i4 = i3 - 1;
        int i5 = i4 % 128;
        counter = i5;
        int i6 = i4 % 2;
        Action mode = this.mode;
        int i7 = i5 + 83;
        int i8 = i7 % 128;
        index = i8;
        int i9 = i7 % 2;
        if (i9 != 0) {
            return mode;
        }
        int i10 = 66 / 0;
        return mode;
    }
}
