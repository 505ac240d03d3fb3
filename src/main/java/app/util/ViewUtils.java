/*
 * Android view helpers for sizes, HTML text, the soft keyboard and field errors. showFieldError
 * uses dpToPx for its scroll margin and, when no NestedScrollView encloses the field, falls back
 * to focusing the layout's EditText.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.textfield.TextInputLayout;

public final class ViewUtils {
    public static int dpToPx(final int dp) {
        // Uses the system display metrics and truncates toward zero; at density 2.0, 12 dp gives
        // 24 px.
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                Resources.getSystem().getDisplayMetrics()
        );
    }

    public static SpannableStringBuilder htmlToSpannable(final String html) {
        SpannableStringBuilder result = null;

        final Spanned spanned = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        // Only a SpannableStringBuilder result is trimmed; any other Spanned makes the method
        // return null.
        if (spanned instanceof SpannableStringBuilder) {
            result = (SpannableStringBuilder) spanned;

            String ss = result.toString();
            int leadingNewlines = 0;

            // Counting on a plain String copy lets the builder keep its spans; two newlines, then
            // "Hi", then one newline gives 2 leading and 1 trailing.
            while (!ss.isEmpty() && ss.startsWith("\n")) {
                ss = ss.substring(1);
                ++leadingNewlines;
            }

            int trailingNewlines = 0;

            // If the text is only newlines the first loop empties ss, so this count stays 0 and
            // the whole text is deleted once from the front.
            while (!ss.isEmpty() && ss.endsWith("\n")) {
                ss = ss.substring(0, ss.length() - 1);
                ++trailingNewlines;
            }

            // The second delete runs on the result of the first one, so result.length() is already
            // shorter by leadingNewlines.
            result = result
                    .delete(0, leadingNewlines)
                    .delete(result.length() - trailingNewlines, result.length());
        }

        return result;
    }

    public static void hideKeyboard(final Activity activity) {
        final View view = activity.getCurrentFocus();
        // Without a focused view there is no window token, so nothing is hidden.
        if (view != null) {
            final InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showFieldError(final TextInputLayout layout, final View target,
                                      final String error, final boolean scrollToError) {
        layout.setError(error);

        if (scrollToError) {
            NestedScrollView scrollView = null;

            View fieldToScroll = target != null ? target : layout;
            int totalY = 0;

            // Climbs the parents, summing each view's top to approximate the field's offset within
            // the scroll content, until a NestedScrollView or a non-View parent ends the walk.
            while (true) {
                final ViewParent parent = fieldToScroll.getParent();
                totalY += fieldToScroll.getTop();

                if (parent instanceof NestedScrollView) {
                    scrollView = (NestedScrollView) parent;
                    break;
                } else if (parent instanceof View) {
                    fieldToScroll = (View) parent;
                } else {
                    fieldToScroll = null;
                }

                if (fieldToScroll == null) {
                    break;
                }
            }

            if (scrollView != null) {
                // Scrolls to 12 dp above the field, clamped at 0: totalY 20 at density 2.0 gives
                // 20 - 24, so 0.
                scrollView.smoothScrollTo(0, Math.max(0, totalY - dpToPx(12)));
            } else {
                final EditText editText = layout.getEditText();

                if (editText != null) {
                    // Focus is posted to run 150 ms later on the EditText; a layout without an
                    // EditText gets neither scroll nor focus.
                    editText.postDelayed(() -> editText.requestFocus(), 150L);
                }
            }
        }
    }
}
