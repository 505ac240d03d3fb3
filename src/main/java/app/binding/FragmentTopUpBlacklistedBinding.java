/*
 * Binds the top-up screen for the blacklisted case. It exposes the action button, description and
 * subtitle texts, two Guidelines, the card association header and the banner image. inflate builds
 * the layout, and bind finds seven child views by ID in a fixed order. The first one missing is
 * reported in a NullPointerException built from its resource name. The root must be a
 * ConstraintLayout, because it is cast without a check. The Guidelines are bound like the other
 * children, so a layout lacking either guide fails binding just as a missing text would.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.guerdons.prinefen.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentTopUpBlacklistedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Button blacklistedButton;

  @NonNull
  public final TextView blacklistedDescription;

  /**
   * A ConstraintLayout Guideline; it is found by ID like any child and must be present for bind to
   * succeed.
   */
  @NonNull
  public final Guideline endGuide;

  @NonNull
  public final Guideline startGuide;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final LinearLayout cardAssociationHeader;

  /**
   * Found under the banner ID, the last one checked in bind.
   */
  @NonNull
  public final ImageView bannerImage;

  private FragmentTopUpBlacklistedBinding(@NonNull ConstraintLayout root,
      @NonNull Button blacklistedButton, @NonNull TextView blacklistedDescription,
      @NonNull Guideline endGuide, @NonNull Guideline startGuide, @NonNull TextView subtitle,
      @NonNull LinearLayout cardAssociationHeader, @NonNull ImageView bannerImage) {
    this.root = root;
    this.blacklistedButton = blacklistedButton;
    this.blacklistedDescription = blacklistedDescription;
    this.endGuide = endGuide;
    this.startGuide = startGuide;
    this.subtitle = subtitle;
    this.cardAssociationHeader = cardAssociationHeader;
    this.bannerImage = bannerImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentTopUpBlacklistedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so the binding wraps the layout root. attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_top_up_blacklisted, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopUpBlacklistedBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups go button, description, the two guides, subtitle, header, banner. For example, if
    // only the subtitle and banner were missing, the subtitle's ID would be reported, since the
    // check stops at the first failure.
    missingId: {
      id = R.id.top_up_blacklisted_button;
      Button blacklistedButton = ViewBindings.findChildViewById(rootView, id);
      if (blacklistedButton == null) {
        break missingId;
      }

      id = R.id.top_up_blacklisted_description;
      TextView blacklistedDescription = ViewBindings.findChildViewById(rootView, id);
      if (blacklistedDescription == null) {
        break missingId;
      }

      id = R.id.top_up_blacklisted_end_guide;
      Guideline endGuide = ViewBindings.findChildViewById(rootView, id);
      if (endGuide == null) {
        break missingId;
      }

      id = R.id.top_up_blacklisted_start_guide;
      Guideline startGuide = ViewBindings.findChildViewById(rootView, id);
      if (startGuide == null) {
        break missingId;
      }

      id = R.id.top_up_blacklisted_subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.top_up_card_association_header;
      LinearLayout cardAssociationHeader = ViewBindings.findChildViewById(rootView, id);
      if (cardAssociationHeader == null) {
        break missingId;
      }

      id = R.id.top_up_confirmation_subtitle_banner;
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      // All seven references are non-null here, so the public @NonNull fields hold for the
      // binding's lifetime.
      return new FragmentTopUpBlacklistedBinding((ConstraintLayout) rootView, blacklistedButton,
          blacklistedDescription, endGuide, startGuide, subtitle, cardAssociationHeader,
          bannerImage);
    }
    // id was last set by the lookup that failed, so this resolves that view's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
