/*
 * Declares the typed view holder for the error-card layout: seven final view fields, each assigned
 * once by the constructor, plus static bind methods that attach a holder to a view that is already
 * inflated.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.guerdons.prinefen.R;

public abstract class DashboardCardDetailErrorCardBinding extends ViewDataBinding {

  /**
   * _localFieldCount goes to the base class unchanged, and the subclass passes 0 because this
   * layout observes no fields. Views are stored without null checks, so callers must pass non-null
   * views to match the field annotations.
   */
  protected DashboardCardDetailErrorCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView button, ConstraintLayout buttonLayout, ImageView icon,
      TextView label, LinearLayoutCompat textLayout, TextView title, MaterialCardView card) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.buttonLayout = buttonLayout;
    this.icon = icon;
    this.label = label;
    this.textLayout = textLayout;
    this.title = title;
    this.card = card;
  }

  @NonNull
  public final TextView button;

  @NonNull
  public final ConstraintLayout buttonLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  @NonNull
  public final LinearLayoutCompat textLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final MaterialCardView card;

  public static DashboardCardDetailErrorCardBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's process-wide default component, which is null unless the app set one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DashboardCardDetailErrorCardBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, so this cast depends on the layout id resolving
    // to this class, and a mismatch throws ClassCastException.
    return (DashboardCardDetailErrorCardBinding)bind(component, view, R.layout.new_view_dashboard_card_detail_error_card);
  }
}
