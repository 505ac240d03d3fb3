/*
 * Contract for an overlay over event type EVENT: it builds its view, can be shown, hidden or
 * dismissed, reports its state, icon, placement and ResultAction, and passes visibility changes to
 * a Boolean callback.
 */
package ui.overlay;

import android.content.Context;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface Overlay<EVENT> {
    void show();

    ResultAction getResult();

    View createOverlayView(Context context);

    ViewFactory<EVENT> getPlacement();

    void hide();

    void setOnVisibilityChanged(Function1<? super Boolean, Unit> function1);

    Mode getState();

    int getIcon();

    View getView();

    void dismiss();
}
