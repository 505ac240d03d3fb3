package callbacks;

/**
 * A response callback that is also told, with a status code, when the caller should refresh
 * before the final result arrives.
 */
public interface RetryCallback<T> extends ResponseCallback<T> {

    /**
     * May come before onSuccess or onError; it doesn't end the call.
     */
    void onRetry(int code);
}
