/*
 * Binds the guide details screen, whose root ConstraintLayout is also its only exposed view, so
 * bind does no child lookups. inflate builds R.layout.activity_guide_details and passes its root
 * to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.guerdons.prinefen.R;

public final class GuideDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  private GuideDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_guide_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideDetailsBinding bind(@NonNull View rootView) {
    // The explicit null check gives a named error, because there is no lookup here that would fail
    // first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // contentLayout and the root are the same object, so any change made through one is seen
    // through the other.
    ConstraintLayout contentLayout = (ConstraintLayout) rootView;
    return new GuideDetailsBinding((ConstraintLayout) rootView, contentLayout);
  }
}
