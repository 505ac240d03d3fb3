package dialog;

/**
 * What an alert dialog reports. Confirming does nothing unless the listener overrides it.
 */
public interface DialogListener {

    void onShow();

    void onCancel();

    void onDismiss();

    /**
     * The default is empty, so listeners without a confirm action need not override it.
     */
    default void onConfirm() {
    }
}
