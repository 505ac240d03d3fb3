/*
 * Binds the map filters screen: an apply button, a categories title, a chip group and an included
 * toolbar under a ConstraintLayout root. Both inflate paths hand the new root to bind. bind checks
 * the four ids in order and either returns a binding holding them, or throws a
 * NullPointerException with the resource name of the first id not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.guerdons.prinefen.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, which never builds one with a null field.
 */
public final class ActivityMapFiltersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton aroundMeFilterApplyButton;

  @NonNull
  public final TextView aroundMeFilterCategoriesTitle;

  @NonNull
  public final ChipGroup aroundMeFilterChipGroup;

  /**
   * Its views are reached as this binding's fields, not looked up again from the root.
   */
  @NonNull
  public final CommonToolbarBinding commonToolbar;

  private ActivityMapFiltersBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final MaterialButton aroundMeFilterApplyButton,
      @NonNull final TextView aroundMeFilterCategoriesTitle,
      @NonNull final ChipGroup aroundMeFilterChipGroup,
      @NonNull final CommonToolbarBinding commonToolbar) {
    this.rootView = rootView;
    this.aroundMeFilterApplyButton = aroundMeFilterApplyButton;
    this.aroundMeFilterCategoriesTitle = aroundMeFilterCategoriesTitle;
    this.aroundMeFilterChipGroup = aroundMeFilterChipGroup;
    this.commonToolbar = commonToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapFiltersBinding inflate(@NonNull final LayoutInflater inflater) {
    // Shorthand that inflates with no parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapFiltersBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // false makes the inflater return the layout root, not the parent; attaching is then done by
    // hand, which needs a non-null parent when attachToParent is true.
    final View root = inflater.inflate(R.layout.activity_map_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapFiltersBinding bind(@NonNull final View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A null lookup breaks straight to the throw below, leaving id at the view that failed.
    missingId: {
      id = R.id.around_me_filter_apply_button;
      MaterialButton aroundMeFilterApplyButton = ViewBindings.findChildViewById(rootView, id);
      if (aroundMeFilterApplyButton == null) {
        break missingId;
      }

      id = R.id.around_me_filter_categories_title;
      TextView aroundMeFilterCategoriesTitle = ViewBindings.findChildViewById(rootView, id);
      if (aroundMeFilterCategoriesTitle == null) {
        break missingId;
      }

      id = R.id.around_me_filter_chip_group;
      ChipGroup aroundMeFilterChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (aroundMeFilterChipGroup == null) {
        break missingId;
      }

      id = R.id.common_toolbar;
      View commonToolbar = ViewBindings.findChildViewById(rootView, id);
      if (commonToolbar == null) {
        break missingId;
      }
      // Binding the include here means a toolbar missing its own children throws from
      // CommonToolbarBinding, not from this class.
      CommonToolbarBinding binding_commonToolbar = CommonToolbarBinding.bind(commonToolbar);

      // The cast needs a ConstraintLayout root; any other root type throws ClassCastException here
      // even when all four views were found.
      return new ActivityMapFiltersBinding((ConstraintLayout) rootView, aroundMeFilterApplyButton,
          aroundMeFilterCategoriesTitle, aroundMeFilterChipGroup, binding_commonToolbar);
    }
    // For example, a layout without around_me_filter_chip_group ends here with id at that
    // resource, and getResourceName returns its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
