/*
 * A completion callback view that applies theme images and a mood amount and takes accessibility
 * labels from a resource id.
 */
package app.ui2;

import app.callback3.CompletionCallback;
import com.usabilla.sdk.ubform.sdk.form.model.MoodAmount;
import com.usabilla.sdk.ubform.sdk.form.model.ThemeImages;

public interface ThemedFormView extends CompletionCallback {

    void applyTheme(ThemeImages themeImages, MoodAmount moodAmount);

    void setAccessibilityLabels(int labelsResId);
}
