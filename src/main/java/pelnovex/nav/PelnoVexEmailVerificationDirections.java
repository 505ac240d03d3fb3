package pelnovex.nav;

import com.guerdons.prinefen.R;

import v3.a_2;
import v3.q_2;

/**
 * Navigation actions out of the email verification screen, one per reachable destination.
 */
public class PelnoVexEmailVerificationDirections {
  public static q_2 actionToAddCard() {
    return new a_2(R.id.action_pelnoVexEmailVerificationFragment_to_pelnoVexAddCardFragment);
  }

  public static q_2 actionToCheckEmailPending() {
    return new a_2(R.id.action_pelnoVexEmailVerificationFragment_to_pelnoVexCheckEmailPendingFragment);
  }

  public static q_2 actionToError() {
    return new a_2(R.id.action_pelnoVexEmailVerificationFragment_to_pelnoVexErrorFragment);
  }
}
