/*
 * Null-or-whitespace check and accent stripping by decomposing text and deleting combining marks.
 */
package app.util;

import android.text.TextUtils;

import java.text.Normalizer;
import java.util.regex.Pattern;

public final class TextNormalizer {
    private static final Pattern diacriticPattern = Pattern.compile("[\\p{InCombiningDiacriticalMarks}]+");

    public static boolean isBlank(final String text) {
        return text == null || TextUtils.isEmpty(text.trim());
    }

    public static String stripAccents(final String text) {
        // NFD splits "é" into "e" plus a combining acute accent, which the pattern then removes.
        final String normalized = Normalizer.normalize(text, Normalizer.Form.NFD);
        return diacriticPattern.matcher(normalized).replaceAll("");
    }
}
