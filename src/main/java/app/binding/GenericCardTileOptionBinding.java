/*
 * Declares the data-binding base type for a card tile option row with an icon, an image, a switch,
 * a title text and a title barrier. A subclass constructor fills the fields by passing
 * already-resolved views up to ViewDataBinding. Both inflate methods go through
 * ViewDataBinding.inflateInternal with R.layout.view_generic_card_tile_option, which creates the
 * concrete binding for that layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textview.MaterialTextView;
import com.guerdons.prinefen.R;

public abstract class GenericCardTileOptionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final MaterialSwitch switchControl;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final Barrier titleBarrier;

  /**
   * The constructor stores views that the subclass has already resolved and cast; _localFieldCount
   * goes straight to ViewDataBinding, and the concrete subclass passes 0.
   */
  protected GenericCardTileOptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView icon, ShapeableImageView image,
      MaterialSwitch switchControl, MaterialTextView title, Barrier titleBarrier) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.image = image;
    this.switchControl = switchControl;
    this.title = title;
    this.titleBarrier = titleBarrier;
  }

  @NonNull
  public static GenericCardTileOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil, which is null unless one has been
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GenericCardTileOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument only fixes the static return type; the object that comes back is whatever
    // binding the data-binding runtime creates for this layout ID.
    return ViewDataBinding.<GenericCardTileOptionBinding>inflateInternal(inflater, R.layout.view_generic_card_tile_option, root, attachToRoot, component);
  }
}
