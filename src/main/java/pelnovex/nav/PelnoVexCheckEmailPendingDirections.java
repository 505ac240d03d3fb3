/*
 * Argument-free navigation actions that leave the pending email-check screen, going to add-card,
 * to the email-check error screen or to success. Each action wraps one action id.
 */
package pelnovex.nav;

import com.guerdons.prinefen.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class PelnoVexCheckEmailPendingDirections {
  public static NavDirections actionToAddCard() {
    return new ActionOnlyNavDirections(R.id.action_pelnoVexCheckEmailPendingFragment_to_pelnoVexAddCardFragment);
  }

  public static NavDirections actionToCheckEmailError() {
    return new ActionOnlyNavDirections(R.id.action_pelnoVexCheckEmailPendingFragment_to_pelnoVexCheckEmailErrorFragment);
  }

  public static NavDirections actionToSuccess() {
    return new ActionOnlyNavDirections(R.id.action_pelnoVexCheckEmailPendingFragment_to_pelnoVexSuccessFragment);
  }
}
