/*
 * Abstract holder that exposes a card's title, subtitle and card view as final fields, each
 * assigned once in the constructor. It has no inflate or bind method of its own, so a subclass
 * must supply the views.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class DashboardCardItemBinding extends ViewDataBinding {

  protected DashboardCardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, TextView subtitle, CardView card) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.subtitle = subtitle;
    this.card = card;
  }

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final CardView card;
}
