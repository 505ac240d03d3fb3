/*
 * Runs jobs on a delegate executor and retries those returning 1 with exponential backoff,
 * reposted through the Handler. Pausing parks tasks as they come to run; resuming re-dispatches
 * them. Sequences run steps in order, each step a fresh submission.
 */
package app.task;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;

public class BackoffExecutor implements Executor {
    final Handler handler;
    final Executor executor;
    boolean paused = false;
    final List<Runnable> pending = new ArrayList<>();

    public BackoffExecutor(Handler handler, Executor executor) {
        this.handler = handler;
        this.executor = executor;
    }

    /**
     * Runs the job at once; delayMillis is only the wait before a retry if this attempt returns 1.
     */
    final void schedule(Job job, long delayMillis) {
        RetryTask retryTask = new RetryTask(this, job, delayMillis);
        executor.execute(retryTask);
    }

    public static BackoffExecutor create(Looper looper) {
        return new BackoffExecutor(new Handler(looper), oh.a_2.a());
    }


    @Override
    public void execute(final Runnable command) {
        submit(new Job() {
            @Override
            public int run() {
                command.run();
                return 0;
            }
        });
    }

    public void submit(Job job) {
        schedule(job, 30 * 1000);
    }

    public void submitSequence(Job... jobs) {
        submit(new SequenceTask(Arrays.asList(jobs)));
    }

    /**
     * Resuming re-dispatches parked RetryTasks, which keep their current delays; the list is
     * cleared from a copy first.
     */
    public void setPaused(boolean paused) {
        if(paused == this.paused)
            return;
        synchronized (pending) {
            this.paused = paused;
            if (!paused && !pending.isEmpty()) {
                List<Runnable> copy = new ArrayList<>(pending);
                pending.clear();
                for (Runnable runnable : copy) {
                    executor.execute(runnable);
                }
            }
        }
    }

    private class SequenceTask implements Job {
        private final List<? extends Job> steps;

        SequenceTask(List<? extends Job> steps) {
            // Copied because steps are removed as they finish, which the fixed-size list from
            // Arrays.asList would not allow.
            this.steps = new ArrayList<>(steps);
        }

        @Override
        public int run() {
            if (steps.isEmpty()) {
                return 0;
            }

            Job job = steps.get(0);
            int result = job.run();

            // On 1 the step stays first and the sequence retries with backoff; 2 ends it;
            // otherwise the step is dropped and the rest resubmitted, so the delay restarts at
            // 30000 ms.
            if (result == 1) {
                return 1;
            } else if (result == 2) {
                return result;
            } else {
                steps.remove(0);
                submit(this);
                return 0;
            }
        }
    }

    class RetryTask implements Runnable {
        private final BackoffExecutor owner;
        final Job job;
        final long delayMillis;

        RetryTask(BackoffExecutor owner, Job job, long delayMillis) {
            this.owner = owner;
            this.job = job;
            this.delayMillis = delayMillis;
        }

        @Override
        public void run() {
            synchronized (owner.pending) {
                // Parked under the lock so setPaused cannot resume between the check and the add.
                if (owner.paused) {
                    owner.pending.add(this);
                    return;
                }
            }

            int result = job.run();

            if (result == 1) {
                // uptimeMillis excludes deep sleep, so backoff waits pause while the device
                // sleeps.
                owner.handler.postAtTime(new Rescheduler(this), owner.executor, SystemClock.uptimeMillis() + delayMillis);
            }
        }

        class Rescheduler implements Runnable {
            final RetryTask retryTask;

            Rescheduler(RetryTask retryTask) {
                this.retryTask = retryTask;
            }

            @Override
            public void run() {
                // Doubles the delay for the next attempt, capped at 300000 ms: from 30000 the
                // waits run 30000, 60000, 120000, 240000, 300000, 300000.
                retryTask.owner.schedule(retryTask.job, Math.min(retryTask.delayMillis * 2, 300_000));
            }
        }
    }

    // run() returns 1 to be retried after a growing delay, 2 to stop a sequence, any other value when done.
    public interface Job {
        int run();
    }
}
