/*
 * Binds the fragment_guide_top_up layout, whose root is a NestedScrollView, to eight typed fields
 * covering guidelines, a header image, texts and a button. Only the three-argument inflate exists
 * here, so callers always pass a parent or null explicitly. It inflates without attaching, adds
 * the root to parent when requested, and then calls bind. bind looks up the ids in the order
 * written and fails fast, naming the first one it cannot find, so no partly filled binding
 * escapes.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.guerdons.prinefen.R;

public final class FragmentGuideTopUpBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Guideline bottomGuide;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView descriptionSecondary;

  @NonNull
  public final Guideline endGuide;

  @NonNull
  public final ImageView header;

  @NonNull
  public final Guideline startGuide;

  @NonNull
  public final TextView title;

  /**
   * This is private, so instances come only from bind, after all eight lookups have succeeded.
   */
  private FragmentGuideTopUpBinding(@NonNull NestedScrollView rootView,
      @NonNull Guideline bottomGuide, @NonNull Button button, @NonNull TextView description,
      @NonNull TextView descriptionSecondary, @NonNull Guideline endGuide,
      @NonNull ImageView header, @NonNull Guideline startGuide, @NonNull TextView title) {
    this.rootView = rootView;
    this.bottomGuide = bottomGuide;
    this.button = button;
    this.description = description;
    this.descriptionSecondary = descriptionSecondary;
    this.endGuide = endGuide;
    this.header = header;
    this.startGuide = startGuide;
    this.title = title;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuideTopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so a non-null parent only shapes the root's layout
    // parameters. The explicit addView below does the attaching and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_guide_top_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuideTopUpBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Lookups run in written order and a break skips the rest. For example, if both header and
    // title are missing, header is reported, because it is checked first and the title lookup
    // never runs.
    missingId: {
      id = R.id.top_up_guide_bottom_guide;
      Guideline bottomGuide = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuide == null) {
        break missingId;
      }

      id = R.id.top_up_guide_button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.top_up_guide_description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.top_up_guide_description_secondary;
      TextView descriptionSecondary = ViewBindings.findChildViewById(rootView, id);
      if (descriptionSecondary == null) {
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

      id = R.id.top_up_guide_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView. Inflating a layout with a different root type would
      // throw ClassCastException at this point, not the missing-view error.
      return new FragmentGuideTopUpBinding((NestedScrollView) rootView, bottomGuide, button,
          description, descriptionSecondary, endGuide, header, startGuide, title);
    }
    // The id left in id at the break is converted to its resource name, so the message names the
    // exact view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
