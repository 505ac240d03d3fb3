// Stand-in for Huawei Mobile Services (not served): SecComponentInstallWizard. Without HMS on the
// device the security component cannot be installed.
package com.huawei.hms.security;

import android.content.Context;

import com.huawei.hms.api.HuaweiApiAvailability;
import com.huawei.hms.api.HuaweiServicesNotAvailableException;
import com.huawei.hms.api.HuaweiServicesRepairableException;

public class SecComponentInstallWizard {
    private SecComponentInstallWizard() {
    }

    public static void install(Context context)
            throws HuaweiServicesNotAvailableException, HuaweiServicesRepairableException {
        int status = HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(context);
        if (status != 0) {
            throw new HuaweiServicesNotAvailableException(status);
        }
    }
}
