/*
 * Binds the transactions list layout, whose root is a SwipeRefreshLayout, to typed fields for its
 * empty-state image and texts, an operation spinner with its container, and a RecyclerView.
 * inflate builds the root and hands it to bind, which looks up the six child views by id in order
 * and throws a NullPointerException naming the first missing id. The refresh layout field needs no
 * lookup because it is the root itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.guerdons.prinefen.R;

public final class FourPartTransactionsBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ImageView emptyViewImage;

  @NonNull
  public final TextView emptyViewMessage;

  @NonNull
  public final TextView emptyViewTitle;

  @NonNull
  public final Spinner operationSpinner;

  @NonNull
  public final LinearLayout operationSpinnerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same object as rootView; bind fills both from the same cast of the root.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private FourPartTransactionsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ImageView emptyViewImage, @NonNull TextView emptyViewMessage,
      @NonNull TextView emptyViewTitle, @NonNull Spinner operationSpinner,
      @NonNull LinearLayout operationSpinnerLayout, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.emptyViewImage = emptyViewImage;
    this.emptyViewMessage = emptyViewMessage;
    this.emptyViewTitle = emptyViewTitle;
    this.operationSpinner = operationSpinner;
    this.operationSpinnerLayout = operationSpinnerLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Only this three-argument overload exists; pass a non-null parent when attachToParent is true,
   * since addView is called on it.
   */
  @NonNull
  public static FourPartTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root, not the parent, comes back for bind; the parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_four_part_transactions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FourPartTransactionsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out here with id still set to that view's id; later lookups are
    // skipped, so only the first missing view is reported.
    missingId: {
      id = R.id.four_part_transactions_empty_view_image;
      ImageView emptyViewImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewImage == null) {
        break missingId;
      }

      id = R.id.four_part_transactions_empty_view_message;
      TextView emptyViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewMessage == null) {
        break missingId;
      }

      id = R.id.four_part_transactions_empty_view_title;
      TextView emptyViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewTitle == null) {
        break missingId;
      }

      id = R.id.four_part_transactions_operation_spinner;
      Spinner operationSpinner = ViewBindings.findChildViewById(rootView, id);
      if (operationSpinner == null) {
        break missingId;
      }

      id = R.id.four_part_transactions_operation_spinner_layout;
      LinearLayout operationSpinnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (operationSpinnerLayout == null) {
        break missingId;
      }

      id = R.id.four_part_transactions_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // No id lookup: the refresh layout is the root itself, so this cast throws
      // ClassCastException if bind is given a root of another type.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      return new FourPartTransactionsBinding((SwipeRefreshLayout) rootView, emptyViewImage,
          emptyViewMessage, emptyViewTitle, operationSpinner, operationSpinnerLayout, recyclerView,
          refreshLayout);
    }
    // getResourceName renders the failing id in package:type/entry form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
