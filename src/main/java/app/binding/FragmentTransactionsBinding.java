/*
 * Binds the transactions screen: a LinearLayout root holding an operation spinner in its own row,
 * a RecyclerView, and an empty state made of an image, a title and a message. inflate hands the
 * new root to bind. bind checks six ids in a fixed order and either returns the binding or throws
 * a NullPointerException naming the first id not found. The root doubles as transactionsLayout.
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

import com.guerdons.prinefen.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, which never creates one with a null field.
 */
public final class FragmentTransactionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView transactionsEmptyViewImage;

  @NonNull
  public final TextView transactionsEmptyViewMessage;

  @NonNull
  public final TextView transactionsEmptyViewTitle;

  /**
   * Looked up from the root, not from transactionsOperationSpinnerLayout, so it is found wherever
   * it sits below the root.
   */
  @NonNull
  public final Spinner transactionsOperationSpinner;

  @NonNull
  public final LinearLayout transactionsOperationSpinnerLayout;

  @NonNull
  public final RecyclerView transactionsRecyclerView;

  /**
   * Same object as rootView; bind casts the root once for each.
   */
  @NonNull
  public final LinearLayout transactionsLayout;

  /**
   * Argument order must match the call in bind: three of these are TextViews or LinearLayouts of
   * the same type, so swapping two would still compile but wire the wrong views.
   */
  private FragmentTransactionsBinding(@NonNull final LinearLayout rootView,
      @NonNull final ImageView transactionsEmptyViewImage,
      @NonNull final TextView transactionsEmptyViewMessage,
      @NonNull final TextView transactionsEmptyViewTitle,
      @NonNull final Spinner transactionsOperationSpinner,
      @NonNull final LinearLayout transactionsOperationSpinnerLayout,
      @NonNull final RecyclerView transactionsRecyclerView,
      @NonNull final LinearLayout transactionsLayout) {
    this.rootView = rootView;
    this.transactionsEmptyViewImage = transactionsEmptyViewImage;
    this.transactionsEmptyViewMessage = transactionsEmptyViewMessage;
    this.transactionsEmptyViewTitle = transactionsEmptyViewTitle;
    this.transactionsOperationSpinner = transactionsOperationSpinner;
    this.transactionsOperationSpinnerLayout = transactionsOperationSpinnerLayout;
    this.transactionsRecyclerView = transactionsRecyclerView;
    this.transactionsLayout = transactionsLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransactionsBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // false makes the inflater return the layout root rather than the parent. A true
    // attachToParent then needs a non-null parent for addView.
    final View root = inflater.inflate(R.layout.fragment_transactions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransactionsBinding bind(@NonNull final View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run in field order and the first null breaks to the throw; with both the spinner and
    // the recycler gone, the message names transactions_operation_spinner.
    missingId: {
      id = R.id.transactions_empty_view_image;
      ImageView transactionsEmptyViewImage = ViewBindings.findChildViewById(rootView, id);
      if (transactionsEmptyViewImage == null) {
        break missingId;
      }

      id = R.id.transactions_empty_view_message;
      TextView transactionsEmptyViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (transactionsEmptyViewMessage == null) {
        break missingId;
      }

      id = R.id.transactions_empty_view_title;
      TextView transactionsEmptyViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (transactionsEmptyViewTitle == null) {
        break missingId;
      }

      id = R.id.transactions_operation_spinner;
      Spinner transactionsOperationSpinner = ViewBindings.findChildViewById(rootView, id);
      if (transactionsOperationSpinner == null) {
        break missingId;
      }

      id = R.id.transactions_operation_spinner_layout;
      LinearLayout transactionsOperationSpinnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (transactionsOperationSpinnerLayout == null) {
        break missingId;
      }

      id = R.id.transactions_recycler_view;
      RecyclerView transactionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (transactionsRecyclerView == null) {
        break missingId;
      }

      // The root is not looked up, since the search only covers views below it; the cast reuses it
      // as transactionsLayout.
      LinearLayout transactionsLayout = (LinearLayout) rootView;

      // The root must be a LinearLayout, or this cast throws ClassCastException after all six
      // lookups pass.
      return new FragmentTransactionsBinding((LinearLayout) rootView, transactionsEmptyViewImage,
          transactionsEmptyViewMessage, transactionsEmptyViewTitle, transactionsOperationSpinner,
          transactionsOperationSpinnerLayout, transactionsRecyclerView, transactionsLayout);
    }
    // Reached only through a break, with id still set to the view that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
