/*
 * Gives typed access to the payment initialisation loader layout: a message text and a circular
 * progress indicator in a ConstraintLayout. inflate creates the tree and bind resolves both
 * children, the message first, before building the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.guerdons.prinefen.R;

public final class PayInitialisationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView loaderMessage;

    @NonNull
    public final CircularProgressIndicator loaderProgressIndicator;

    private PayInitialisationBinding(@NonNull final ConstraintLayout rootView, @NonNull final TextView loaderMessage, @NonNull final CircularProgressIndicator loaderProgressIndicator) {
        this.rootView = rootView;
        this.loaderMessage = loaderMessage;
        this.loaderProgressIndicator = loaderProgressIndicator;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static PayInitialisationBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Inflated unattached so the parent only supplies layout params. The manual addView needs
        // a non-null parent when attachToParent is true.
        final View root = inflater.inflate(R.layout.fragment_brisavik_pay_initialisation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PayInitialisationBinding bind(@NonNull final View rootView) {
        // id is reassigned only after the message is found. The throw below therefore names
        // loader_message when the message is missing, and loader_progress_indicator when only the
        // indicator is missing.
        int id = R.id.loader_message;
        final TextView loaderMessage = ViewBindings.findChildViewById(rootView, id);
        if (loaderMessage != null) {
            id = R.id.loader_progress_indicator;
            final CircularProgressIndicator loaderProgressIndicator = ViewBindings.findChildViewById(rootView, id);
            if (loaderProgressIndicator != null) {
                // The cast requires the root to be a ConstraintLayout.
                return new PayInitialisationBinding((ConstraintLayout) rootView, loaderMessage, loaderProgressIndicator);
            }
        }
        // Reached whenever either nested check fails. getResourceName expands the id for the
        // message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
