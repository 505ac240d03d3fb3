/*
 * Holds typed references to a card layout's icon, message text and card container for data
 * binding; the constructor passes the binding component, root view and local field count to
 * ViewDataBinding and stores the three views.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cardItemIcon;

  @NonNull
  public final TextView cardItemMessage;

  @NonNull
  public final CardView cardView;

  protected CardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cardItemIcon, TextView cardItemMessage, CardView cardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardItemIcon = cardItemIcon;
    this.cardItemMessage = cardItemMessage;
    this.cardView = cardView;
  }
}
