// Stand-in for fr.idapps common views (not served): ColoredProgressBar, a progress bar placed in
// layouts; the app calls none of its own members.
package fr.idapps.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class ColoredProgressBar extends ProgressBar {
    public ColoredProgressBar(Context context) {
        super(context);
    }

    public ColoredProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ColoredProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
