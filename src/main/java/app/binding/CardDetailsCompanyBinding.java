/*
 * Binds the company section layout, whose ConstraintLayout root holds a single ComposeView.
 * inflate creates the tree from R.layout.fragment_card_details_company. bind checks that the
 * ComposeView is present before wrapping both views, and throws a NullPointerException naming the
 * ID if it is missing.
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

public final class CardDetailsCompanyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView companyComposeView;

  private CardDetailsCompanyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView companyComposeView) {
    this.rootView = rootView;
    this.companyComposeView = companyComposeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardDetailsCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_card_details_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardDetailsCompanyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The assignment inside the argument records the ID before the lookup, so the throw below
      // can name it when the result is null.
      ComposeView companyComposeView = ViewBindings.findChildViewById(rootView, id = R.id.cardDetailsCompanyComposeView);
      if (companyComposeView == null) {
        break missingId;
      }

      // Casting assumes the root of the bound tree is a ConstraintLayout; the ComposeView was
      // found beneath it.
      return new CardDetailsCompanyBinding((ConstraintLayout) rootView, companyComposeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
