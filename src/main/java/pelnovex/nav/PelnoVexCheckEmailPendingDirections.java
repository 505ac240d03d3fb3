package pelnovex.nav;

import com.guerdons.prinefen.R;

import v3.a_2;
import v3.q_2;

/**
 * Navigation actions out of the check-email pending screen: back to add-card, on to the error
 * screen, or on to success.
 */
public class PelnoVexCheckEmailPendingDirections {
  public static q_2 actionToAddCard() {
    return new a_2(R.id.action_pelnoVexCheckEmailPendingFragment_to_pelnoVexAddCardFragment);
  }

  public static q_2 actionToCheckEmailError() {
    return new a_2(R.id.action_pelnoVexCheckEmailPendingFragment_to_pelnoVexCheckEmailErrorFragment);
  }

  public static q_2 actionToSuccess() {
    return new a_2(R.id.action_pelnoVexCheckEmailPendingFragment_to_pelnoVexSuccessFragment);
  }
}
