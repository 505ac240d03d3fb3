package jobs;

import android.content.Context;

import androidx.annotation.NonNull;

import com.urbanairship.job.JobInfo;
import com.urbanairship.job.JobException;

/**
 * Performs jobs.
 */
public interface JobHandler {

    /**
     * Performs the job.
     *
     * @param context The application context.
     * @param task The job task.
     *
     * @throws JobException Thrown if performing the job failed.
     */
    void perform(@NonNull Context context, @NonNull JobInfo task) throws JobException;

}
