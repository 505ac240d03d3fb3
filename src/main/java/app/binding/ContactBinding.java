package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.guerdons.prinefen.R;

/**
 * A view binding class for {@code activity_contact}.
 */
public final class ContactBinding implements ViewBinding {
    /**
     * Root of the contact screen; contactLayout is the same view, taken from the root in bind.
     */
    private final LinearLayout rootLayout;

    public final LinearLayout contactLayout;

    /**
     * Nested binding for an included toolbar layout, built from the view found under
     * common_toolbar.
     */
    public final CommonToolbarBinding commonToolbar;

    public final TextView contactByMail;

    public final TextView contactByMailLabel;

    public final Button contactByPhoneButton;

    public final TextView contactByPhoneHeaderLabel;

    public final TextView contactByPhoneNumber;

    public final TextView contactByPhoneOpeningDaysLabel;

    public final TextView contactByPhonePricing;

    public final Button contactBySourdlineButton;

    public final Guideline contactEndGuide;

    public final Guideline contactStartGuide;

    public final ImageView imgContactUs;

    public final ImageView ivSourdline;

    public final TextView tvSourdlineSubtitle;

    public final TextView tvSourdlineTitle;

    private ContactBinding(LinearLayout rootLayout, LinearLayout contactLayout,
            CommonToolbarBinding commonToolbar, TextView contactByMail,
            TextView contactByMailLabel, Button contactByPhoneButton,
            TextView contactByPhoneHeaderLabel, TextView contactByPhoneNumber,
            TextView contactByPhoneOpeningDaysLabel, TextView contactByPhonePricing,
            Button contactBySourdlineButton, Guideline contactEndGuide,
            Guideline contactStartGuide, ImageView imgContactUs, ImageView ivSourdline,
            TextView tvSourdlineSubtitle, TextView tvSourdlineTitle) {
        this.rootLayout = rootLayout;
        this.contactLayout = contactLayout;
        this.commonToolbar = commonToolbar;
        this.contactByMail = contactByMail;
        this.contactByMailLabel = contactByMailLabel;
        this.contactByPhoneButton = contactByPhoneButton;
        this.contactByPhoneHeaderLabel = contactByPhoneHeaderLabel;
        this.contactByPhoneNumber = contactByPhoneNumber;
        this.contactByPhoneOpeningDaysLabel = contactByPhoneOpeningDaysLabel;
        this.contactByPhonePricing = contactByPhonePricing;
        this.contactBySourdlineButton = contactBySourdlineButton;
        this.contactEndGuide = contactEndGuide;
        this.contactStartGuide = contactStartGuide;
        this.imgContactUs = imgContactUs;
        this.ivSourdline = ivSourdline;
        this.tvSourdlineSubtitle = tvSourdlineSubtitle;
        this.tvSourdlineTitle = tvSourdlineTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ContactBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload for activities: no parent and not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContactBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached; attaching is manual, and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_contact, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContactBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root doubles as contactLayout, so this cast runs before any lookup and fails
            // with ClassCastException, not the missing-ID error.
            LinearLayout contactLayout = (LinearLayout) rootView;

            id = R.id.common_toolbar;
            // Looked up as a plain View first so its absence is reported through id like the
            // others before the nested bind runs.
            View commonToolbar = ViewBindings.findChildViewById(rootView, id);
            if (commonToolbar == null) {
                break missingId;
            }
            // The nested bind can throw its own missing-ID error naming a view inside the toolbar
            // layout, not in this one.
            CommonToolbarBinding binding_commonToolbar = CommonToolbarBinding.bind(commonToolbar);

            id = R.id.contact_by_mail;
            TextView contactByMail = ViewBindings.findChildViewById(rootView, id);
            if (contactByMail == null) {
                break missingId;
            }

            id = R.id.contact_by_mail_label;
            TextView contactByMailLabel = ViewBindings.findChildViewById(rootView, id);
            if (contactByMailLabel == null) {
                break missingId;
            }

            id = R.id.contact_by_phone_button;
            Button contactByPhoneButton = ViewBindings.findChildViewById(rootView, id);
            if (contactByPhoneButton == null) {
                break missingId;
            }

            id = R.id.contact_by_phone_header_label;
            TextView contactByPhoneHeaderLabel = ViewBindings.findChildViewById(rootView, id);
            if (contactByPhoneHeaderLabel == null) {
                break missingId;
            }

            id = R.id.contact_by_phone_number;
            TextView contactByPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (contactByPhoneNumber == null) {
                break missingId;
            }

            id = R.id.contact_by_phone_opening_days_label;
            TextView contactByPhoneOpeningDaysLabel = ViewBindings.findChildViewById(rootView, id);
            if (contactByPhoneOpeningDaysLabel == null) {
                break missingId;
            }

            id = R.id.contact_by_phone_pricing;
            TextView contactByPhonePricing = ViewBindings.findChildViewById(rootView, id);
            if (contactByPhonePricing == null) {
                break missingId;
            }

            id = R.id.contact_by_sourdline_button;
            Button contactBySourdlineButton = ViewBindings.findChildViewById(rootView, id);
            if (contactBySourdlineButton == null) {
                break missingId;
            }

            id = R.id.contact_end_guide;
            // Guidelines are required children; removing one from the layout makes binding fail
            // here.
            Guideline contactEndGuide = ViewBindings.findChildViewById(rootView, id);
            if (contactEndGuide == null) {
                break missingId;
            }

            id = R.id.contact_start_guide;
            Guideline contactStartGuide = ViewBindings.findChildViewById(rootView, id);
            if (contactStartGuide == null) {
                break missingId;
            }

            id = R.id.img_contact_us;
            ImageView imgContactUs = ViewBindings.findChildViewById(rootView, id);
            if (imgContactUs == null) {
                break missingId;
            }

            id = R.id.iv_sourdline;
            ImageView ivSourdline = ViewBindings.findChildViewById(rootView, id);
            if (ivSourdline == null) {
                break missingId;
            }

            id = R.id.tv_sourdline_subtitle;
            TextView tvSourdlineSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSourdlineSubtitle == null) {
                break missingId;
            }

            id = R.id.tv_sourdline_title;
            TextView tvSourdlineTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSourdlineTitle == null) {
                break missingId;
            }

            return new ContactBinding((LinearLayout) rootView, contactLayout, binding_commonToolbar,
                    contactByMail, contactByMailLabel, contactByPhoneButton,
                    contactByPhoneHeaderLabel, contactByPhoneNumber, contactByPhoneOpeningDaysLabel,
                    contactByPhonePricing, contactBySourdlineButton, contactEndGuide,
                    contactStartGuide, imgContactUs, ivSourdline, tvSourdlineSubtitle,
                    tvSourdlineTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Reached only through a break, with id naming the view that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
