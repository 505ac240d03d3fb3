package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.guerdons.prinefen.R;
import com.brisavik.prinefen.core.presentation.view.PluxeeToolbar;

/**
 * Binding for toolbar_pluxee, bound by the PluxeeToolbar on itself once its children are inflated.
 */
public final class ToolbarPluxeeBinding implements ViewBinding {
  @NonNull
  private final PluxeeToolbar rootView;

  @NonNull
  public final ImageView pictoImage;

  @NonNull
  public final TextView titleText;

  private ToolbarPluxeeBinding(@NonNull PluxeeToolbar rootView, @NonNull ImageView pictoImage,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.pictoImage = pictoImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public PluxeeToolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarPluxeeBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is left at the first missing view, and id then holds that view's id for
    // the message.
    missingId: {
      id = R.id.common_toolbar_pluxee_picto;
      ImageView pictoImage = ViewBindings.findChildViewById(rootView, id);
      if (pictoImage == null) {
        break missingId;
      }

      id = R.id.common_toolbar_title_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a PluxeeToolbar.
      return new ToolbarPluxeeBinding((PluxeeToolbar) rootView, pictoImage, titleText);
    }
    // getResourceName gives the full package:type/entry name, so the message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
