/*
 * Funnels commands through a delegate executor one at a time in submission order: each is wrapped
 * so that on completion it hands the next queued command to the delegate, and the running flag
 * tells execute whether it must start the chain.
 */
package app.task;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public class SerialExecutor implements Executor {
    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    private final Executor delegate;
    private boolean running = false;

    public SerialExecutor(Executor executor) {
        this.delegate = executor;
    }

    private void runNext() {
        synchronized (this.tasks) {
            Runnable next = this.tasks.pollFirst();
            if (next != null) {
                // Set before delegate.execute, under the lock, so a concurrent execute does not
                // start a second chain.
                this.running = true;
                this.delegate.execute(next);
            } else {
                this.running = false;
            }

        }
    }

    @Override
    public void execute(final Runnable command) {
        if (command != null) {
            Runnable wrapped = new Runnable() {
                @Override
                public void run() {
                    // The finally keeps the chain going even if a command throws.
                    try {
                        command.run();
                    } finally {
                        SerialExecutor.this.runNext();
                    }

                }
            };
            synchronized (this.tasks) {
                this.tasks.offer(wrapped);
                if (!this.running) {
                    this.runNext();
                }

            }
        }
    }
}
