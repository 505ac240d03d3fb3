/*
 * Collects the views of the activity_top_up_update_setting layout into one object of non-null
 * fields. The layout has a ConstraintLayout root holding a scroll view, card details, an info
 * panel, a remove button, guidelines and shadow views. Either inflate overload builds the tree and
 * passes its root to bind. bind looks up each required id under the root in a fixed order and
 * constructs the binding only when all of them are found. A missing view stops bind with an
 * exception naming that id, so no partly filled instance is returned. The container field is not
 * looked up; it is the root itself, cast to ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.guerdons.prinefen.R;

public final class TopUpUpdateSettingBinding implements ViewBinding {
    /**
     * Root of the inflated layout; the container field holds this same object.
     */
    private final ConstraintLayout rootView;

    @NonNull
    public final View horizontalShadow;

    /**
     * Assigned from the cast root in bind, so it equals getRoot(), not a nested ConstraintLayout
     * such as topUpCardInformation.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final Guideline endGuide;

    @NonNull
    public final ImageView topUpCardInfoIcon;

    @NonNull
    public final TextView topUpCardInfoText;

    @NonNull
    public final TextView topUpCardInfoTextTitle;

    @NonNull
    public final ConstraintLayout topUpCardInformation;

    @NonNull
    public final TextView topUpCardSettingDescription;

    @NonNull
    public final TextView topUpCardSettingSubtitle;

    @NonNull
    public final TextView topUpCardSettingTitle;

    @NonNull
    public final Guideline topUpGuideBottomGuide;

    @NonNull
    public final TextView topUpSettingCardExpirationDate;

    @NonNull
    public final ImageView topUpSettingCardIcon;

    @NonNull
    public final TextView topUpSettingCardNumber;

    @NonNull
    public final TextView topUpSettingMyCard;

    @NonNull
    public final ImageView topUpSettingRemoveButton;

    @NonNull
    public final Guideline startGuide;

    @NonNull
    public final View verticalShadow;

    /**
     * Parameter order differs from field order, with container passed after
     * topUpSettingRemoveButton. The call in bind must follow this list. Many parameters share the
     * TextView, ImageView and Guideline types, so a misplaced argument would still compile and
     * attach views to the wrong fields.
     */
    private TopUpUpdateSettingBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View horizontalShadow,
            @NonNull ScrollView scrollView,
            @NonNull ImageView topUpCardInfoIcon,
            @NonNull TextView topUpCardInfoText,
            @NonNull TextView topUpCardInfoTextTitle,
            @NonNull ConstraintLayout topUpCardInformation,
            @NonNull TextView topUpCardSettingDescription,
            @NonNull TextView topUpCardSettingSubtitle,
            @NonNull TextView topUpCardSettingTitle,
            @NonNull Guideline topUpGuideBottomGuide,
            @NonNull TextView topUpSettingCardExpirationDate,
            @NonNull ImageView topUpSettingCardIcon,
            @NonNull TextView topUpSettingCardNumber,
            @NonNull TextView topUpSettingMyCard,
            @NonNull ImageView topUpSettingRemoveButton,
            @NonNull ConstraintLayout container,
            @NonNull Guideline endGuide,
            @NonNull Guideline startGuide,
            @NonNull View verticalShadow
    ) {
        this.rootView = rootView;
        this.horizontalShadow = horizontalShadow;
        this.scrollView = scrollView;
        this.topUpCardInfoIcon = topUpCardInfoIcon;
        this.topUpCardInfoText = topUpCardInfoText;
        this.topUpCardInfoTextTitle = topUpCardInfoTextTitle;
        this.topUpCardInformation = topUpCardInformation;
        this.topUpCardSettingDescription = topUpCardSettingDescription;
        this.topUpCardSettingSubtitle = topUpCardSettingSubtitle;
        this.topUpCardSettingTitle = topUpCardSettingTitle;
        this.topUpGuideBottomGuide = topUpGuideBottomGuide;
        this.topUpSettingCardExpirationDate = topUpSettingCardExpirationDate;
        this.topUpSettingCardIcon = topUpSettingCardIcon;
        this.topUpSettingCardNumber = topUpSettingCardNumber;
        this.topUpSettingMyCard = topUpSettingMyCard;
        this.topUpSettingRemoveButton = topUpSettingRemoveButton;
        this.container = container;
        this.endGuide = endGuide;
        this.startGuide = startGuide;
        this.verticalShadow = verticalShadow;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Narrows ViewBinding's View return type to ConstraintLayout, so callers can use the root
        // without a cast.
        return rootView;
    }

    @NonNull
    public static TopUpUpdateSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the returned root is detached and its XML layout parameters are not
        // applied; the caller must set it as content or add it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TopUpUpdateSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout root, not parent, so bind receives the
        // view it expects while parent still supplies layout parameters.
        View root = inflater.inflate(R.layout.activity_top_up_update_setting, parent, false);
        if (attachToParent) {
            // Whenever attachToParent is true, parent must be non-null, because addView is called
            // on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TopUpUpdateSettingBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Each failed lookup leaves this block with id set to the id it tried; only the return at
        // the block's end avoids the exception below. Lookups stop at the first failure, so if
        // both scrollView and vertical_shadow were absent, only scrollView would be reported.
        missingId: {
        id = R.id.horizontal_shadow;
        View horizontalShadow = ViewBindings.findChildViewById(rootView, id);
        if (horizontalShadow == null) {
            break missingId;
        }

        id = R.id.scrollView;
        ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
        if (scrollView == null) {
            break missingId;
        }

        id = R.id.top_up_card_info_icon;
        ImageView topUpCardInfoIcon = ViewBindings.findChildViewById(rootView, id);
        if (topUpCardInfoIcon == null) {
            break missingId;
        }

        id = R.id.top_up_card_info_text;
        TextView topUpCardInfoText = ViewBindings.findChildViewById(rootView, id);
        if (topUpCardInfoText == null) {
            break missingId;
        }

        id = R.id.top_up_card_info_text_title;
        TextView topUpCardInfoTextTitle = ViewBindings.findChildViewById(rootView, id);
        if (topUpCardInfoTextTitle == null) {
            break missingId;
        }

        id = R.id.top_up_card_information;
        ConstraintLayout topUpCardInformation = ViewBindings.findChildViewById(rootView, id);
        if (topUpCardInformation == null) {
            break missingId;
        }

        id = R.id.top_up_card_setting_description;
        TextView topUpCardSettingDescription = ViewBindings.findChildViewById(rootView, id);
        if (topUpCardSettingDescription == null) {
            break missingId;
        }

        id = R.id.top_up_card_setting_subtitle;
        TextView topUpCardSettingSubtitle = ViewBindings.findChildViewById(rootView, id);
        if (topUpCardSettingSubtitle == null) {
            break missingId;
        }

        id = R.id.top_up_card_setting_title;
        TextView topUpCardSettingTitle = ViewBindings.findChildViewById(rootView, id);
        if (topUpCardSettingTitle == null) {
            break missingId;
        }

        id = R.id.top_up_guide_bottom_guide;
        Guideline topUpGuideBottomGuide = ViewBindings.findChildViewById(rootView, id);
        if (topUpGuideBottomGuide == null) {
            break missingId;
        }

        id = R.id.top_up_setting_card_expiration_date;
        TextView topUpSettingCardExpirationDate = ViewBindings.findChildViewById(rootView, id);
        if (topUpSettingCardExpirationDate == null) {
            break missingId;
        }

        id = R.id.top_up_setting_card_icon;
        ImageView topUpSettingCardIcon = ViewBindings.findChildViewById(rootView, id);
        if (topUpSettingCardIcon == null) {
            break missingId;
        }

        id = R.id.top_up_setting_card_number;
        TextView topUpSettingCardNumber = ViewBindings.findChildViewById(rootView, id);
        if (topUpSettingCardNumber == null) {
            break missingId;
        }

        id = R.id.top_up_setting_my_card;
        TextView topUpSettingMyCard = ViewBindings.findChildViewById(rootView, id);
        if (topUpSettingMyCard == null) {
            break missingId;
        }

        id = R.id.top_up_setting_remove_button;
        ImageView topUpSettingRemoveButton = ViewBindings.findChildViewById(rootView, id);
        if (topUpSettingRemoveButton == null) {
            break missingId;
        }

        // The root is cast before the two guidelines and the vertical shadow are looked up. A root
        // of another type therefore ends bind with ClassCastException before those lookups run.
        ConstraintLayout container = (ConstraintLayout) rootView;
        id = R.id.top_update_setting_end_guide;
        Guideline endGuide = ViewBindings.findChildViewById(rootView, id);
        if (endGuide == null) {
            break missingId;
        }

        id = R.id.top_update_setting_start_guide;
        Guideline startGuide = ViewBindings.findChildViewById(rootView, id);
        if (startGuide == null) {
            break missingId;
        }

        id = R.id.vertical_shadow;
        View verticalShadow = ViewBindings.findChildViewById(rootView, id);
        if (verticalShadow == null) {
            break missingId;
        }

        // The root is cast again here for rootView; it is the same object as container.
        return new TopUpUpdateSettingBinding((ConstraintLayout) rootView, horizontalShadow, scrollView
                , topUpCardInfoIcon, topUpCardInfoText, topUpCardInfoTextTitle, topUpCardInformation
                , topUpCardSettingDescription, topUpCardSettingSubtitle, topUpCardSettingTitle
                , topUpGuideBottomGuide, topUpSettingCardExpirationDate, topUpSettingCardIcon
                , topUpSettingCardNumber, topUpSettingMyCard, topUpSettingRemoveButton, container
                , endGuide, startGuide, verticalShadow);
        }
        // getResourceName expands the numeric id to its package:type/entry name, so the message
        // points at the missing entry; for example, it ends in id/top_up_setting_remove_button
        // when that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
