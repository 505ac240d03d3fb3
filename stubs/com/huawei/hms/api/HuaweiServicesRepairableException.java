// Stand-in for Huawei Mobile Services (not served): HuaweiServicesRepairableException.
package com.huawei.hms.api;

public class HuaweiServicesRepairableException extends Exception {
    public HuaweiServicesRepairableException(String message) {
        super(message);
    }
}
