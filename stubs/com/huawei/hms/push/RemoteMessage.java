// Stand-in for Huawei Mobile Services (not served): RemoteMessage, a received push message.
package com.huawei.hms.push;

public class RemoteMessage {
    private final String from;

    public RemoteMessage(String from) {
        this.from = from;
    }

    public String getFrom() {
        return from;
    }
}
