package app.sync2;

/**
 * Checked exception that carries only a message.
 */
public final class TaskException extends Exception {

    public TaskException(String str) {
        super(str);
    }
}
