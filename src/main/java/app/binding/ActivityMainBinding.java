/*
 * Gives typed access to the main activity's views: the bottom app bar, the pay button and its
 * background image, the bottom navigation, the help button and the included toolbar. Both inflate
 * overloads end in bind. bind looks up each child by id in a fixed order. It either builds the
 * binding or throws, naming the first view it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.guerdons.prinefen.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The constructor is private and only bind calls it, so every field of an instance is non-null.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * getRoot returns this view. It is the same object as mainLayout, because bind passes the root
   * view for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomAppBar bottomAppBar;

  @NonNull
  public final FloatingActionButton bottomAppBarPayButton;

  @NonNull
  public final ImageView bottomAppBarPayButtonBackground;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  /**
   * Wraps the included toolbar layout, built from the include's own root view, so the toolbar's
   * children are reached through this binding's fields.
   */
  @NonNull
  public final CommonToolbarBinding commonToolbar;

  @NonNull
  public final FloatingActionButton helpFab;

  @NonNull
  public final ConstraintLayout mainLayout;

  private ActivityMainBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final BottomAppBar bottomAppBar,
      @NonNull final FloatingActionButton bottomAppBarPayButton,
      @NonNull final ImageView bottomAppBarPayButtonBackground,
      @NonNull final BottomNavigationView bottomNavigationView,
      @NonNull final CommonToolbarBinding commonToolbar,
      @NonNull final FloatingActionButton helpFab,
      @NonNull final ConstraintLayout mainLayout) {
    this.rootView = rootView;
    this.bottomAppBar = bottomAppBar;
    this.bottomAppBarPayButton = bottomAppBarPayButton;
    this.bottomAppBarPayButtonBackground = bottomAppBarPayButtonBackground;
    this.bottomNavigationView = bottomNavigationView;
    this.commonToolbar = commonToolbar;
    this.helpFab = helpFab;
    this.mainLayout = mainLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller adds the returned root wherever
    // it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // false keeps the return value as the inflated layout root rather than the parent, which is
    // what bind needs; when attachToParent is true, parent must be non-null or addView throws.
    final View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull final View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each failed lookup breaks out of this labeled block to the single throw below; reaching its
    // end means every view was found.
    missingId: {
      id = R.id.bottom_app_bar;
      BottomAppBar bottomAppBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomAppBar == null) {
        break missingId;
      }

      id = R.id.bottom_app_bar_pay_button;
      FloatingActionButton bottomAppBarPayButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomAppBarPayButton == null) {
        break missingId;
      }

      id = R.id.bottom_app_bar_pay_button_background;
      ImageView bottomAppBarPayButtonBackground = ViewBindings.findChildViewById(rootView, id);
      if (bottomAppBarPayButtonBackground == null) {
        break missingId;
      }

      id = R.id.bottom_navigation_view;
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.common_toolbar;
      View commonToolbar = ViewBindings.findChildViewById(rootView, id);
      if (commonToolbar == null) {
        break missingId;
      }
      // The toolbar's own child lookups run here, before help_fab is checked, so a faulty toolbar
      // include fails first.
      CommonToolbarBinding binding_commonToolbar = CommonToolbarBinding.bind(commonToolbar);

      id = R.id.help_fab;
      FloatingActionButton helpFab = ViewBindings.findChildViewById(rootView, id);
      if (helpFab == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because the child search only covers views below
      // the root.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      return new ActivityMainBinding((ConstraintLayout) rootView, bottomAppBar,
          bottomAppBarPayButton, bottomAppBarPayButtonBackground, bottomNavigationView,
          binding_commonToolbar, helpFab, mainLayout);
    }
    // Only reached by a break, and id still holds the lookup that failed: if only
    // bottom_app_bar_pay_button is absent, the message names that resource, not bottom_app_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
