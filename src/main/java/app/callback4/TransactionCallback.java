/*
 * Callback delivering one Transaction2 via onItemAlt, plus error reporting.
 */
package app.callback4;

import model3.Transaction2;

public abstract class TransactionCallback extends ServiceCallback {

  public abstract void onItemAlt(Transaction2 order);

}
