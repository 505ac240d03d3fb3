/*
 * Supplies StyleAttributes built from a context and an attribute array, plus an enabled flag.
 */
package app.animation;

import android.content.Context;

import app.ui.attrs.StyleAttributes;

public interface SpecProvider {
    StyleAttributes createSpec(Context context, int[] attrs);

    boolean isEnabled();
}
