/*
 * Callback that hands one piece of text to its receiver through onText.
 */
package app.listener;

public interface ResultListener {
    void onText(String str);
}
