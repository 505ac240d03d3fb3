package adapter;

import android.app.Activity;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.hipay.fullservice.screen.activity.PaymentProductsActivity;

import java.util.ArrayList;
import java.util.List;

import app.resources2.ItemLayoutIds;
import app.resources2.ViewIds;

import theme.ThemeConfig;

import payment.PaymentProduct;

/**
 * The products list adapter
 */
public class ProductsAdapter extends RecyclerView.Adapter<ProductsAdapter.ViewHolder>  {

  /**
   * Held for colour lookups and for the theme cast to PaymentProductsActivity.
   */
  private Activity activity;
  private LayoutInflater inflater;

  private final Resources resources;
  private final String packageName;

  private List<PaymentProduct> items;

  private OnItemClickListener listener;

  public ProductsAdapter(Activity activity) {
    this.activity = activity;
    resources = activity.getResources();
    packageName = this.activity.getPackageName();
    // Inflates with the application context rather than the activity.
    inflater = LayoutInflater.from(activity.getApplicationContext());
    items = new ArrayList<>();
  }

  // Gets the correct color for the specified color id
  private int colorOf(int id) {
    return ContextCompat.getColor(activity, id);
  }

  // Replaces dashes with underscores to match resource names
  private String normalizeName(String name) {
    return name.replace("-", "_");
  }

  // Binds the icon to the ImageView
  private void bindIcon(PaymentProduct product, ImageView view) {
    // Resource names cannot hold dashes, so a code such as "credit-card" is looked up as
    // icon_product_credit_card.
    int id = resources.getIdentifier(
            "icon_product_" + normalizeName(product.getCode()),
            "drawable",
            packageName);

    // Falls back to the default icon if no product icon is found
    view.setImageResource(id != 0 ?
            id : resources.getIdentifier("icon_product_default", "drawable", packageName));

    // Tints the generic card icon with the theme colour
    if (product.getCode().equals("card"))
      view.setColorFilter(colorOf(((PaymentProductsActivity) activity).getThemeConfig().getPrimaryColor()),
              android.graphics.PorterDuff.Mode.SRC_IN);
  }

  // Gets item from the list at specified index
  public PaymentProduct getItem(int i) {
    return items.get(i);
  }

  // Binds the product at the holder's position to the view holder
  @Override
  public void onBindViewHolder(final ViewHolder holder, int index) {
    // Reads the holder's current adapter position rather than the index argument.
    PaymentProduct product = items.get(holder.getAdapterPosition());
    // Assumes the adapter was built with a PaymentProductsActivity; any other Activity fails this
    // cast.
    ThemeConfig theme = ((PaymentProductsActivity) activity).getThemeConfig();

    bindIcon(product, holder.icon);

    // Sets the item view background
    holder.itemView.setBackgroundColor(colorOf(android.R.color.background_light));

    // Sets text label
    holder.label.setText(product.getDescription());

    // Colours the label
    holder.label.setTextColor(colorOf(theme.getTextColor()));
    holder.label.setBackgroundColor(colorOf(theme.getPrimaryColor()));

    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Resolves the item at click time, so a holder rebound to another position reports its
        // current product. Requires setOnItemClickListener to have been called before any click.
        listener.onItemClick(view, getItem(holder.getAdapterPosition()));
      }
    });
  }

  // Creates view holder
  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
    // Inflates without attaching; RecyclerView adds the view itself.
    return new ViewHolder(
            inflater.inflate(ItemLayoutIds.productItem, parent, false));
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public long getItemId(int position) {
    // Items have no stable ids
    return -1;
  }

  public void setOnItemClickListener(OnItemClickListener listener) {
    this.listener = listener;
  }

  // Sets products list
  public void setItems(List<PaymentProduct> products) {
    // Copies the given products into the adapter's own list, so later changes to the caller's list
    // are not shown.
    items.clear();
    items.addAll(products);
    // Redraws every row, since no per-item change is tracked.
    notifyDataSetChanged();
  }

  static class ViewHolder extends RecyclerView.ViewHolder {

    final ImageView icon;
    final TextView label;

    public ViewHolder(View itemView) {
      super(itemView);
      icon = itemView.findViewById(ViewIds.productIcon);
      label = itemView.findViewById(ViewIds.productLabel);
    }
  }

  /*
   * An interface to receive item click callbacks.
   */
  public interface OnItemClickListener {

    void onItemClick(View view, PaymentProduct clickedItem);
  }
}
