package model3;

import android.os.Bundle;

import org.json.JSONObject;

import app.fraud.ProductParams;
import bundle.ModelBundleWriter;

public class PaymentProduct extends Accumulator {

    protected String type;
    protected String number;
    protected String holderName;
    protected String brand;

    /**
     * Boxed, so it can be null as well as true or false.
     */
    protected Boolean preferred;

    public PaymentProduct() {
    }

    public PaymentProduct(String brand) {
        this.brand = brand;
    }

    /**
     * Bundle and JSON input go through different ProductParams conversions.
     */
    public static PaymentProduct fromBundle(Bundle bundle) {
        return (new ProductParams(bundle)).toProductAlt();
    }

    public static PaymentProduct fromJson(JSONObject s) {
        return (new ProductParams(s)).toProduct();
    }

    public String getBrand() {
        return brand;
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

    /**
     * Case-insensitive match against six brand names, so "VISA" passes.
     */
    public boolean isSupportedBrand() {
        // The no-arg constructor leaves brand null, which is not a supported brand.
        if (brand == null) {
            return false;
        }
        return brand.equalsIgnoreCase("mastercard")
                || brand.equalsIgnoreCase("visa")
                || brand.equalsIgnoreCase("maestro")
                || brand.equalsIgnoreCase("cb")
                || brand.equalsIgnoreCase("american-express")
                || brand.equalsIgnoreCase("bcmc");
    }

    public Boolean getPreferred() {
        return preferred;
    }

    //* Setters

    public void setBrand(String brand) {
        this.brand = brand;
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

    public void setPreferred(Boolean preferred) {
        this.preferred = preferred;
    }

    public Bundle toBundle() {
        return (new PaymentProduct.CardBundleWriter(this)).buildBundle();
    }

    /**
     * Adds nothing to ModelBundleWriter; the override returns its bundle unchanged.
     */
    protected static class CardBundleWriter extends ModelBundleWriter {
        protected CardBundleWriter(PaymentProduct card) {
            super(card);
        }

        @Override
        protected Bundle buildBundle() {
            return super.buildBundle();
        }
    }

}
