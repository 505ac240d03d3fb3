/*
 * Wraps the inflated "add card" item of the card carousel, a LinearLayout root that holds one
 * ImageView, and gives typed access to both. inflate builds the view tree and hands it to bind,
 * which looks up the icon and fails at once with the resource name of the missing id if it is
 * absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.guerdons.prinefen.R;

public final class CardDetailAddCardItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final ImageView addCardItemIcon;

    private CardDetailAddCardItemBinding(@NonNull final LinearLayout rootLayout, @NonNull final ImageView addCardItemIcon) {
        this.rootLayout = rootLayout;
        this.addCardItemIcon = addCardItemIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static CardDetailAddCardItemBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Inflated with attachToRoot false, so the parent only supplies layout params. Attaching
        // is done by hand below, which needs a non-null parent when attachToParent is true.
        final View root = inflater.inflate(R.layout.view_card_detail_carousel_add_card_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardDetailAddCardItemBinding bind(@NonNull final View rootView) {
        final int id = R.id.card_detail_carousel_add_card_item_ic;
        final ImageView addCardItemIcon = ViewBindings.findChildViewById(rootView, id);
        if (addCardItemIcon != null) {
            // The cast requires the bound root to be a LinearLayout.
            return new CardDetailAddCardItemBinding((LinearLayout) rootView, addCardItemIcon);
        }
        // getResourceName turns the numeric id into its package:type/entry form, so the exception
        // names the missing view.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
