/*
 * Runs a Runnable after a delay given as a long.
 */
package scheduling;

public interface Scheduler {
    void schedule(long delay, Runnable fetcher);
}
