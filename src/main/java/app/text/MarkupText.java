/*
 * Turns inline markers in text into styled spans: sections wrapped in +++, ###, ##, ++ or __ lose
 * their markers and get a span over the text between them. applyMarkup runs all five in a fixed
 * order, while styleHashTags and applyPlusSpans each run one. The TextView helpers pass a view's
 * text through these and set the result back. Every pass goes through applySpan, whose
 * SpanSupplier builds a new span for each section.
 */
package app.text;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class MarkupText {

    // ##text##
    public static SpannableStringBuilder styleHashTags(
            Context context,
            String text
    ) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        applySpan(builder, "\\#\\#", () -> createHashTagSpan(context));
        return builder;
    }

    public static void styleTextViewById(Activity activity, int textViewId) {
        // An id of 0, and a view that is missing or is not a TextView, are skipped without error.
        if (textViewId != 0) {
            View view = activity.findViewById(textViewId);
            if (view instanceof TextView) {
                TextView textView = (TextView) view;
                textView.setText(styleHashTags(textView.getContext(), textView.getText().toString()));
            }
        }
    }

    public static SpannableStringBuilder styleResource(Context context, int resId) {
        return applyMarkup(context, context.getString(resId));
    }

    public static SpannableStringBuilder applyMarkup(Context context, String text) {
        SpannableStringBuilder builder;
        builder = new SpannableStringBuilder(text);
        // Triple markers run before the double ones, because the ## pattern would otherwise match
        // inside ### and leave stray # signs.
        applySpan(builder, "\\+\\+\\+", () -> createPlusTripleSpan(context));
        applySpan(builder, "\\#\\#\\#", () -> createHashTripleSpan(context));
        applySpan(builder, "\\#\\#", () -> createHashSpan(context));
        applySpan(builder, "\\+\\+", () -> createPlusSpan(context));
        applySpan(builder, "__", UnderlineSpan::new);
        return builder;
    }

    private static void applySpan(
            SpannableStringBuilder builder, String str,
            SpanSupplier spanSupplier
    ) {
        String copyStr = builder.toString();
        // Marker length in visible characters: the triple patterns are six characters long as
        // regex text and mark three, the others mark two.
        int separator = str.length() > 4 ? 3 : 2;

        Pattern p = Pattern.compile(str);

        // repeats until no marked section is left
        outer:
        while (true) {
            Matcher matcher = p.matcher(builder);

            for (boolean matcherState = matcher.find(); matcherState; matcherState = false) {
                // Needs a closing marker with text after the first: a++b++c splits into a, b, c
                // and passes, while a++b fails, leaving its lone marker in place and ending the
                // loop.
                if (copyStr.split(str).length > 1 && copyStr.split(str, -1).length > 2) {
                    String string = copyStr.split(str)[1];
                    // Traced on a++b++c: string is b, initialPosition is 1 + 2 = 3, copyStr
                    // becomes abc, begin is 1 and end is 2.
                    int initialPosition = copyStr.split(str)[0].length() + separator;
                    copyStr = copyStr.split(str)[0] + string + copyStr.substring(initialPosition + string.length() + separator);

                    int begin = initialPosition - separator;
                    int end = begin + string.length();

                    // Removing the opening marker first shifts the closing one left by separator,
                    // which is why it now starts at end.
                    builder.replace(begin, begin + separator, "");
                    builder.replace(end, end + separator, "");
                    // A new span for each section, since setting one span object again on a
                    // Spannable moves it rather than adding a second.
                    builder.setSpan(spanSupplier.create(), begin, end, 33);
                    continue outer;
                }
            }
            return;
        }
    }

    // ###text###
    private static Object createHashTripleSpan(Context context) {
        return new FontAppearanceSpan(context, 0);
    }

    // +++text+++
    private static Object createPlusTripleSpan(Context context) {
        return new FontAppearanceSpan(context, 0);
    }

    // ##text##
    private static Object createHashSpan(Context context) {
        return new FontAppearanceSpan(context, 0);
    }

    // ##text##
    private static Object createHashTagSpan(Context context) {
        return new FontAppearanceSpan(context, 0);
    }

    // ++text++
    private static Object createPlusSpan(Context context) {
        return new FontAppearanceSpan(context, 0);
    }

    public static SpannableStringBuilder applyPlusSpans(Context v, String text) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        applySpan(builder, "\\+\\+", () -> createBoldPlusSpan(v));
        return builder;
    }

    // ++text++
    private static Object createBoldPlusSpan(Context v) {
        return new FontAppearanceSpan(v, 0);
    }

    public static void styleTextView(TextView txtView) {
        String text = txtView.getText().toString();
        Context s = txtView.getContext();
        SpannableStringBuilder b = applyMarkup(s, text);

        txtView.setText(b);
    }

    private interface SpanSupplier {
        Object create();
    }
}
