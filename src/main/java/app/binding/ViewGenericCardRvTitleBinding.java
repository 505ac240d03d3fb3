/*
 * Abstract data-binding base for the generic card layout, holding the card, root layout, recycler
 * and title view as public final fields that subclass constructors fill. GenericListCardBinding is
 * one such subclass. The static inflate and bind helpers delegate to ViewDataBinding with this
 * layout's resource ID. They cast or return the result as this type, and the forms without a
 * component use DataBindingUtil's default component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.guerdons.prinefen.R;

public abstract class ViewGenericCardRvTitleBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleView;

  protected ViewGenericCardRvTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ConstraintLayout rootLayout, RecyclerView recyclerView,
      TextView titleView) {
    // Fields are assigned only after the ViewDataBinding constructor returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
  }

  @NonNull
  public static ViewGenericCardRvTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewGenericCardRvTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout and creates the binding through the data binding
    // framework, which may produce a subclass such as GenericListCardBinding.
    return ViewDataBinding.<ViewGenericCardRvTitleBinding>inflateInternal(inflater, R.layout.view_generic_card_rv_title, parent, attachToParent, component);
  }

  @NonNull
  public static ViewGenericCardRvTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewGenericCardRvTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The framework picks the binding for the given layout ID; the result is cast to this abstract
    // type.
    return (ViewGenericCardRvTitleBinding)bind(component, view, R.layout.view_generic_card_rv_title);
  }
}
