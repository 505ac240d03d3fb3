/*
 * Holds typed references to the authentication screen's welcome message, authenticate and help
 * buttons and two version labels, with a scroll view as root. inflate delegates to
 * inflateWithParent, which builds the tree and passes it to bind. bind checks each child id in
 * turn and builds the holder only when none is missing, otherwise throwing a NullPointerException
 * that names the first absent id.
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
import androidx.core.widget.NestedScrollView;

import com.guerdons.prinefen.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AuthenticationActivityBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The same object as rootView, exposed under its own name.
   */
  @NonNull
  public final NestedScrollView rootScroll;

  @NonNull
  public final Button authenticateButton;

  @NonNull
  public final ImageView helpButton;

  @NonNull
  public final TextView versionLabel;

  @NonNull
  public final TextView versionVariant;

  @NonNull
  public final TextView welcomeMessage;

  private AuthenticationActivityBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView rootScroll, @NonNull Button authenticateButton,
      @NonNull TextView versionLabel, @NonNull TextView versionVariant,
      @NonNull ImageView helpButton, @NonNull TextView welcomeMessage) {
    this.rootView = rootView;
    this.rootScroll = rootScroll;
    this.authenticateButton = authenticateButton;
    this.versionLabel = versionLabel;
    this.versionVariant = versionVariant;
    this.helpButton = helpButton;
    this.welcomeMessage = welcomeMessage;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthenticationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must place getRoot() into a hierarchy itself.
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static AuthenticationActivityBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the manual addView below means attachToParent true
    // with a null parent fails.
    View root = inflater.inflate(R.layout.activity_authentication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthenticationActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // This cast comes before every lookup, so a root of any other type fails with
      // ClassCastException before any id is checked.
      NestedScrollView rootScroll = (NestedScrollView) rootView;

      id = R.id.authenticate_button;
      Button authenticateButton = ViewBindings.findChildViewById(rootView, id);
      if (authenticateButton == null) {
        break missingId;
      }

      id = R.id.authenticate_version_label;
      TextView versionLabel = ViewBindings.findChildViewById(rootView, id);
      if (versionLabel == null) {
        break missingId;
      }

      id = R.id.authenticate_version_variant;
      TextView versionVariant = ViewBindings.findChildViewById(rootView, id);
      if (versionVariant == null) {
        break missingId;
      }

      id = R.id.authenticationHelpButton;
      ImageView helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }

      id = R.id.authentication_welcome_message;
      TextView welcomeMessage = ViewBindings.findChildViewById(rootView, id);
      if (welcomeMessage == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which puts the two version labels
      // before the help button.
      return new AuthenticationActivityBinding((NestedScrollView) rootView, rootScroll,
          authenticateButton, versionLabel, versionVariant, helpButton, welcomeMessage);
    }
    // Reached only through a break, with id left at the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
