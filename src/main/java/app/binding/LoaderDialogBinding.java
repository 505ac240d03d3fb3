/*
 * Binds the loader dialog layout: a ConstraintLayout root holding a message TextView and a
 * CircularProgressIndicator. inflate builds the tree detached and optionally adds it to the
 * parent. bind then finds both children in order and fails with the id of the first one absent.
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

public final class LoaderDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView message;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  private LoaderDialogBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final TextView message, @NonNull final CircularProgressIndicator progressIndicator) {
    this.rootView = rootView;
    this.message = message;
    this.progressIndicator = progressIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoaderDialogBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing false stops the inflater from attaching, and the explicit addView below does it
    // instead, so a true attachToParent requires a non-null parent.
    final View root = inflater.inflate(R.layout.dialog_fragment_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoaderDialogBinding bind(@NonNull final View rootView) {
    int id;
    // Leaving the block through break carries the id assigned last. If loader_message is found but
    // loader_progress_indicator is not, the error names the latter.
    missingId: {
      id = R.id.loader_message;
      final TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.loader_progress_indicator;
      final CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new LoaderDialogBinding((ConstraintLayout) rootView, message, progressIndicator);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
