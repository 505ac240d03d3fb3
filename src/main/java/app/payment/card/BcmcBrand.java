/*
 * Card brand for "bcmc", which has no CVC. applyFieldStyle hides the CVC field and makes Done the
 * expiry field's action, since expiry is the last visible input. It also sets the number hint, the
 * number length limit and the brand icons. isValidCvc always returns true, so the hidden field
 * never blocks validation, and hasFrontCvc and showsCvcLayout both return false.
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
 * This class allow to style the cardBrandView according to BCMC's brand.
 */
public class BcmcBrand implements CardBrand {

    @Override
    public boolean isSupported(final Integer brandId, final Context context) {
        return CardNumberUtils.matchesBrand(brandId, "bcmc", context);
    }

    @Override
    public String getName() {
        return "bcmc";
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
        // The CVC field is capped at 3 characters even though it is hidden. Each shown brand sets
        // its own CVC filter when applied, so the next brand replaces this one.
        cvcEditText.setFilters(new InputFilter[] {new InputFilter.LengthFilter(3)});
        // GONE hides the CVC field and also removes its space from the layout.
        cvcFieldLayout.setVisibility(View.GONE);

        // Done replaces the Next action that CVC-bearing brands set, because no visible field
        // follows expiry.
        expiryEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);

        numberEditText.setHint(context.getString(StringRes.search_and_scan_bank_hint));

        numberEditText
                .setFilters(
                        new InputFilter[]{
                                new InputFilter.LengthFilter(CardNumberUtils.getMaxNumberLength("bcmc", context))
                        }
                );

        numberEditText.
                setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0,
                        0,
                        DrawableRes.ic_baseline_bcmc_19,
                        0
                );

        textBrandView.setText(context.getString(StringRes.cvc_help));

        cardBrandView.setImageResource(DrawableRes.ic_baseline_credit_card_24);

        if(networkLayout != null) {
            // showsCvcLayout returns false, so a non-null network layout is hidden with GONE.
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
        // No check is made, because no CVC is collected for this brand.
        return true;
    }
}
