package model3;

import android.os.Bundle;

import org.json.JSONObject;

import app.fraud.AccountFilter;
import bundle.ModelBundleWriter;

/**
 * Plain address holder; setters store values as given, with no checks or trimming.
 */
public class AddressModel extends Accumulator {

    protected String line1;
    protected String state;
    protected String region;
    protected String district;
    protected String landmark;
    protected String city;
    protected String country;
    protected String postalCode;
    /**
     * notes and phone share one declaration; both are plain strings.
     */
    protected String notes, phone;

    /**
     * Bundle and JSON input go through different AccountFilter conversions.
     */
    public static AddressModel fromBundle(Bundle bundle) {
        return (new AccountFilter(bundle)).toAddressAlt();
    }

    public static AddressModel fromJson(JSONObject s) {
        return (new AccountFilter(s)).toAddress();
    }

    public String getCountry() {
        return country;
    }

    public String getNotes() {
        return notes;
    }

    public String getLine1() {
        return line1;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getRegion() {
        return region;
    }

    public String getDistrict() {
        return district;
    }

    public String getLandmark() {
        return landmark;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setLine1(String line1) {
        this.line1 = line1;
    }

    public void setCity(String city) {
        this.city = city;
    }


    /**
     * Stores the state as given; nothing ties state, region and district together.
     */
    public void setState(String s) {
        this.state = s;
    }


    public void setRegion(String region) {
        this.region = region;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    /**
     * Adds nothing to ModelBundleWriter; the override returns its bundle unchanged.
     */
    protected static class AddressBundleWriter extends ModelBundleWriter {
        protected AddressBundleWriter(AddressModel address) {
            super(address);
        }

        @Override
        protected Bundle buildBundle() {
            return super.buildBundle();
        }
    }

}
