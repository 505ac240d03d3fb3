/*
 * Wraps a layout whose root is the only view it exposes. bind casts the given view to FrameLayout
 * and uses it both as the root and as tileOptionContainer. No child lookup is done, so the only
 * failures are a null view or a root of another class.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.guerdons.prinefen.R;
import androidx.viewbinding.ViewBinding;

public final class ViewGenericFragmentTileOptionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  // Same view as rootView, exposed for callers
  @NonNull
  public final FrameLayout tileOptionContainer;

  private ViewGenericFragmentTileOptionBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout tileOptionContainer) {
    this.rootView = rootView;
    this.tileOptionContainer = tileOptionContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGenericFragmentTileOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand when requested, so bind always receives the layout root.
    View root = inflater.inflate(R.layout.view_generic_fragment_tile_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGenericFragmentTileOptionBinding bind(@NonNull View rootView) {
    // Without this check, a null view would pass the cast below and produce a binding whose fields
    // are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the given view is not a FrameLayout.
    FrameLayout tileOptionContainer = (FrameLayout) rootView;
    return new ViewGenericFragmentTileOptionBinding(tileOptionContainer, tileOptionContainer);
  }
}
