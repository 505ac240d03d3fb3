/*
 * Callback that delivers a PaymentToken, plus inherited error reporting.
 */
package app.callback4;

import model3.PaymentToken;

public abstract class GenerateTokenCallback extends ServiceCallback {

  public abstract void onResult(PaymentToken token);

}
