/*
 * Abstract parent for the vintage transfer tile binding. It keeps public final references to the
 * root card, the action button, and the title and description texts. Its inflate methods hand the
 * vintage transfer fragment layout to ViewDataBinding.inflateInternal.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.guerdons.prinefen.R;

public abstract class VintageTransferFragmentBindingBase extends ViewDataBinding {
  @NonNull
  public final CardView rootCard;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descriptionText;

  /**
   * Subclasses must pass the views in this order (card, button, title, description) whatever their
   * slot numbers.
   */
  protected VintageTransferFragmentBindingBase(Object _bindingComponent, View _root,
      int _localFieldCount, CardView rootCard, Button actionButton, TextView titleText,
      TextView descriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootCard = rootCard;
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
  }

  @NonNull
  public static VintageTransferFragmentBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil.getDefaultComponent() when the caller gives no component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VintageTransferFragmentBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dashboard_vintage_transfer, root, attachToRoot, component);
  }
}
