/*
 * Declares the data-binding holder for a merchant row. A subclass constructor passes the row's
 * buttons, image and text views in once, and they are kept as final fields. The bound Merchant
 * sits in mViewModel, which getViewModel reads back. The static inflate methods inflate
 * adapter_affiliate_recycler_item through ViewDataBinding.inflateInternal, which returns the
 * concrete binding. setViewModel is abstract, so that concrete binding decides how the merchant is
 * stored and applied.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.merchant.model.Merchant;

import com.guerdons.prinefen.R;

public abstract class AdapterAffiliateRecyclerItemBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Button detailsButton;

  @NonNull
  public final ImageView iconImage;

  /**
   * The constructor leaves this unset, so it stays null until a subclass assigns it, normally
   * through setViewModel.
   */
  protected Merchant mViewModel;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView valueText;

  protected AdapterAffiliateRecyclerItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView nameText, Button actionButton, ImageView iconImage,
      TextView priceText, Button detailsButton, ConstraintLayout contentLayout,
      TextView subtitleText, TextView valueText) {
    // The local field count goes straight to ViewDataBinding, which uses it to size its tracking
    // of observable fields for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
    this.detailsButton = detailsButton;
    this.iconImage = iconImage;
    this.nameText = nameText;
    this.priceText = priceText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
  }

  public abstract void setViewModel(@Nullable Merchant viewModel);

  @Nullable
  public Merchant getViewModel() {
    // Returns whatever mViewModel holds, with no check. Before any merchant is set, this is null.
    return mViewModel;
  }

  @NonNull
  public static AdapterAffiliateRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent,
                                                            boolean attachToParent) {
    // Supplies the library's default binding component, which the other overload takes from the
    // caller instead. attachToParent passes through unchanged, so the library does any attaching.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterAffiliateRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent,
                                                            boolean attachToParent,
                                                            @Nullable Object component) {
    // The layout id is fixed, so both overloads always build the same row layout whatever
    // component is passed.
    return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_affiliate_recycler_item, parent, attachToParent, component);
  }
}
