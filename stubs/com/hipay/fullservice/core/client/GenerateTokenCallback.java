// Stand-in for HiPay Fullservice (not served): the secure vault's answer to a token request.
package com.hipay.fullservice.core.client;

import com.hipay.fullservice.core.models.PaymentToken;

public abstract class GenerateTokenCallback {
    public abstract void onResult(PaymentToken token);

    public abstract void onError(Exception error);
}
