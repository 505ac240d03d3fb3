/*
 * A TextAppearanceSpan that also applies the font family named in its style resource. The
 * constructor resolves that font once, and updateMeasureState sets it on the paint on top of the
 * inherited appearance.
 */
package app.text;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextPaint;

import androidx.core.content.res.ResourcesCompat;
import androidx.appcompat.R;

public class FontAppearanceSpan extends android.text.style.TextAppearanceSpan {

    private Typeface typeface;

    FontAppearanceSpan(Context context, int resId) {
        super(context, resId);
        TypedArray styledAttributes = context.obtainStyledAttributes(resId, R.styleable.TextAppearance);

        if (styledAttributes.hasValue(R.styleable.TextAppearance_fontFamily)) {
            // A font that fails to load or is not supported leaves typeface null, and the span
            // then applies only the inherited appearance.
            typeface = null;
            try {
                typeface = ResourcesCompat.getFont(context, styledAttributes.getResourceId(R.styleable.TextAppearance_fontFamily, 0));
            } catch (UnsupportedOperationException | Resources.NotFoundException ignored) {
            }
        }
        styledAttributes.recycle();
    }

    @Override
    public void updateMeasureState(TextPaint textPaint) {
        super.updateMeasureState(textPaint);
        // Set after super, so it replaces whatever typeface super put on the paint.
        if (typeface != null) {
            textPaint.setTypeface(typeface);
        }
    }
}
