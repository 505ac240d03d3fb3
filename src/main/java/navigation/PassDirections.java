package navigation;

import com.guerdons.prinefen.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class PassDirections {
  /**
   * Navigates to the pass screen.
   */
  public static NavDirections toPass() {
    return new ActionOnlyNavDirections(R.id.pass);
  }

  /**
   * Navigates to the pass screen with no card selected (its selectedCardId stays null).
   */
  public static NavDirections toEmptyPass() {
    // This is the same action as toPass with no argument, so selectedCardId stays null.
    return new ActionOnlyNavDirections(R.id.pass);
  }
}
