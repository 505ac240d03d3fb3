/*
 * Callback that receives a pair of int positions, an index and a sub-index.
 */
package app.callback2;

public interface PairListener {
  void onPair(int index, int subIndex);
}
