/*
 * Declares the typed view fields for the adapter_dashboard_transaction_item layout on top of
 * ViewDataBinding and offers static inflate entry points. The fields are filled in by a concrete
 * subclass that passes already-resolved views to the protected constructor. Inflation goes through
 * ViewDataBinding.inflateInternal, which selects that concrete binding for the layout id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.guerdons.prinefen.R;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class AdapterDashboardTransactionItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView additionalAmount;

  @NonNull
  public final TextView amount;

  @NonNull
  public final ImageView chevron;

  @NonNull
  public final ImageButton icon;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView errorSubtitle;

  /**
   * _localFieldCount is passed on to ViewDataBinding, which uses it to size its table of observed
   * fields. The views are stored as given, in the order the subclass supplies them.
   */
  protected AdapterDashboardTransactionItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView additionalAmount, TextView amount, ImageView chevron,
      ImageButton icon, TextView subtitle, TextView title, TextView errorSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.additionalAmount = additionalAmount;
    this.amount = amount;
    this.chevron = chevron;
    this.icon = icon;
    this.subtitle = subtitle;
    this.title = title;
    this.errorSubtitle = errorSubtitle;
  }

  @NonNull
  public static AdapterDashboardTransactionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the process-wide default component from DataBindingUtil, which is null unless one has
    // been set.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterDashboardTransactionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding registered for that layout id.
    // When attachToParent is true, the inflated root is added to parent.
    return ViewDataBinding.<AdapterDashboardTransactionItemBinding>inflateInternal(inflater, R.layout.adapter_dashboard_transaction_item, parent, attachToParent, component);
  }
}
