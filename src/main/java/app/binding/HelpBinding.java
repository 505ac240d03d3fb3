/*
 * Binds the help screen: a LinearLayout root holding three cards that all use the same included
 * layout type. bind finds each card by its own ID, wraps it in a ViewGenericCardRvTitleBinding,
 * and builds the holder only after all three succeed. Each card has its own nested binding object,
 * so views with the same ID in different cards are reached through separate fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.guerdons.prinefen.R;

public final class HelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewGenericCardRvTitleBinding faqCard;

  @NonNull
  public final ViewGenericCardRvTitleBinding supportCard;

  @NonNull
  public final ViewGenericCardRvTitleBinding userGuideCard;

  private HelpBinding(@NonNull LinearLayout rootView, @NonNull ViewGenericCardRvTitleBinding faqCard,
      @NonNull ViewGenericCardRvTitleBinding supportCard, @NonNull ViewGenericCardRvTitleBinding userGuideCard) {
    this.rootView = rootView;
    this.faqCard = faqCard;
    this.supportCard = supportCard;
    this.userGuideCard = userGuideCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so no addView is attempted.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.faq_cv_layout;
      // The lookup uses the include's own ID, which is what tells apart the three copies of the
      // same card layout.
      View faqCard = ViewBindings.findChildViewById(rootView, id);
      if (faqCard == null) {
        break missingId;
      }
      ViewGenericCardRvTitleBinding binding_faqCard = ViewGenericCardRvTitleBinding.bind(faqCard);

      id = R.id.support_cv_layout;
      View supportCard = ViewBindings.findChildViewById(rootView, id);
      if (supportCard == null) {
        break missingId;
      }
      ViewGenericCardRvTitleBinding binding_supportCard = ViewGenericCardRvTitleBinding.bind(supportCard);

      id = R.id.user_guide_cv_layout;
      View userGuideCard = ViewBindings.findChildViewById(rootView, id);
      if (userGuideCard == null) {
        break missingId;
      }
      ViewGenericCardRvTitleBinding binding_userGuideCard = ViewGenericCardRvTitleBinding.bind(userGuideCard);

      // A missing card, or a view missing inside one, throws before this point; the first failure
      // wins, in the order faq, support, user guide.
      return new HelpBinding((LinearLayout) rootView, binding_faqCard, binding_supportCard,
          binding_userGuideCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
