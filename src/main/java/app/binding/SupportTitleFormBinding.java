/*
 * Binds the support_title_form_view layout, a ConstraintLayout root holding one MaterialTextView,
 * to a typed field. inflate inflates the layout and delegates to bind, which requires
 * support_form_title_tv. bind throws a NullPointerException naming that id when it is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.guerdons.prinefen.R;

public final class SupportTitleFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView title;

  private SupportTitleFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SupportTitleFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root manually when asked, which requires a non-null
    // parent in that case.
    View root = inflater.inflate(R.layout.support_title_form_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupportTitleFormBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The title must be a descendant of the root, because findChildViewById does not match the
      // root view itself.
      id = R.id.support_form_title_tv;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casts the root, so a root of any type other than ConstraintLayout throws
      // ClassCastException.
      return new SupportTitleFormBinding((ConstraintLayout) rootView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
