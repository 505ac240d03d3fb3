/*
 * Callback delivering a PaymentPage configuration, plus inherited error reporting.
 */
package app.callback4;

import model3.PaymentPage;

public abstract class PaymentPageCallback extends ServiceCallback {

  public abstract void onConfig(PaymentPage paymentPage);

}
