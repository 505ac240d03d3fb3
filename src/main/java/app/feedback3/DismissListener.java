/*
 * Single-method callback that receives a dismissal notification with no arguments.
 */
package app.feedback3;

public interface DismissListener {
    void onDismiss();
}
