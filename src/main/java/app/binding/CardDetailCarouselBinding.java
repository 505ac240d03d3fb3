/*
 * Gives typed access to the carousel screen's inflated layout: a ConstraintLayout root and the
 * RecyclerView that shows the card details. inflate creates the view tree and passes it to bind.
 * bind can also be used on a tree inflated elsewhere.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.guerdons.prinefen.R;

public final class CardDetailCarouselBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView cardDetailsCarousel;

    private CardDetailCarouselBinding(@NonNull final ConstraintLayout rootView, @NonNull final RecyclerView cardDetailsCarousel) {
        this.rootView = rootView;
        this.cardDetailsCarousel = cardDetailsCarousel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CardDetailCarouselBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // The parent is passed only so the root gets suitable layout params. The false flag keeps
        // inflation from attaching the root, and the addView below does it instead, so
        // attachToParent true needs a non-null parent.
        final View root = inflater.inflate(R.layout.fragment_card_detail_carousel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardDetailCarouselBinding bind(@NonNull final View rootView) {
        int id = R.id.card_details_carousel_rv;
        final RecyclerView cardDetailsCarousel = ViewBindings.findChildViewById(rootView, id);
        if (cardDetailsCarousel != null) {
            // The cast requires the root of the bound tree to be a ConstraintLayout.
            return new CardDetailCarouselBinding((ConstraintLayout) rootView, cardDetailsCarousel);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
