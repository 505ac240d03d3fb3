/*
 * Callback delivering a list of Transaction2 orders, plus error reporting.
 */
package app.callback4;

import java.util.List;

import model3.Transaction2;

public abstract class TransactionsCallback extends ServiceCallback {

  public abstract void onItemList(List<Transaction2> orders);

}
