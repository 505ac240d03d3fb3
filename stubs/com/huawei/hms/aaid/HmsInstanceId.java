// Stand-in for Huawei Mobile Services (not served): HmsInstanceId. A plain push stand-in for a
// device without HMS: there is no push service, so no token can be had.
package com.huawei.hms.aaid;

import android.content.Context;

import com.huawei.hms.common.ApiException;

public class HmsInstanceId {
    private HmsInstanceId() {
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId();
    }

    public String getId() {
        return null;
    }

    public String getToken(String appId) throws ApiException {
        throw new ApiException("HMS push service not available");
    }

    public String getToken(String appId, String scope) throws ApiException {
        throw new ApiException("HMS push service not available");
    }
}
