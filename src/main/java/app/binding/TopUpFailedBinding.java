/*
 * Binds the top-up failure screen: a ConstraintLayout root with a header row, a banner image, a
 * subtitle, a description, an action button, and start and end guidelines. inflate builds
 * R.layout.fragment_top_up_failed and passes the root to bind. bind resolves the seven children
 * one by one in a fixed order. The first ID that cannot be found stops the search and is reported
 * by name in a NullPointerException, so a returned binding has every field set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.guerdons.prinefen.R;

public final class TopUpFailedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout associationHeader;

  @NonNull
  public final ImageView subtitleBanner;

  @NonNull
  public final Button failedButton;

  @NonNull
  public final TextView failedDescription;

  @NonNull
  public final Guideline endGuide;

  @NonNull
  public final Guideline startGuide;

  @NonNull
  public final TextView failedSubtitle;

  private TopUpFailedBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout associationHeader, @NonNull ImageView subtitleBanner,
      @NonNull Button failedButton, @NonNull TextView failedDescription,
      @NonNull Guideline endGuide, @NonNull Guideline startGuide,
      @NonNull TextView failedSubtitle) {
    this.rootView = rootView;
    this.associationHeader = associationHeader;
    this.subtitleBanner = subtitleBanner;
    this.failedButton = failedButton;
    this.failedDescription = failedDescription;
    this.endGuide = endGuide;
    this.startGuide = startGuide;
    this.failedSubtitle = failedSubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopUpFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent can supply layout params; callers that pass
    // attachToParent true must also pass a non-null parent.
    View root = inflater.inflate(R.layout.fragment_top_up_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopUpFailedBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order below; when control breaks out, id is left holding the first
    // missing view's ID.
    missingId: {
      id = R.id.top_up_card_association_header;
      LinearLayout associationHeader = ViewBindings.findChildViewById(rootView, id);
      if (associationHeader == null) {
        break missingId;
      }

      id = R.id.top_up_confirmation_subtitle_banner;
      ImageView subtitleBanner = ViewBindings.findChildViewById(rootView, id);
      if (subtitleBanner == null) {
        break missingId;
      }

      id = R.id.top_up_failed_button;
      Button failedButton = ViewBindings.findChildViewById(rootView, id);
      if (failedButton == null) {
        break missingId;
      }

      id = R.id.top_up_failed_description;
      TextView failedDescription = ViewBindings.findChildViewById(rootView, id);
      if (failedDescription == null) {
        break missingId;
      }

      id = R.id.top_up_failed_end_guide;
      // Guidelines are looked up like any other view, so a layout without either guide also makes
      // bind throw.
      Guideline endGuide = ViewBindings.findChildViewById(rootView, id);
      if (endGuide == null) {
        break missingId;
      }

      id = R.id.top_up_failed_start_guide;
      Guideline startGuide = ViewBindings.findChildViewById(rootView, id);
      if (startGuide == null) {
        break missingId;
      }

      id = R.id.top_up_failed_subtitle;
      TextView failedSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (failedSubtitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null views; the root cast expects a
      // ConstraintLayout.
      return new TopUpFailedBinding((ConstraintLayout) rootView, associationHeader,
          subtitleBanner, failedButton, failedDescription, endGuide, startGuide, failedSubtitle);
    }
    // For example, if top_up_failed_button is absent, the two earlier lookups succeed, id still
    // holds R.id.top_up_failed_button, and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
