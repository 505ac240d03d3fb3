package pelnovex.nav;

import com.guerdons.prinefen.R;

import v3.a_2;
import v3.q_2;

public class PelnoVexAddCardToSuccessDirections {
  /**
   * Navigates from the add-card screen to the success screen.
   */
  public static q_2 actionToSuccess() {
    return new a_2(R.id.action_pelnoVexAddCardFragment_to_pelnoVexSuccessFragment);
  }
}
