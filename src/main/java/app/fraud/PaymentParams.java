/*
 * Builds a Payment from a source that must carry an "id". Each conversion first takes an
 * AddressModel from the AccountFilter superclass and copies its address fields onto a fresh
 * Payment. It then fills payment fields from the source's own keys. toPayment reads the nested
 * shipping address as a JSON object, while toPaymentAlt reads it as a Bundle. The two methods are
 * otherwise alike and should be changed together.
 */
package app.fraud;

import android.os.Bundle;

import model3.AddressModel;
import model.Payment;

import org.json.JSONObject;

public class PaymentParams extends AccountFilter {

    public PaymentParams(Object source) {
        super(source);
    }

    @Override
    protected boolean isValid() {
        // "id" is the only key required; a missing currency, amount or any other key just leaves
        // that field null.
        return this.getRawString("id") != null;
    }

    /**
     * Copies exactly ten fields (line1, city, phone, state, postalCode, country, region, district,
     * landmark, notes) into a new Payment. Any other data on the AddressModel from the superclass
     * is not carried over.
     */
    private Payment applyFields(AddressModel address) {
        Payment payment = new Payment();
        payment.setLine1(address.getLine1());
        payment.setCity(address.getCity());
        payment.setPhone(address.getPhone());
        payment.setState(address.getState());
        payment.setPostalCode(address.getPostalCode());
        payment.setCountry(address.getCountry());
        payment.setRegion(address.getRegion());
        payment.setDistrict(address.getDistrict());
        payment.setLandmark(address.getLandmark());
        payment.setNotes(address.getNotes());
        return payment;
    }

    @Override
    public Payment toPayment() {
        AddressModel address;
        address = super.toPayment();

        Payment payment = applyFields(address);

        payment.setCurrency(this.getRawString("currency"));
        payment.setCustomerId(this.getRawString("customerId"));
        payment.setLanguage(this.getRawString("language"));
        payment.setId(this.getRawString("id"));
        // Numbers are stored as read, with no scaling. An amount of 12.5 with decimals 2 stays
        // 12.5 and 2.
        payment.setAttempts(this.getInteger("attempts"));
        payment.setAmount(this.getFloat("amount"));
        payment.setShipping(this.getFloat("shipping"));
        payment.setTax(this.getFloat("tax"));
        payment.setDecimals(this.getInteger("decimals"));

        // Gender is read through getString, and any text Gender.fromValue does not match falls
        // back to GenderUndefined.
        Payment.Gender gender = Payment.Gender.fromValue(this.getString("gender"));
        if (gender == null) {
            gender = Payment.Gender.GenderUndefined;
        }

        payment.setGender(gender);
        payment.setDateCreated(this.getDate("dateCreated"));
        JSONObject json = this.getJsonObject("shippingAddress");
        AddressModel shippingAddress;
        // With no "shippingAddress" object, the Payment gets a null shipping address rather than
        // an empty one.
        if (json != null) {
            shippingAddress = AddressModel.fromJson(json);
        } else {
            shippingAddress = null;
        }

        payment.setShippingAddress(shippingAddress);
        return payment;
    }

    @Override
    public Payment toPaymentAlt() {
        // Mirrors toPayment but takes the address from toPaymentAlt, so the Bundle form of the
        // source is used.
        AddressModel address = super.toPaymentAlt();
        Payment payment = applyFields(address);
        payment.setCurrency(this.getRawString("currency"));
        payment.setCustomerId(this.getRawString("customerId"));
        payment.setLanguage(this.getRawString("language"));
        payment.setId(this.getRawString("id"));
        payment.setAttempts(this.getInteger("attempts"));
        payment.setAmount(this.getFloat("amount"));
        payment.setShipping(this.getFloat("shipping"));
        payment.setTax(this.getFloat("tax"));
        payment.setDecimals(this.getInteger("decimals"));

        Payment.Gender gender = Payment.Gender.fromValue(this.getString("gender"));
        if (gender == null) {
            gender = Payment.Gender.GenderUndefined;
        }

        payment.setGender(gender);
        payment.setDateCreated(this.getDate("dateCreated"));
        // Here the shipping address must be a nested Bundle. A JSON object under the same key is
        // read by toPayment instead.
        Bundle bundle = this.getBundle("shippingAddress");
        AddressModel shippingAddress;
        if (bundle != null) {
            shippingAddress = AddressModel.fromBundle(bundle);
        } else {
            shippingAddress = null;
        }

        payment.setShippingAddress(shippingAddress);
        return payment;
    }

}
