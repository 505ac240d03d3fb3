// Stand-in for Huawei Mobile Services (not served): HuaweiServicesNotAvailableException.
package com.huawei.hms.api;

public class HuaweiServicesNotAvailableException extends Exception {
    public HuaweiServicesNotAvailableException(int errorCode) {
        super("HMS not available: " + errorCode);
    }
}
