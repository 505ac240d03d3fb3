/*
 * Binds the card-detail expiration screen, a ConstraintLayout root containing one ComposeView.
 * inflate builds the layout and passes it to bind. bind finds the ComposeView by ID and throws
 * with its resource name if it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.guerdons.prinefen.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentCardDetailExpirationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ComposeView expirationComposeView;

  private FragmentCardDetailExpirationBinding(@NonNull ConstraintLayout root,
      @NonNull ComposeView expirationComposeView) {
    this.root = root;
    this.expirationComposeView = expirationComposeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentCardDetailExpirationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches by hand only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_card_detail_expiration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardDetailExpirationBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // With a single lookup, any failure reports the ComposeView's ID.
    missingId: {
      id = R.id.card_details_expiration_compose_view;
      ComposeView expirationComposeView = ViewBindings.findChildViewById(rootView, id);
      if (expirationComposeView == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout without a check; a different root type throws
      // ClassCastException.
      return new FragmentCardDetailExpirationBinding((ConstraintLayout) rootView,
          expirationComposeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
