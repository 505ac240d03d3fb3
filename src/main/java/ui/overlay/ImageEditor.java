/*
 * Editor bound to ImageListener callbacks; it saves a bitmap to a file in a chosen format and
 * holds a current Uri with a getter and setter.
 */
package ui.overlay;

import android.graphics.Bitmap;
import android.net.Uri;

import app.image.CompressFormat;
import app.ui.toast.Editor;

import java.io.File;

public interface ImageEditor extends Editor<ImageListener> {
    void saveImage(File file, Bitmap image, CompressFormat format);

    Uri getUri();

    void setUri(Uri value);
}
