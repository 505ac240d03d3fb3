/*
 * Card brand for "american-express", whose CVC is four digits. isSupported checks the brand id
 * against that name through CardNumberUtils. applyFieldStyle shows the CVC field, caps the CVC at
 * 4 characters and the number at the brand's maximum length, and sets the hint, icons and CVC help
 * text. The expiry field gets a Next action because the CVC field is still visible after it.
 * isValidCvc then accepts exactly four digits, matching the filter.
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

public class AmericanExpressBrand implements CardBrand {

    @Override
    public boolean isSupported(final Integer brandId, final Context context) {
        return CardNumberUtils.matchesBrand(brandId, "american-express", context);
    }

    @Override
    public String getName() {
        return "american-express";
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
        // The cap of 4 matches the length isValidCvc requires. setFilters replaces every filter
        // already on the field, including one set by a previously applied brand.
        cvcEditText.setFilters(new InputFilter[] {new InputFilter.LengthFilter(4)});
        // This brand sets the hint on the EditText itself, whereas VisaBrand, MastercardBrand,
        // CbBrand and UnknownBrand set a placeholder on the enclosing TextInputLayout.
        numberEditText.setHint(context.getString(StringRes.search_and_scan_amex_hint));
        cvcFieldLayout.
                setPlaceholderText(
                        context.
                                getString(StringRes.search_and_scan_pin_totp)
                );

        expiryEditText.setImeOptions(EditorInfo.IME_ACTION_NEXT);

        numberEditText.
                setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0,
                        0,
                        DrawableRes.view_card_number_brand_end_amex,
                        0
                );

        // The maximum length comes from CardNumberUtils under the same name that getName returns.
        // The new filter array replaces any earlier limit on the number field.
        numberEditText
                .setFilters(
                        new InputFilter[]{
                                new InputFilter.LengthFilter(
                                        CardNumberUtils.getMaxNumberLength("american-express", context)
                                )
                        }
                );

        textBrandView.setText(context.getString(StringRes.cvc_help_amex));

        cardBrandView.setImageResource(DrawableRes.ic_amex_cvc);

        if(networkLayout != null) {
            // showsCvcLayout returns true here, so a non-null network layout becomes visible. A
            // null layout is skipped.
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
    public boolean isValidCvc(EditText editText) {
        boolean cvcValid = false;

        // The raw text must be non-empty, and the trimmed text must then be exactly four
        // characters, all digits. For example, " 1234 " trims to "1234" and passes, while "123" or
        // "12a4" fails.
        if (!TextUtils.isEmpty(editText.getText())) {
            String cvcEntered = editText.getText().toString().trim();

            if (cvcEntered.length() == 4 &&
                    TextUtils.isDigitsOnly(cvcEntered)) {
                cvcValid = true;
            }
        }

        return cvcValid;
    }
}
