package app.payment.card;

import android.content.Context;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import model3.PaymentProduct;

/**
 * Chooses a CardBrand from the product's brand name and forwards every call to it. Nothing here
 * checks for a null brand.
 */
public class CardBrandSelector {

    /**
     * The selected brand
     */
    private CardBrand brand;

    /**
     * A null brand name makes selectBrand throw NullPointerException.
     */
    public CardBrandSelector(final PaymentProduct paymentProduct) {

        final String brandName = paymentProduct.getBrand();


        this.selectBrand(brandName);
    }

    /**
     * @return Current used brand
     */
    public CardBrand getBrand() {
        return brand;
    }

    /**
     * UnknownBrand returns null here.
     */
    public String getBrandName() {
        return this.getBrand().getName();
    }

    public boolean hasFrontCvc() {
        return this.getBrand().hasFrontCvc();
    }

    public boolean isBrandSupported(final Integer brandId, final Context context) {
        return this.getBrand().isSupported(brandId, context);
    }

    public boolean isValidCvc(final EditText editText) {
        return this.getBrand().isValidCvc(editText);
    }

    /**
     * After setBrand(null), every forwarding method throws NullPointerException.
     */
    public void setBrand(CardBrand brand) {
        this.brand = brand;
    }

    /**
     * Style the layouts' field by calling applyFieldStyle method according to
     * the selected payment method.
     * @param numberEditText : card number text input
     * @param cvcEditText : cvc text input
     * @param expiryEditText : expiry date text input
     * @param cvcFieldLayout : cvc field layout
     * @param textBrandView : cvc help view
     * @param cardBrandView : brand picture view
     * @param networkLayout : brand picture view LinearLayout
     */
    public void applyFieldStyle(
            final EditText numberEditText,
            final EditText cvcEditText,
            final EditText expiryEditText,
            final TextInputLayout cvcFieldLayout,
            final TextView textBrandView,
            final ImageView cardBrandView,
            final LinearLayout networkLayout,
            final boolean isLargeDevice,
            final Context context
    ) {
        this.getBrand().applyFieldStyle(
                numberEditText,
                cvcEditText,
                expiryEditText,
                cvcFieldLayout,
                textBrandView,
                cardBrandView,
                networkLayout,
                isLargeDevice,
                context
        );
    }


    /**
     * Update the brand field properties by setting corresponding brand object
     * according to the selected brand
     * @param brandName : brand name
     */
    public void selectBrand(final String brandName) {

        // Underscores become hyphens, so "american_express" matches "american-express". Matching
        // is case-sensitive: "Visa" falls through to UnknownBrand.
        final String formattedBrandName = brandName.replace("_", "-");

        final CardBrand usedBrand;

        if(formattedBrandName.equals("bcmc"))
            usedBrand = new BcmcBrand();
        else if (formattedBrandName.equals("maestro"))
            usedBrand = new MaestroBrand();
        else if (formattedBrandName.equals("american-express"))
            usedBrand = new AmericanExpressBrand();
        else if (formattedBrandName.equals("visa"))
            usedBrand = new VisaBrand();
        else if (formattedBrandName.equals("mastercard"))
            usedBrand = new MastercardBrand();
        else if (formattedBrandName.equals("cb")) {
            usedBrand = new CbBrand();
        } else if (formattedBrandName.equals("card")) {
            // "card" gets the same fallback as any unmatched name.
            usedBrand = new UnknownBrand();
        } else {
            usedBrand = new UnknownBrand();
        }

        // Each call creates a fresh brand object, so no state carries over from the previous
        // brand.
        this.setBrand(usedBrand);
    }


}
