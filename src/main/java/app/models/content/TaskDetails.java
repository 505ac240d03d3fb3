/*
 * Immutable pair of a TaskState and a reason string, made Serializable; only the state has a
 * getter.
 */
package app.models.content;

import java.io.Serializable;

public final class TaskDetails implements Serializable {
    public final TaskState getStatus() {
        return this.status;
    }

    private final TaskState status;

    private final String reason;

    public TaskDetails(TaskState status, String reason) {
        this.status = status;
        this.reason = reason;
    }

}
