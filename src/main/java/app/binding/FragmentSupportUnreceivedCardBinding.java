/*
 * Binds a form screen made of a ConstraintLayout root, a RecyclerView that holds the form rows,
 * and a submit button. inflate builds the view tree from the layout resource and passes it to
 * bind. bind finds the recycler first, then the button. A missing view ends binding with a
 * NullPointerException that names its ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.guerdons.prinefen.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSupportUnreceivedCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RecyclerView supportRecycler;

  @NonNull
  public final Button submitButton;

  private FragmentSupportUnreceivedCardBinding(@NonNull ConstraintLayout root,
      @NonNull RecyclerView supportRecycler, @NonNull Button submitButton) {
    this.root = root;
    this.supportRecycler = supportRecycler;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentSupportUnreceivedCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so bind sees the layout root. A true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_support_unreceived_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSupportUnreceivedCardBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // If both views are missing, the recycler's ID is reported, because it is checked first.
    missingId: {
      id = R.id.support_form_rv;
      RecyclerView supportRecycler = ViewBindings.findChildViewById(rootView, id);
      if (supportRecycler == null) {
        break missingId;
      }

      id = R.id.support_form_submit_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // Both lookups succeeded here; the root is cast to ConstraintLayout unchecked.
      return new FragmentSupportUnreceivedCardBinding((ConstraintLayout) rootView, supportRecycler,
          submitButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
