/*
 * Declares the typed view fields for the click-and-choose card detail layout as a data-binding
 * base class. Subclasses pass every located view into the protected constructor, and the two
 * static inflate methods create the layout through the data binding runtime. The fields cover the
 * title, subtitle, action, description and footer texts, two image buttons, a confirm button, a
 * progress indicator, a card image and the layouts that group them. headerBinding is itself a
 * binding object, so the views under it are reached through its fields rather than directly here.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.guerdons.prinefen.R;

public abstract class CardDetailClickAndChooseBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout mainLayout;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final ImageButton firstButton;

    @NonNull
    public final ImageButton secondButton;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final MaterialTextView subtitleText;

    @NonNull
    public final LinearLayoutCompat actionsLayout;

    @NonNull
    public final MaterialTextView actionText;

    /**
     * Nested binding for a sub-layout; its own fields give access to the views it holds.
     */
    @NonNull
    public final CardItemBinding headerBinding;

    @NonNull
    public final LinearProgressIndicator progressIndicator;

    @NonNull
    public final ShapeableImageView cardImage;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final MaterialTextView titleLabel;

    @NonNull
    public final MaterialTextView subtitleLabel;

    @NonNull
    public final MaterialButton confirmButton;

    @NonNull
    public final MaterialTextView descriptionText;

    @NonNull
    public final LinearLayoutCompat buttonsLayout;

    @NonNull
    public final MaterialTextView footerText;

    @NonNull
    public final ConstraintLayout footerLayout;

    /**
     * localFieldCount is handed to ViewDataBinding, which sizes its table of observed fields from
     * it. The remaining arguments are stored as given, so each field is only as non-null as the
     * caller makes it.
     */
    protected CardDetailClickAndChooseBinding(final Object bindingComponent, final View root, final int localFieldCount, final ConstraintLayout mainLayout, final MaterialTextView titleText, final ImageButton firstButton, final ImageButton secondButton, final CardView cardView, final MaterialTextView subtitleText, final LinearLayoutCompat actionsLayout, final MaterialTextView actionText, final CardItemBinding headerBinding, final LinearProgressIndicator progressIndicator, final ShapeableImageView cardImage, final ConstraintLayout contentLayout, final MaterialTextView titleLabel, final MaterialTextView subtitleLabel, final MaterialButton confirmButton, final MaterialTextView descriptionText, final LinearLayoutCompat buttonsLayout, final MaterialTextView footerText, final ConstraintLayout footerLayout) {
        super(bindingComponent, root, localFieldCount);
        this.mainLayout = mainLayout;
        this.titleText = titleText;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.cardView = cardView;
        this.subtitleText = subtitleText;
        this.actionsLayout = actionsLayout;
        this.actionText = actionText;
        this.headerBinding = headerBinding;
        this.progressIndicator = progressIndicator;
        this.cardImage = cardImage;
        this.contentLayout = contentLayout;
        this.titleLabel = titleLabel;
        this.subtitleLabel = subtitleLabel;
        this.confirmButton = confirmButton;
        this.descriptionText = descriptionText;
        this.buttonsLayout = buttonsLayout;
        this.footerText = footerText;
        this.footerLayout = footerLayout;
    }

    @NonNull
    public static CardDetailClickAndChooseBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Uses the application-wide default component held by DataBindingUtil, which is null when
        // none has been set.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CardDetailClickAndChooseBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent, @Nullable final Object component) {
        // inflateInternal inflates this layout id, attaching to the parent only if attachToParent
        // is true, and returns the binding the runtime builds for it. The cast relies on that
        // binding being a subclass of this class.
        return (CardDetailClickAndChooseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_card_detail_click_and_choose, parent, attachToParent, component);
    }
}
