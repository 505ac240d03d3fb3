package navigation;

import android.os.Bundle;

/**
 * The arguments of the around-me home screen: whether to open the where-to-use list at once.
 */
public class AroundMeHomeFragmentArgs {
  private final boolean shouldRedirectToWhereToUse;

  /**
   * The constructor is private, so instances come only from fromBundle.
   */
  private AroundMeHomeFragmentArgs(boolean shouldRedirectToWhereToUse) {
    this.shouldRedirectToWhereToUse = shouldRedirectToWhereToUse;
  }

  /**
   * An absent argument reads as false.
   */
  public static AroundMeHomeFragmentArgs fromBundle(Bundle bundle) {
    // A null bundle throws NullPointerException here.
    return new AroundMeHomeFragmentArgs(bundle.getBoolean("shouldRedirectToWhereToUse", false));
  }

  public boolean getShouldRedirectToWhereToUse() {
    return shouldRedirectToWhereToUse;
  }
}
