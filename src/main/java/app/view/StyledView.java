package app.view;

import android.content.Context;
import android.util.AttributeSet;

import app.widget.BaseView;

public class StyledView extends BaseView {

    private int pendingState = 0;
    boolean dirty = false;

    public StyledView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
