package app.inappmessaging;

import ui.Condition2;

/**
 * Marker interface that adds no members to Condition2.
 */
public interface DisplayContent extends Condition2 {
}
