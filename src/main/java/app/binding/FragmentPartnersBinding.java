/*
 * Binds the fragment_partners layout, a ConstraintLayout root holding a RecyclerView and a title,
 * to typed fields. inflate inflates the layout and then calls bind. bind reuses the root as the
 * container and looks up the list and the title by id, throwing a NullPointerException that names
 * the first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.guerdons.prinefen.R;

public final class FragmentPartnersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same view as rootView, so calling container or getRoot() gives the same object.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView orderList;

  @NonNull
  public final TextView orderTitle;

  private FragmentPartnersBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull RecyclerView orderList,
      @NonNull TextView orderTitle) {
    this.rootView = rootView;
    this.container = container;
    this.orderList = orderList;
    this.orderTitle = orderTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPartnersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the manual addView below, which means a true value requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_partners, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPartnersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is taken by a cast before any lookup, so a root of the wrong type throws
      // ClassCastException first, and id is still unassigned at this point.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.online_order_list;
      // findChildViewById searches under the root only, so the list has to be a descendant rather
      // than the root itself.
      RecyclerView orderList = ViewBindings.findChildViewById(rootView, id);
      if (orderList == null) {
        break missingId;
      }

      id = R.id.online_order_title;
      TextView orderTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderTitle == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as the public container.
      return new FragmentPartnersBinding((ConstraintLayout) rootView, container, orderList,
          orderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
