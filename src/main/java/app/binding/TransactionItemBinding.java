/*
 * Holds typed references to the views of one transaction row from the
 * adapter_transactions_transaction layout, rooted at a LinearLayoutCompat. inflate creates the row
 * detached from the parent and adds it only when attachToParent is true. bind looks up the ten
 * child views by id and fails on the first one that is missing. Each call produces a fresh binding
 * over its own views, so every inflated row needs its own instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.guerdons.prinefen.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TransactionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView additionalLabel;

  @NonNull
  public final TextView errorSubtitle;

  @NonNull
  public final TextView itemAmount;

  @NonNull
  public final ImageView itemChevron;

  /**
   * Plain View with no cast in bind, so any view class with this id is accepted.
   */
  @NonNull
  public final View itemDivider;

  /**
   * Typed as ImageButton, unlike the other images, so bind requires that class for this id.
   */
  @NonNull
  public final ImageButton itemIcon;

  @NonNull
  public final ImageView itemInfoIcon;

  @NonNull
  public final TextView itemSubtitle;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final ConstraintLayout itemTitleLayout;

  private TransactionItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView additionalLabel, @NonNull TextView errorSubtitle,
      @NonNull TextView itemAmount, @NonNull ImageView itemChevron, @NonNull View itemDivider,
      @NonNull ImageButton itemIcon, @NonNull ImageView itemInfoIcon,
      @NonNull TextView itemSubtitle, @NonNull TextView itemTitle,
      @NonNull ConstraintLayout itemTitleLayout) {
    this.rootView = rootView;
    this.additionalLabel = additionalLabel;
    this.errorSubtitle = errorSubtitle;
    this.itemAmount = itemAmount;
    this.itemChevron = itemChevron;
    this.itemDivider = itemDivider;
    this.itemIcon = itemIcon;
    this.itemInfoIcon = itemInfoIcon;
    this.itemSubtitle = itemSubtitle;
    this.itemTitle = itemTitle;
    this.itemTitleLayout = itemTitleLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionItemBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in field order, and the first null breaks out with id set to the missing view.
    // For example, a missing transaction_item_divider ends the search after four successful
    // lookups, and the message names that id.
    missingId: {
      id = R.id.transaction_additional_label;
      TextView additionalLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (additionalLabel == null) {
        break missingId;
      }

      id = R.id.transaction_error_subtitle;
      TextView errorSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (errorSubtitle == null) {
        break missingId;
      }

      id = R.id.transaction_item_amount;
      TextView itemAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemAmount == null) {
        break missingId;
      }

      id = R.id.transaction_item_chevron;
      ImageView itemChevron = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (itemChevron == null) {
        break missingId;
      }

      id = R.id.transaction_item_divider;
      // Taken as a plain View, so no ClassCastException is possible for this lookup.
      View itemDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemDivider == null) {
        break missingId;
      }

      id = R.id.transaction_item_icon;
      ImageButton itemIcon = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.transaction_item_info_icon;
      ImageView itemInfoIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (itemInfoIcon == null) {
        break missingId;
      }

      id = R.id.transaction_item_subtitle;
      TextView itemSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemSubtitle == null) {
        break missingId;
      }

      id = R.id.transaction_item_title;
      TextView itemTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.transaction_item_title_layout;
      ConstraintLayout itemTitleLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemTitleLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this cast throws after all ten children were
      // found.
      return new TransactionItemBinding((LinearLayoutCompat) rootView, additionalLabel,
          errorSubtitle, itemAmount, itemChevron, itemDivider, itemIcon, itemInfoIcon, itemSubtitle,
          itemTitle, itemTitleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TransactionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind always receives the row's own root, while parent still
    // provides layout params.
    View root = inflater.inflate(R.layout.adapter_transactions_transaction, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
