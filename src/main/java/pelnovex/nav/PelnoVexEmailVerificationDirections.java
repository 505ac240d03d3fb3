/*
 * Argument-free navigation actions from the email verification screen to add-card, to the pending
 * email-check screen or to the error screen. Each action wraps one action id.
 */
package pelnovex.nav;

import com.guerdons.prinefen.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class PelnoVexEmailVerificationDirections {
  public static NavDirections actionToAddCard() {
    return new ActionOnlyNavDirections(R.id.action_pelnoVexEmailVerificationFragment_to_pelnoVexAddCardFragment);
  }

  public static NavDirections actionToCheckEmailPending() {
    return new ActionOnlyNavDirections(R.id.action_pelnoVexEmailVerificationFragment_to_pelnoVexCheckEmailPendingFragment);
  }

  public static NavDirections actionToError() {
    return new ActionOnlyNavDirections(R.id.action_pelnoVexEmailVerificationFragment_to_pelnoVexErrorFragment);
  }
}
