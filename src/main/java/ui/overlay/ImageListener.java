/*
 * Callbacks for image events keyed by Uri: deletion, loading, saving and sharing, where the last
 * three may throw IOException. It also covers theme changes, progress and cancellation.
 */
package ui.overlay;

import android.net.Uri;

import com.usabilla.sdk.ubform.sdk.form.model.UbInternalTheme;

import java.io.IOException;

public interface ImageListener {
    void onImageDeleted(Uri uri);

    void onImageLoaded(Uri uri) throws IOException;

    void onImageSaved(Uri uri) throws IOException;

    void onThemeChanged(UbInternalTheme theme);

    void onImageShared(Uri uri) throws IOException;

    void onProgress(int progress);

    void onCancel();
}
