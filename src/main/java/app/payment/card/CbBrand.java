/*
 * Card brand that reports its name as "cb" but looks up "visa" in CardNumberUtils for both brand
 * matching and the number length limit. applyFieldStyle shows the CVC field, caps it at 3
 * characters, and sets placeholders on the CVC layout and on the TextInputLayout that encloses the
 * number field. It also gives the expiry field a Next action and sets the icons and help text.
 * isValidCvc accepts exactly three digits, matching the filter.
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

/**
 * This class allow to style the cardBrandView according to Cb's brand.
 */
public class CbBrand implements CardBrand {
    @Override
    public boolean isSupported(final Integer brandId, final Context context) {
        // Matches against the "visa" entry, so any brand id that VisaBrand accepts is accepted
        // here too.
        return CardNumberUtils.matchesBrand(brandId, "visa", context);
    }

    @Override
    public String getName() {
        return "cb";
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

        // Takes the number EditText's grandparent and casts it to TextInputLayout. A layout whose
        // grandparent is some other view makes the cast throw ClassCastException.
        TextInputLayout parentContainer = ((TextInputLayout)numberEditText.getParent().getParent());

        // The hint is set as a placeholder on the enclosing layout rather than through setHint on
        // the EditText, which is how AmericanExpressBrand, BcmcBrand and MaestroBrand set theirs.
        parentContainer.setPlaceholderText(context.getString(StringRes.search_and_scan_hint));


        expiryEditText.setImeOptions(EditorInfo.IME_ACTION_NEXT);

        // The cap of 3 matches the length isValidCvc requires, and it replaces any filter a
        // previous brand left on the field.
        cvcEditText.setFilters(new InputFilter[] {new InputFilter.LengthFilter(3)});

        cvcFieldLayout.
                setPlaceholderText(
                        context.
                                getString(StringRes.search_and_scan_cvc_hint)
                );

        // The length limit also comes from the "visa" entry, not from "cb".
        numberEditText
                .setFilters(
                        new InputFilter[]{
                                new InputFilter.LengthFilter(CardNumberUtils.getMaxNumberLength("visa", context))
                        }
                );

        numberEditText.
                setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0,
                        0,
                        DrawableRes.view_card_number_cb_card,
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
        // example, "123" passes, while " 12" trims to "12" and fails.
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
