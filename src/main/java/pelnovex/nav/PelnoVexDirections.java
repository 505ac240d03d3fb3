package pelnovex.nav;

import com.guerdons.prinefen.R;

import v3.a_2;
import v3.q_2;

/**
 * Entry navigation actions from the card attachment start screen.
 */
public class PelnoVexDirections {
  public static q_2 actionToAddCard() {
    return new a_2(R.id.action_pelnoVexFragment_to_pelnoVexAddCardFragment);
  }

  public static q_2 actionToEmailVerification() {
    return new a_2(R.id.action_pelnoVexFragment_to_pelnoVexEmailVerificationFragment);
  }

  public static q_2 actionToSuccess() {
    return new a_2(R.id.action_pelnoVexFragment_to_pelnoVexSuccessFragment);
  }
}
