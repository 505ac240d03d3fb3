/*
 * Declares the data-binding base for the fragment_dashboard layout. Its public fields are the
 * layout's fragment containers, a ComposeView, the follow-us views and the swipe-refresh layout.
 * Both inflate overloads defer to ViewDataBinding.inflateInternal, which inflates the layout and
 * produces the binding for it. The constructor is protected and receives views already located by
 * a subclass, so each field is set once and never reassigned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.guerdons.prinefen.R;

public abstract class FragmentDashboardBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView cardDetailsFragment;

  @NonNull
  public final FragmentContainerView companyFragment;

  @NonNull
  public final FragmentContainerView dealsFragment;

  @NonNull
  public final ConstraintLayout followUsContainer;

  @NonNull
  public final ImageButton followUsFacebook;

  @NonNull
  public final ImageButton followUsInstagram;

  @NonNull
  public final TextView followUsTextView;

  @NonNull
  public final ImageButton followUsTwitter;

  @NonNull
  public final FragmentContainerView historyFragment;

  @NonNull
  public final ComposeView mobilityFragment;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final FragmentContainerView vintageTransferFragment;

  /**
   * _localFieldCount is the number of observable fields the binding tracks. It is forwarded
   * unchanged to ViewDataBinding together with the component and the root.
   */
  protected FragmentDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView cardDetailsFragment, FragmentContainerView companyFragment,
      FragmentContainerView dealsFragment, ConstraintLayout followUsContainer,
      ImageButton followUsFacebook, ImageButton followUsInstagram, TextView followUsTextView,
      ImageButton followUsTwitter, FragmentContainerView historyFragment,
      ComposeView mobilityFragment, ConstraintLayout rootLayout, SwipeRefreshLayout swipeRefresh,
      FragmentContainerView vintageTransferFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardDetailsFragment = cardDetailsFragment;
    this.companyFragment = companyFragment;
    this.dealsFragment = dealsFragment;
    this.followUsContainer = followUsContainer;
    this.followUsFacebook = followUsFacebook;
    this.followUsInstagram = followUsInstagram;
    this.followUsTextView = followUsTextView;
    this.followUsTwitter = followUsTwitter;
    this.historyFragment = historyFragment;
    this.mobilityFragment = mobilityFragment;
    this.rootLayout = rootLayout;
    this.swipeRefresh = swipeRefresh;
    this.vintageTransferFragment = vintageTransferFragment;
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplies the default DataBindingComponent that DataBindingUtil holds, which may be null when
    // none was set.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Passes parent, attachToParent and the optional component straight through, so attaching is
    // decided during inflation rather than by a separate addView.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dashboard, parent, attachToParent, component);
  }
}
