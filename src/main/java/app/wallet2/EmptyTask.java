/*
 * Offers run, a static method that takes nothing and does nothing.
 */
package app.wallet2;

public final class EmptyTask {
    public static void run() {
    }
}
