/*
 * Abstract data-binding holder for the history layout, exposing nine views as final fields. The
 * inflate methods build instances through ViewDataBinding.inflateInternal. The short form supplies
 * DataBindingUtil's default component, and the deprecated form takes the component explicitly.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.guerdons.prinefen.R;

public abstract class DashboardHistoryBinding extends ViewDataBinding {

  protected DashboardHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView title, TextView subtitle, RecyclerView list, MaterialButton button,
      TextView primaryText, TextView secondaryText, ConstraintLayout header,
      ConstraintLayout content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.title = title;
    this.subtitle = subtitle;
    this.list = list;
    this.button = button;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.header = header;
    this.content = content;
  }

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public static DashboardHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil.getDefaultComponent(), which is null unless the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DashboardHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_dashboard_history under root, attaching only when attachToRoot is
    // true, and returns the binding for the new tree typed as this class.
    return ViewDataBinding.<DashboardHistoryBinding>inflateInternal(inflater, R.layout.fragment_dashboard_history, root, attachToRoot, component);
  }
}
