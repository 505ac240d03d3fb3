/*
 * Navigation directions from the add-card screen to the success screen, returned as an
 * argument-free action bound to one action id.
 */
package pelnovex.nav;

import com.guerdons.prinefen.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class PelnoVexAddCardToSuccessDirections {
  public static NavDirections actionToSuccess() {
    return new ActionOnlyNavDirections(R.id.action_pelnoVexAddCardFragment_to_pelnoVexSuccessFragment);
  }
}
