/*
 * Four outcome constants, declared in this order, with no fields or behavior.
 */
package app.select;

public enum SelectStatus {
   SUCCESSFUL,
   REREGISTER,
   CANCELLED,
   ALREADY_SELECTED;
}
