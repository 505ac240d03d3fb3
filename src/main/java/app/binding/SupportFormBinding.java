/*
 * Wraps the support form layout as a ViewBinding that exposes the card selection views, the
 * spinner and its title, and the fragment container. inflate builds the tree without attaching it,
 * adds it to the parent if asked, and passes it to bind. bind looks up five children by id in a
 * fixed order and keeps them with the ConstraintLayout root. The first lookup that finds nothing
 * stops the chain, and bind throws NullPointerException naming that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.guerdons.prinefen.R;

public final class SupportFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout cardSelectionLayout;

  @NonNull
  public final Spinner cardSelectionSpinner;

  @NonNull
  public final LinearLayout cardSpinnerLayout;

  @NonNull
  public final MaterialTextView cardSpinnerTitle;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  private SupportFormBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull LinearLayout cardSelectionLayout, @NonNull Spinner cardSelectionSpinner,
      @NonNull LinearLayout cardSpinnerLayout, @NonNull MaterialTextView cardSpinnerTitle,
      @NonNull FragmentContainerView fragmentContainer) {
    this.rootLayout = rootLayout;
    this.cardSelectionLayout = cardSelectionLayout;
    this.cardSelectionSpinner = cardSelectionSpinner;
    this.cardSpinnerLayout = cardSpinnerLayout;
    this.cardSpinnerTitle = cardSpinnerTitle;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static SupportFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no LayoutParams from one and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupportFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still lets the inflater build LayoutParams from it.
    // Attaching is done by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_support_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupportFormBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.support_form_card_selection_layout;
      LinearLayout cardSelectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardSelectionLayout == null) {
        break missingId;
      }

      id = R.id.support_form_card_selection_spinner;
      Spinner cardSelectionSpinner = ViewBindings.findChildViewById(rootView, id);
      if (cardSelectionSpinner == null) {
        break missingId;
      }

      id = R.id.support_form_card_selection_spinner_layout;
      LinearLayout cardSpinnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardSpinnerLayout == null) {
        break missingId;
      }

      id = R.id.support_form_card_selection_spinner_title;
      MaterialTextView cardSpinnerTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardSpinnerTitle == null) {
        break missingId;
      }

      id = R.id.support_form_fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new SupportFormBinding((ConstraintLayout) rootView, cardSelectionLayout,
          cardSelectionSpinner, cardSpinnerLayout, cardSpinnerTitle, fragmentContainer);
    }
    // getResourceName supplies the full resource name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
