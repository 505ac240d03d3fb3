/*
 * Pairs a submitted task's Future with the ThreadPoolExecutor running it, plus a volatile closed
 * flag that starts false, behind the r0_2 interface.
 */
package threading;

import io.realm.r0_2;

import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;

public final class ExecutorCloseable implements r0_2 {
    private final Future<?> future;
    private final ThreadPoolExecutor executor;
    private volatile boolean closed = false;
    public ExecutorCloseable(Future<?> future, ThreadPoolExecutor executor) {
        this.future = future;
        this.executor = executor;
    }

}
