/*
 * Callback delivering one Transaction2 order, plus inherited error reporting.
 */
package app.callback4;

import model3.Transaction2;

public abstract class OrderCallback extends ServiceCallback {

  public abstract void onItem(Transaction2 order);

}
