/*
 * Abstract parent of the popin dialog binding. It holds public final references to the dialog's
 * views, protected nullable Boolean fields for the seven visibility flags, and abstract setters
 * that a subclass implements to store a flag and schedule a rebind. The static inflate methods
 * hand the popin dialog layout to ViewDataBinding.inflateInternal.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class PopinDialogBindingBase extends ViewDataBinding {
  @NonNull
  public final Button primaryButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final LinearLayout closeIconLayout;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final TextView tertiaryText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView actionText;

  /**
   * The flags stay null until a setter runs, and the shown subclass treats a null flag as false
   * when bindings execute.
   */
  protected Boolean showSecondary;

  protected Boolean showTertiary;

  protected Boolean showBody;

  protected Boolean showTitle;

  protected Boolean showAction;

  protected Boolean showIcon;

  protected Boolean showPrimaryButton;

  /**
   * Views arrive in this parameter order, which a subclass must match when passing its slot array;
   * _localFieldCount is forwarded to ViewDataBinding unchanged.
   */
  protected PopinDialogBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      Button primaryButton, TextView titleText, ImageView closeIcon, LinearLayout closeIconLayout,
      TextView bodyText, ConstraintLayout contentLayout, ConstraintLayout footerLayout,
      TextView secondaryText, TextView tertiaryText, ImageView icon, TextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.titleText = titleText;
    this.closeIcon = closeIcon;
    this.closeIconLayout = closeIconLayout;
    this.bodyText = bodyText;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.secondaryText = secondaryText;
    this.tertiaryText = tertiaryText;
    this.icon = icon;
    this.actionText = actionText;
  }

  /**
   * Each setter accepts null, which the shown subclass turns into a hidden view.
   */
  public abstract void setShowSecondary(@Nullable Boolean showSecondary);

  public abstract void setShowTertiary(@Nullable Boolean showTertiary);

  public abstract void setShowBody(@Nullable Boolean showBody);

  public abstract void setShowTitle(@Nullable Boolean showTitle);

  public abstract void setShowAction(@Nullable Boolean showAction);

  public abstract void setShowIcon(@Nullable Boolean showIcon);

  public abstract void setShowPrimaryButton(@Nullable Boolean showPrimaryButton);

  @NonNull
  public static PopinDialogBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form uses DataBindingUtil.getDefaultComponent() as the binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopinDialogBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is forwarded, so whether the view is added to root is left to inflateInternal.
    return ViewDataBinding.inflateInternal(inflater, com.guerdons.prinefen.R.layout.dialog_fragment_popin, root, attachToRoot, component);
  }
}
