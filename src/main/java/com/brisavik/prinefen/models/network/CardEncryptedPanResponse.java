/*
 * Carries the card data, payment instrument, id and auth code that Gson reads from a reply. Both
 * encrypted fields are hex strings, and both getters turn them into raw bytes through one shared
 * decoder.
 */
package com.brisavik.prinefen.models.network;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class CardEncryptedPanResponse {

    @SerializedName("ciphered_card_data")
    private String mEncryptedPan;

    @SerializedName("enc_payment_instrument")
    private String mEncryptedPaymentInstrument;

    @SerializedName("id")
    private String mId;

    @SerializedName("auth")
    private String mAuthenticationCode;

    public String getAuthenticationCode() {
        return mAuthenticationCode;
    }

    public byte[] getEncryptedPanAsBytes() {
        return getEncryptedDataAsBytes(mEncryptedPan);
    }

    public byte[] getEncryptedPaymentInstrumentAsBytes() {
        return getEncryptedDataAsBytes(mEncryptedPaymentInstrument);
    }

    private byte[] getEncryptedDataAsBytes(String coded) {

        // A null or empty input gives null, and only the first "0x" is removed, so "0x0aff"
        // becomes "0aff".
        String encryptedData = TextUtils.isEmpty(coded) ? null : coded.replaceFirst("0x", "");

        byte[] encodedPan = null;
        if(encryptedData != null) {
            int len = encryptedData.length();
            // An odd number of digits returns null instead of failing. For example, "0aff" gives
            // two bytes, 0x0a and (byte) 0xff, which is -1.
            if(len % 2 == 0) {
                encodedPan = new byte[len / 2];
                for (int i = 0; i < len; i += 2) {
                    // Each pair of digits is parsed in base 16 and narrowed to a signed byte. A
                    // character that is not hex throws NumberFormatException.
                    encodedPan[i / 2] = (byte) Integer.parseInt(encryptedData.substring(i, i + 2), 16);
                }
            }
        }

        return encodedPan;
    }
}
