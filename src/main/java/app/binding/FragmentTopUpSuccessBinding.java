/*
 * Holds typed references to the seven child views of the top-up success layout, whose root is a
 * ConstraintLayout. inflate builds the tree without attaching, adds it to the parent if asked, and
 * passes the root to bind. bind resolves the children by id in order and either constructs the
 * binding or throws, naming the first id it could not find.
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

public final class FragmentTopUpSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up under top_up_card_association_header, the same id that FragmentTopUpPendingBinding
   * binds as cardAssociationHeader.
   */
  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final Button completedButton;

  @NonNull
  public final TextView completedDescription;

  @NonNull
  public final Guideline completedEndGuide;

  @NonNull
  public final Guideline completedStartGuide;

  @NonNull
  public final TextView completedSubtitle;

  /**
   * Uses the same banner id, top_up_confirmation_subtitle_banner, as FragmentTopUpPendingBinding.
   */
  @NonNull
  public final ImageView confirmationSubtitleBanner;

  private FragmentTopUpSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout headerLayout, @NonNull Button completedButton,
      @NonNull TextView completedDescription, @NonNull Guideline completedEndGuide,
      @NonNull Guideline completedStartGuide, @NonNull TextView completedSubtitle,
      @NonNull ImageView confirmationSubtitleBanner) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.completedButton = completedButton;
    this.completedDescription = completedDescription;
    this.completedEndGuide = completedEndGuide;
    this.completedStartGuide = completedStartGuide;
    this.completedSubtitle = completedSubtitle;
    this.confirmationSubtitleBanner = confirmationSubtitleBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopUpSuccessBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check skips the return and reaches the throw, with id naming the failed
    // lookup. For example, a missing top_up_completed_button stops at the second check, after only
    // the header was found.
    missingId: {
      id = R.id.top_up_card_association_header;
      LinearLayout headerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.top_up_completed_button;
      // Cast to Button, so the view under this id must be a Button or a subclass of it.
      Button completedButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (completedButton == null) {
        break missingId;
      }

      id = R.id.top_up_completed_description;
      TextView completedDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (completedDescription == null) {
        break missingId;
      }

      id = R.id.top_up_completed_end_guide;
      Guideline completedEndGuide = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (completedEndGuide == null) {
        break missingId;
      }

      id = R.id.top_up_completed_start_guide;
      Guideline completedStartGuide = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (completedStartGuide == null) {
        break missingId;
      }

      id = R.id.top_up_completed_subtitle;
      TextView completedSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (completedSubtitle == null) {
        break missingId;
      }

      id = R.id.top_up_confirmation_subtitle_banner;
      ImageView confirmationSubtitleBanner = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (confirmationSubtitleBanner == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws even though every child was
      // found.
      return new FragmentTopUpSuccessBinding((ConstraintLayout) rootView, headerLayout,
          completedButton, completedDescription, completedEndGuide, completedStartGuide,
          completedSubtitle, confirmationSubtitleBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentTopUpSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates the layout resource fragment_top_up_sucess detached, so that bind receives its
    // root; parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_top_up_sucess, parent, false);
    // Attaching requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
