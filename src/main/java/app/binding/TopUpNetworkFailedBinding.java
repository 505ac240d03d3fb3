/*
 * Binds the top-up network failure screen, whose root NestedScrollView is exposed both through
 * getRoot and as contentScroll. inflate builds R.layout.fragment_top_up_network_failed. bind then
 * takes the root as the scroll view and looks up three guidelines, a description and a header
 * image below it. Any child that is not found ends bind with a NullPointerException naming the
 * missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.guerdons.prinefen.R;

public final class TopUpNetworkFailedBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Refers to the same object as the root, since the scroll container is the layout's top-level
   * view.
   */
  @NonNull
  public final NestedScrollView contentScroll;

  @NonNull
  public final Guideline bottomGuide;

  @NonNull
  public final TextView description;

  @NonNull
  public final Guideline endGuide;

  @NonNull
  public final ImageView header;

  @NonNull
  public final Guideline startGuide;

  private TopUpNetworkFailedBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView contentScroll, @NonNull Guideline bottomGuide,
      @NonNull TextView description, @NonNull Guideline endGuide, @NonNull ImageView header,
      @NonNull Guideline startGuide) {
    this.rootView = rootView;
    this.contentScroll = contentScroll;
    this.bottomGuide = bottomGuide;
    this.description = description;
    this.endGuide = endGuide;
    this.header = header;
    this.startGuide = startGuide;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TopUpNetworkFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_top_up_network_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopUpNetworkFailedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup is needed because the scroll view is the root itself; the cast raises
      // ClassCastException if the inflated root is another type.
      NestedScrollView contentScroll = (NestedScrollView) rootView;

      id = R.id.top_up_guide_bottom_guide;
      // findChildViewById searches only beneath the root, so none of these five IDs can match the
      // root view itself.
      Guideline bottomGuide = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuide == null) {
        break missingId;
      }

      id = R.id.top_up_guide_description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.top_up_guide_end_guide;
      Guideline endGuide = ViewBindings.findChildViewById(rootView, id);
      if (endGuide == null) {
        break missingId;
      }

      id = R.id.top_up_guide_header;
      ImageView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.top_up_guide_start_guide;
      Guideline startGuide = ViewBindings.findChildViewById(rootView, id);
      if (startGuide == null) {
        break missingId;
      }

      // The same root object goes in twice: once as rootView and once as contentScroll.
      return new TopUpNetworkFailedBinding((NestedScrollView) rootView, contentScroll, bottomGuide,
          description, endGuide, header, startGuide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
