/*
 * Binds the fragment_expiration layout, whose root is a ConstraintLayout, to the single
 * ComposeView it needs. inflate creates the layout and calls bind. bind looks up that view under
 * the root and either returns a binding holding both views or throws, naming the missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.guerdons.prinefen.R;

public final class FragmentExpirationBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    @NonNull
    public final ComposeView expirationComposeView;

    private FragmentExpirationBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ComposeView expirationComposeView
    ) {
        this.rootView = rootView;
        this.expirationComposeView = expirationComposeView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentExpirationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching returns the layout root rather than parent, which is the
        // view bind expects; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_expiration, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentExpirationBinding bind(@NonNull View rootView) {
        int id;
        // With only one required view, breaking out of this block can only mean the compose view
        // id was not found, so that id is the one named in the exception.
        missingId: {
        id = R.id.fragment_expiration_compose_view;
        ComposeView expirationComposeView = ViewBindings.findChildViewById(rootView, id);
        if (expirationComposeView == null) {
            break missingId;
        }

        return new FragmentExpirationBinding((ConstraintLayout) rootView, expirationComposeView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
