// Stand-in for Huawei Mobile Services (not served): HuaweiApiAvailability, for a device without HMS.
package com.huawei.hms.api;

import android.content.Context;

public class HuaweiApiAvailability {
    /** The code HMS gives when its services are missing from the device. */
    public static final int SERVICE_MISSING = 1;

    private static final HuaweiApiAvailability INSTANCE = new HuaweiApiAvailability();

    public static HuaweiApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isHuaweiMobileServicesAvailable(Context context) {
        return SERVICE_MISSING;
    }
}
