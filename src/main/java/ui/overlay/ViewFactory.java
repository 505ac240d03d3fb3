/*
 * Builds a view from a context; Placement names three positions: hover, bottom and above the
 * keyboard.
 */
package ui.overlay;

import android.content.Context;
import android.view.View;

public interface ViewFactory<T> {
    View createView(Context context);

    enum Placement {
        HOVER,
        BOTTOM,
        ABOVE_KEYBOARD
    }
}
