/*
 * Abstract ViewDataBinding parent that only keeps the root LinearLayoutCompat as rootLayout and
 * passes the binding component, root and local field count straight to ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class LinearLayoutCompatBindingBase extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat rootLayout;

  protected LinearLayoutCompatBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }
}
