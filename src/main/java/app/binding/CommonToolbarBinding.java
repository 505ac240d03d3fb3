/*
 * Binds an existing toolbar view, rather than inflating one, exposing its picto image and title
 * text. bind casts the given view to the toolbar type, then looks up the two children and throws a
 * NullPointerException naming the first missing id. AroundMeDetailBinding uses it for its included
 * toolbar.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.guerdons.prinefen.R;
import com.brisavik.prinefen.core.presentation.view.PluxeeToolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CommonToolbarBinding implements ViewBinding {
  @NonNull
  private final PluxeeToolbar rootView;

  @NonNull
  public final PluxeeToolbar toolbar;

  @NonNull
  public final ImageView pictoImage;

  @NonNull
  public final TextView titleText;

  private CommonToolbarBinding(@NonNull PluxeeToolbar rootView, @NonNull PluxeeToolbar toolbar,
      @NonNull ImageView pictoImage, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.pictoImage = pictoImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public PluxeeToolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonToolbarBinding bind(@NonNull View rootView) {
    // The cast sits outside the labelled block, so a view of another type throws
    // ClassCastException before either child is checked; toolbar ends up being the root itself.
    PluxeeToolbar toolbar = (PluxeeToolbar) rootView;

    // Breaks out with the id of the first missing child view.
    int id;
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

      return new CommonToolbarBinding((PluxeeToolbar) rootView, toolbar, pictoImage, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
