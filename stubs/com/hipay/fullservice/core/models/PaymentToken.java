// Stand-in for HiPay Fullservice (not served): a bank card's token as the secure vault hands it,
// with its brand and its masked number.
package com.hipay.fullservice.core.models;

public class PaymentToken {
    private final String key;
    private final String type;
    private final String number;

    public PaymentToken(String key, String type, String number) {
        this.key = key;
        this.type = type;
        this.number = number;
    }

    public String getKey() {
        return key;
    }

    public String getType() {
        return type;
    }

    public String getNumber() {
        return number;
    }
}
