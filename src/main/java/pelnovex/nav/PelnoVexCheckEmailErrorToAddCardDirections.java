/*
 * Builds the argument-free navigation action that leads from the email-check error screen to the
 * add-card screen.
 */
package pelnovex.nav;

import com.guerdons.prinefen.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class PelnoVexCheckEmailErrorToAddCardDirections {
  public static NavDirections actionToAddCard() {
    return new ActionOnlyNavDirections(R.id.action_pelnoVexCheckEmailErrorFragment_to_pelnoVexAddCardFragment);
  }
}
