package jobs;

import android.content.Context;

import androidx.annotation.NonNull;

import com.urbanairship.job.b_2;
import com.urbanairship.job.d_2;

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
     * @throws d_2 Thrown if performing the job failed.
     */
    void perform(@NonNull Context context, @NonNull b_2 task) throws d_2;

}
