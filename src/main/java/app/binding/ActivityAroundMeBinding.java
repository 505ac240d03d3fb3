/*
 * Gives typed access to the views of the activity_around_me layout. inflate builds the view tree
 * and passes its root to bind. bind finds the fragment container and the toolbar view by id, and
 * wraps the toolbar view in a CommonToolbarBinding. If either view is absent, bind throws instead
 * of returning a partly filled object, so every public field is set on any binding it returns.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.guerdons.prinefen.R;

public final class ActivityAroundMeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout aroundMeFragmentRoot;

  @NonNull
  public final CommonToolbarBinding toolbar;

  private ActivityAroundMeBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout aroundMeFragmentRoot, @NonNull CommonToolbarBinding toolbar) {
    this.rootView = rootView;
    this.aroundMeFragmentRoot = aroundMeFragmentRoot;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAroundMeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAroundMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so parent only supplies layout parameters. Attaching
    // happens below only when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_around_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAroundMeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.around_me_fragment_root;
      FrameLayout aroundMeFragmentRoot = ViewBindings.findChildViewById(rootView, id);
      if (aroundMeFragmentRoot == null) {
        break missingId;
      }

      id = R.id.common_toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      CommonToolbarBinding binding_toolbar = CommonToolbarBinding.bind(toolbar);

      // The cast assumes the inflated root is a LinearLayout. A root of another type throws
      // ClassCastException here, even after both lookups succeed.
      return new ActivityAroundMeBinding((LinearLayout) rootView, aroundMeFragmentRoot,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
