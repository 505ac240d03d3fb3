/*
 * Argument-free navigation actions from the pelnoVexFragment screen to add-card, to email
 * verification or to success. Each call returns a new ActionOnlyNavDirections for one action id.
 */
package pelnovex.nav;

import com.guerdons.prinefen.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class PelnoVexDirections {
  public static NavDirections actionToAddCard() {
    return new ActionOnlyNavDirections(R.id.action_pelnoVexFragment_to_pelnoVexAddCardFragment);
  }

  public static NavDirections actionToEmailVerification() {
    return new ActionOnlyNavDirections(R.id.action_pelnoVexFragment_to_pelnoVexEmailVerificationFragment);
  }

  public static NavDirections actionToSuccess() {
    return new ActionOnlyNavDirections(R.id.action_pelnoVexFragment_to_pelnoVexSuccessFragment);
  }
}
