/*
 * Holds typed references to a quick-access item rooted at a ConstraintLayout: a Material image, a
 * Material text view and an underline view. inflate creates the item detached, optionally attaches
 * it, and calls bind. bind finds the three children by id in order and throws with the name of the
 * first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.guerdons.prinefen.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewQuickAccessItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView icon;

  @NonNull
  public final MaterialTextView text;

  /**
   * Kept as a plain View, since bind casts nothing for this id.
   */
  @NonNull
  public final View underline;

  private ViewQuickAccessItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView icon, @NonNull MaterialTextView text, @NonNull View underline) {
    this.rootView = rootView;
    this.icon = icon;
    this.text = text;
    this.underline = underline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewQuickAccessItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the item root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.view_quick_access_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewQuickAccessItemBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. If the icon is found but the text is not, the break leaves
    // id at view_quick_access_item_tv and the message names it.
    missingId: {
      id = R.id.view_quick_access_item_iv;
      // Requires the Material ShapeableImageView class for this id; a view of another class would
      // throw ClassCastException.
      ShapeableImageView icon = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.view_quick_access_item_tv;
      MaterialTextView text = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.view_quick_access_item_ul_v;
      View underline = ViewBindings.findChildViewById(rootView, id);
      if (underline == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all three children were found.
      return new ViewQuickAccessItemBinding((ConstraintLayout) rootView, icon, text, underline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
