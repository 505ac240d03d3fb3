/*
 * Holds typed references to the views of the activity_loading layout, whose root is a
 * MotionLayout. Either inflate overload builds the view tree from the layout resource and hands
 * its root to bind. bind looks up each required child by id and either constructs the binding or
 * throws, naming the first id it could not find. The constructor is private and is reached only
 * through bind, so every public field is set once and is non-null after a successful bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.guerdons.prinefen.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityLoadingBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final ImageView loadingLogo;

  @NonNull
  public final ImageView loadingWelcomeCompany;

  @NonNull
  public final TextView loadingWelcomeTitle;

  @NonNull
  public final TextView tipsMessage;

  @NonNull
  public final ConstraintLayout tipsRoot;

  @NonNull
  public final TextView tipsTitle;

  private ActivityLoadingBinding(@NonNull MotionLayout rootView,
      @NonNull LottieAnimationView loadingAnimation, @NonNull ImageView loadingLogo,
      @NonNull ImageView loadingWelcomeCompany, @NonNull TextView loadingWelcomeTitle,
      @NonNull TextView tipsMessage, @NonNull ConstraintLayout tipsRoot,
      @NonNull TextView tipsTitle) {
    this.rootView = rootView;
    this.loadingAnimation = loadingAnimation;
    this.loadingLogo = loadingLogo;
    this.loadingWelcomeCompany = loadingWelcomeCompany;
    this.loadingWelcomeTitle = loadingWelcomeTitle;
    this.tipsMessage = tipsMessage;
    this.tipsRoot = tipsRoot;
    this.tipsTitle = tipsTitle;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflated root gets no layout params from a container and is
    // never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that inflate returns the layout's own root rather than
    // the parent. The parent is still used to build layout params, and attaching is done by hand
    // below when requested.
    View root = inflater.inflate(R.layout.activity_loading, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoadingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id, so a break out of this block leaves id holding the
    // view that was not found. For example, if loading_animation and loading_logo are found but
    // loading_welcome_company is not, the third check breaks and the message names that id.
    // Lookups stop at the first miss.
    missingId: {
      id = R.id.loading_animation;
      LottieAnimationView loadingAnimation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimation == null) {
        break missingId;
      }

      id = R.id.loading_logo;
      ImageView loadingLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (loadingLogo == null) {
        break missingId;
      }

      id = R.id.loading_welcome_company;
      ImageView loadingWelcomeCompany = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (loadingWelcomeCompany == null) {
        break missingId;
      }

      id = R.id.loading_welcome_title;
      TextView loadingWelcomeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (loadingWelcomeTitle == null) {
        break missingId;
      }

      id = R.id.tips_message;
      TextView tipsMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tipsMessage == null) {
        break missingId;
      }

      id = R.id.tips_root;
      ConstraintLayout tipsRoot = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (tipsRoot == null) {
        break missingId;
      }

      id = R.id.tips_title;
      TextView tipsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tipsTitle == null) {
        break missingId;
      }

      // The root itself is cast to MotionLayout, so a root of any other class fails here with
      // ClassCastException even when every child was found.
      return new ActivityLoadingBinding((MotionLayout) rootView, loadingAnimation, loadingLogo,
          loadingWelcomeCompany, loadingWelcomeTitle, tipsMessage, tipsRoot, tipsTitle);
    }
    // getResourceName gives the full package:type/entry form, so the message names a resource such
    // as package:id/tips_title rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
