package model3;

import android.os.Bundle;

import java.util.Date;

import org.json.JSONObject;

import app.fraud.CheckResult;
import bundle.ModelBundleWriter;

public class PaymentToken extends BaseModel {

    protected String key;
    protected String type;
    protected String number;
    protected String holderName;
    /**
     * Boxed so a missing expiry stays null; nothing here checks the month range.
     */
    protected Integer expiryMonth;
    protected Integer expiryYear;
    protected String fingerprint;
    protected String zipCode;
    protected Date createdAt;
    protected String city;
    protected String country;

    /**
     * Bundle and JSON input go through different CheckResult conversions.
     */
    public static PaymentToken fromBundle(Bundle bundle) {
        return (new CheckResult(bundle)).toTokenAlt();
    }

    public static PaymentToken fromJson(JSONObject s) {
        return (new CheckResult(s)).toToken();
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

    public String getHolderName() {
        return holderName;
    }

    public Integer getExpiryMonth() {
        return expiryMonth;
    }

    public Integer getExpiryYear() {
        return expiryYear;
    }

    public String getFingerprint() {
        return fingerprint;
    }

    public String getZipCode() {
        return zipCode;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setHolderName(String holderName) {
        this.holderName = holderName;
    }

    public void setExpiryMonth(Integer expiryMonth) {
        this.expiryMonth = expiryMonth;
    }

    public void setExpiryYear(Integer expiryYear) {
        this.expiryYear = expiryYear;
    }

    public void setFingerprint(String fingerprint) {
        this.fingerprint = fingerprint;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }


    /**
     * Two tokens with key "k1" are equal even if number or expiry differ.
     */
    @Override
    public boolean equals(Object o) {
        // A null key makes every comparison false, even a token with itself.
        if (o != null && o instanceof PaymentToken && this.getKey() != null) {
            PaymentToken other = (PaymentToken) o;
            // A null key on the other token also gives false.
            return this.getKey().equals(other.getKey());
        }
        return false;
    }

    @Override
    public int hashCode() {
        return key != null ? key.hashCode() : 0;
    }

    public Bundle toBundle() {
        return (new PaymentToken.BundleWriter(this)).buildBundle();
    }

    /**
     * Writes only what ModelBundleWriter writes; the override changes nothing.
     */
    protected static class BundleWriter extends ModelBundleWriter {
        protected BundleWriter(PaymentToken card) {
            super(card);
        }

        @Override
        protected Bundle buildBundle() {
            return super.buildBundle();
        }
    }

}
