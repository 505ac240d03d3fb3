/*
 * Contract for an item that reports a tag and whether it may be dismissed.
 */
package ui.overlay;

public interface Dismissable {
    boolean isDismissable();

    String getTag();
}
