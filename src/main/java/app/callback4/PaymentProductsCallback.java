/*
 * Callback delivering a PaymentProduct list, plus inherited error reporting.
 */
package app.callback4;

import java.util.List;

import model3.PaymentProduct;

public abstract class PaymentProductsCallback extends ServiceCallback {

  public abstract void onList(List<PaymentProduct> paymentProducts);

}
