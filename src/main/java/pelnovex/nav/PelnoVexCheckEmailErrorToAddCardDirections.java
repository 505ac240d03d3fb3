package pelnovex.nav;

import com.guerdons.prinefen.R;

import v3.a_2;
import v3.q_2;

public class PelnoVexCheckEmailErrorToAddCardDirections {
  /**
   * Navigates from the check-email error screen back to the add-card screen.
   */
  public static q_2 actionToAddCard() {
    return new a_2(R.id.action_pelnoVexCheckEmailErrorFragment_to_pelnoVexAddCardFragment);
  }
}
