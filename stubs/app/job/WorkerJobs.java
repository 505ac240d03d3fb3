// Stand-in for the wallet SDK's background jobs. The SDK engine they run (wallet server sync, native
// "scm" library) can't run here: a job has no wallet to work on and ends at once.
package app.job;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

public final class WorkerJobs {

    private WorkerJobs() {
    }

    public static class BaseWorkerJobService extends Worker {

        public BaseWorkerJobService(@NonNull Context context, @NonNull WorkerParameters parameters) {
            super(context, parameters);
        }

        @NonNull
        @Override
        public Result doWork() {
            return Result.success();
        }
    }
}
