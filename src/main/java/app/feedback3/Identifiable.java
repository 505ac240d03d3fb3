/*
 * Contract for any object that exposes a single integer identifier through getId.
 */
package app.feedback3;

public interface Identifiable {
    int getId();
}
