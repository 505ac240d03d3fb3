/*
 * Abstract data-binding holder for the dialog_fragment_otp_proposition layout, with nine view
 * fields set once in the constructor. inflate goes through ViewDataBinding.inflateInternal, and
 * the short form fills in DataBindingUtil's default component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.guerdons.prinefen.R;

public abstract class OtpPropositionDialogBinding extends ViewDataBinding {

  /**
   * Arguments are stored in declaration order without null checks. The concrete subclass takes
   * them from its mapBindings array.
   */
  protected OtpPropositionDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, TextView secondaryButton, LinearLayout secondaryButtonContainer,
      TextView message, ConstraintLayout content, ConstraintLayout root,
      TextView secondaryMessage, TextView tertiaryMessage, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.secondaryButton = secondaryButton;
    this.secondaryButtonContainer = secondaryButtonContainer;
    this.message = message;
    this.content = content;
    this.root = root;
    this.secondaryMessage = secondaryMessage;
    this.tertiaryMessage = tertiaryMessage;
    this.title = title;
  }

  @NonNull
  public final Button button;

  @NonNull
  public final TextView secondaryButton;

  @NonNull
  public final LinearLayout secondaryButtonContainer;

  @NonNull
  public final TextView message;

  @NonNull
  public final ConstraintLayout content;

  /**
   * This field holds the layout's root view, the same view getRoot() returns. The view with id
   * popin_root is held in content instead.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView secondaryMessage;

  @NonNull
  public final TextView tertiaryMessage;

  @NonNull
  public final TextView title;

  @NonNull
  public static OtpPropositionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil.getDefaultComponent(), which is null unless the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OtpPropositionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.dialog_fragment_otp_proposition under root, attaching only when
    // attachToRoot is true, and returns the resulting binding cast to this type.
    return ViewDataBinding.<OtpPropositionDialogBinding>inflateInternal(inflater, R.layout.dialog_fragment_otp_proposition, root, attachToRoot, component);
  }

}
