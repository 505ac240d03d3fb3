/*
 * Fallback brand that CardBrandSelector.selectBrand uses for "card" and for any name it does not
 * recognise. It matches no brand id and returns null from getName. Its field styling follows the
 * Visa rules: a visible CVC field capped at 3 characters, the number length taken from "visa", a
 * placeholder on the enclosing TextInputLayout and a Next action on expiry. isValidCvc requires
 * exactly three digits.
 */
package app.payment.card;

import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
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

public class UnknownBrand implements CardBrand {
    @Override
    public boolean isSupported(final Integer brandId, final Context context) {
        // Always false, so no brand id is ever reported as supported while this brand is selected.
        return false;
    }

    @Override
    public String getName() {
        // Returns null, and CardBrandSelector.getBrandName passes that null straight to its
        // caller.
        return null;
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
        cvcFieldLayout.setVisibility(View.VISIBLE);

        expiryEditText.setImeOptions(EditorInfo.IME_ACTION_NEXT);

        // Caps the CVC at 3 characters, which matches the length isValidCvc requires.
        cvcEditText.setFilters(new InputFilter[] {new InputFilter.LengthFilter(3)});

        cvcFieldLayout.
                setPlaceholderText(
                        context.
                                getString(StringRes.search_and_scan_cvc_hint)
                );

        // The number EditText's grandparent must be a TextInputLayout; any other view there makes
        // this cast throw ClassCastException.
        TextInputLayout parentContainer = ((TextInputLayout) numberEditText.getParent().getParent());

        parentContainer.setPlaceholderText(context.getString(StringRes.search_and_scan_hint));
        // Without a known brand, the number length limit is taken from the "visa" entry in
        // CardNumberUtils.
        numberEditText
                .setFilters(
                        new InputFilter[]{
                                new InputFilter.LengthFilter(CardNumberUtils.getMaxNumberLength("visa", context))
                        }
                );

        // Uses the Visa start image for every device size; the isLargeDevice flag is not read
        // here.
        numberEditText.
                setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0,
                        0,
                        DrawableRes.view_card_number_visa_image_start,
                        0
                );

        textBrandView.setText(context.getString(StringRes.cvc_help));

        cardBrandView.setImageResource(DrawableRes.ic_baseline_credit_card_24);

        if(networkLayout != null) {
            // showsCvcLayout returns true, so a non-null network layout is made visible.
            networkLayout.setVisibility(this.showsCvcLayout()? View.VISIBLE : View.GONE);
        }

    }

    public boolean showsCvcLayout() {
        return true;
    }

    @Override
    public boolean hasFrontCvc() {
        return true;
    }

    @Override
    public boolean isValidCvc(final EditText editText) {
        boolean cvcValid = false;

        // The raw text must be non-empty, and the trimmed text must be exactly three digits. For
        // example, "456" passes and "" fails at the emptiness check.
        if (!TextUtils.isEmpty(editText.getText())) {
            String cvcEntered = editText.getText().toString().trim();

            if (cvcEntered.length() == 3 &&
                    TextUtils.isDigitsOnly(cvcEntered)) {
                cvcValid = true;
            }
        }

        return cvcValid;
    }
}
