package callbacks;

import com.brisavik.prinefen.models.common.TaskError;

/**
 * Result of an asynchronous call: exactly one of the two methods is called.
 */
public interface ResponseCallback<T> {

    /**
     * The interface sets no thread; do not assume either method runs on the main thread.
     */
    void onSuccess(T result);

    void onError(TaskError error);
}
