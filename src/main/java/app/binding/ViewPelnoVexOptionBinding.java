/*
 * Declares the typed view fields for the view_card_attachment_option layout on top of
 * ViewDataBinding, for a view that has already been inflated. It offers only bind entry points,
 * and a concrete subclass fills in the fields through the protected constructor.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.guerdons.prinefen.R;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ViewPelnoVexOptionBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView label;

  @NonNull
  public final View divider;

  /**
   * _localFieldCount tells ViewDataBinding how many observed fields to track. The seven views are
   * stored as the subclass supplies them.
   */
  protected ViewPelnoVexOptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button button, TextView title, ImageView icon,
      ConstraintLayout container, TextView description, TextView label, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.title = title;
    this.icon = icon;
    this.container = container;
    this.description = description;
    this.label = label;
    this.divider = divider;
  }

  public static ViewPelnoVexOptionBinding bind(@NonNull View view) {
    // Passes DataBindingUtil's default component, which is null unless the app has set one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPelnoVexOptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind looks up the binding registered for this layout id and returns it. The
    // cast relies on that binding being a subclass of this type.
    return (ViewPelnoVexOptionBinding)bind(component, view, R.layout.view_card_attachment_option);
  }
}
