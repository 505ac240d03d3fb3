// Stand-in for Huawei Mobile Services (not served): ApiException, a failed HMS call.
package com.huawei.hms.common;

public class ApiException extends Exception {
    public ApiException(String message) {
        super(message);
    }
}
