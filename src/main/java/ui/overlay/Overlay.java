package ui.overlay;

import android.content.Context;
import android.view.View;

import dn.f0_2;

/**
 * getPlacement returns a ViewFactory typed on the same EVENT parameter as this overlay.
 */
public interface Overlay<EVENT> {
    void show();

    ResultAction getResult();

    View createOverlayView(Context context);

    ViewFactory<EVENT> getPlacement();

    void hide();

    void setOnVisibilityChanged(qn.l_2<? super Boolean, f0_2> function1);

    Mode getState();

    int getIcon();

    View getView();

    void dismiss();
}
