/*
 * Abstract data-binding base for the new_view_dashboard_deals_card layout, exposing its card,
 * image and text views. Both bind overloads end in ViewDataBinding.bind with that layout id and
 * cast the result to this type. The cast succeeds only when the object built for that layout
 * extends this class.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.guerdons.prinefen.R;

public abstract class NewViewDashboardDealsCardBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView text;

    /**
     * Parameters arrive as image, text, cardView, which differs from the field order; the local
     * field count is passed unchanged to ViewDataBinding.
     */
    protected NewViewDashboardDealsCardBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            ImageView image,
            TextView text,
            CardView cardView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.text = text;
        this.cardView = cardView;
    }

    @NonNull
    public static NewViewDashboardDealsCardBinding bind(@NonNull View view) {
        // Delegates with DataBindingUtil's default binding component, so callers need not supply
        // one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NewViewDashboardDealsCardBinding bind(@NonNull View view, @Nullable Object component) {
        return (NewViewDashboardDealsCardBinding) ViewDataBinding.bind(component, view, R.layout.new_view_dashboard_deals_card);
    }
}
