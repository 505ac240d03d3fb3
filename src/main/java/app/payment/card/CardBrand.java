package app.payment.card;

import android.content.Context;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

/**
 * This class allows to style the cardBrandView according brand.
 */
public interface CardBrand {

    /**
     * Check if the brand is supported or not.
     *
     * @param brandId the id of brand
     * @return <code>true</code> if the brand is supported, <code>false</code> otherwise
     */
    boolean isSupported(final Integer brandId, final Context context);

    /**
     * Get brand name.
     *
     * @return the brand name
     */
    String getName();

    /**
     * Styles the brand fields according to it.
     * @param numberEditText : card number text input
     * @param cvcEditText : cvc text input
     * @param expiryEditText : expiry date text input
     * @param cvcFieldLayout : cvc field layout
     * @param textBrandView : cvc help view
     * @param cardBrandView : brand picture view
     */
    void applyFieldStyle(
            final EditText numberEditText,
            final EditText cvcEditText,
            final EditText expiryEditText,
            final TextInputLayout cvcFieldLayout,
            final TextView textBrandView,
            final ImageView cardBrandView,
            final LinearLayout networkLayout,
            final boolean isLargeDevice,
            final Context context
    );

    /**
     * Checks if there is a front cvc according to the brand.
     *
     * @return whether the brand has a front cvc
     */
    boolean hasFrontCvc();

    /**
     * Checks the text currently in the field against this brand's CVC rule. Brands whose
     * hasFrontCvc is false accept any text, including an empty field.
     */
    boolean isValidCvc(final EditText editText);
}
