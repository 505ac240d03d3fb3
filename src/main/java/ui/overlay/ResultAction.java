/*
 * Three outcomes an action can report: nothing, done, or done with undo.
 */
package ui.overlay;

public enum ResultAction {
    NOTHING,
    DONE,
    DONE_AND_UNDO
}
