/*
 * Card brand for "maestro", which has no CVC. applyFieldStyle hides the CVC field, gives the
 * expiry field a Done action and sets the number hint and help text. It picks the number field's
 * end icon according to isLargeDevice. isValidCvc always returns true, and hasFrontCvc and
 * showsCvcLayout both return false, so the network layout is hidden as well.
 */
package app.payment.card;

import android.content.Context;
import android.text.InputFilter;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import app.resources2.DrawableRes;
import app.resources2.StringRes;
import cardnumber.CardNumberUtils;

/**
 * This class allow to style the cardBrandView according to Maestro's brand.
 */
public class MaestroBrand implements CardBrand {
    @Override
    public boolean isSupported(final Integer brandId, final Context context) {
        return CardNumberUtils.matchesBrand(brandId, "maestro", context);
    }

    @Override
    public String getName() {
        return "maestro";
    }

    @Override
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
        // The CVC is capped at 3 characters while the field is hidden; the next brand applied
        // replaces this filter with its own.
        cvcEditText.setFilters(new InputFilter[] {new InputFilter.LengthFilter(3)});
        cvcFieldLayout.setVisibility(View.GONE);

        numberEditText.setHint(context.getString(StringRes.search_and_scan_bank_hint));
        numberEditText.
                setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0,
                        0,
                        isLargeDevice? DrawableRes.ic_baseline_bcmc_19 : DrawableRes.view_card_number_maestro_image_start,
                        0
                );

        // Done is used because expiry is the last visible input once the CVC field is gone.
        expiryEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);


        textBrandView.setText(context.getString(StringRes.cvc_help));

        cardBrandView.setImageResource(DrawableRes.ic_baseline_credit_card_24);

        // The maximum length comes from the "maestro" entry in CardNumberUtils and replaces any
        // earlier filters on the number field.
        numberEditText
                .setFilters(
                        new InputFilter[]{
                                new InputFilter.LengthFilter(CardNumberUtils.getMaxNumberLength("maestro", context))
                        }
                );

        if(networkLayout != null) {
            // showsCvcLayout returns false, so a non-null network layout is hidden.
            networkLayout.setVisibility(this.showsCvcLayout()? View.VISIBLE : View.GONE);
        }


    }

    public boolean showsCvcLayout() {
        return false;
    }

    @Override
    public boolean hasFrontCvc() {
        return false;
    }

    @Override
    public boolean isValidCvc(EditText editText) {
        // Always valid, because no CVC is collected for this brand.
        return true;
    }
}
