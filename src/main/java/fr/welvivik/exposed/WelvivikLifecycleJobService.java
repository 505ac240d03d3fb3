/*
 * Final WorkManager worker built on WorkerJobs.BaseWorkerJobService; its constructor only forwards
 * the context and worker parameters.
 */
package fr.welvivik.exposed;

import android.content.Context;

import androidx.work.WorkerParameters;

import app.job.WorkerJobs;

public final class WelvivikLifecycleJobService extends WorkerJobs.BaseWorkerJobService {

    public WelvivikLifecycleJobService(Context context, WorkerParameters parameters) {
        super(context, parameters);
    }
}
