// Stand-in for Urban Airship (not served): the exception thrown when performing a job failed.
package com.urbanairship.job;

public class JobException extends Exception {
    public JobException(String message) {
        super(message);
    }
}
