/*
 * A completion callback view that shows a status-keyed bitmap, HTML rendered through an
 * ImageGetter, and paragraph text, and that can be cleared.
 */
package app.ui2;

import android.graphics.Bitmap;
import android.text.Html;

import app.callback3.CompletionCallback;
import app.scope.ConnectionState;

public interface HtmlContentView extends CompletionCallback {

    void setImage(ConnectionState.Status image, Bitmap bitmap);

    void setHtml(String html, Html.ImageGetter imageGetter);

    void clear();

    void setParagraphText(String formButtonText);
}
