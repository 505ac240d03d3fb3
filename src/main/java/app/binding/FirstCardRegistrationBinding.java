/*
 * Binds the first card registration screen: a LinearLayoutCompat root with an included common
 * toolbar and a FragmentContainerView for hosted content. The one-argument inflate delegates with
 * a null parent and no attachment. The full overload inflates
 * R.layout.activity_first_card_registration, and bind resolves both children in order before
 * building the holder. A missing child makes bind throw a NullPointerException carrying that
 * view's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.guerdons.prinefen.R;

public final class FirstCardRegistrationBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CommonToolbarBinding commonToolbar;

  @NonNull
  public final FragmentContainerView navHostContainer;

  private FirstCardRegistrationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CommonToolbarBinding commonToolbar,
      @NonNull FragmentContainerView navHostContainer) {
    this.rootView = rootView;
    this.commonToolbar = commonToolbar;
    this.navHostContainer = navHostContainer;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FirstCardRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing false here keeps the three-argument overload from calling addView on the null
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FirstCardRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_first_card_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FirstCardRegistrationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.common_toolbar;
      View commonToolbar = ViewBindings.findChildViewById(rootView, id);
      if (commonToolbar == null) {
        break missingId;
      }
      // The toolbar is an included layout, so the found view is wrapped in its own binding; that
      // nested bind can throw before nav_host_container is checked.
      CommonToolbarBinding binding_commonToolbar = CommonToolbarBinding.bind(commonToolbar);

      id = R.id.nav_host_container;
      FragmentContainerView navHostContainer = ViewBindings.findChildViewById(rootView, id);
      if (navHostContainer == null) {
        break missingId;
      }

      // Reached only after both lookups and the nested toolbar bind have succeeded; the cast
      // expects a LinearLayoutCompat root.
      return new FirstCardRegistrationBinding((LinearLayoutCompat) rootView, binding_commonToolbar,
          navHostContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
