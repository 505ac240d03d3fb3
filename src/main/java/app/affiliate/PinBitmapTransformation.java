/*
 * Glide transformation that turns a loaded logo bitmap into a map-pin marker. transform hands the
 * source bitmap to drawPin, which paints a color-tinted base drawable, then an overlay drawable on
 * top, then the logo scaled and tinted in the same color. The color and the two drawable resource
 * ids identify the result: equals, hashCode and the disk cache key all depend on them, so Glide
 * reuses a cached pin only for matching settings.
 */
package app.affiliate;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.util.Util;
import com.guerdons.prinefen.R;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class PinBitmapTransformation extends BitmapTransformation {

  private static final String ID = "lm.a";
  private static final byte[] ID_BYTES = PinBitmapTransformation.class.getName().getBytes();
  private final Context context;
  private final int color;
  private final int baseResId;
  private final int overlayResId;

  public PinBitmapTransformation(Context context, int color, int baseResId, int overlayResId) {
    this.context = context;
    this.color = color;
    this.baseResId = baseResId;
    this.overlayResId = overlayResId;
  }

  private Bitmap drawPin(Bitmap logo) {
    Drawable base = ContextCompat.getDrawable(context, baseResId);
    base.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));

    Drawable top = ContextCompat.getDrawable(context, overlayResId);

    int size = top.getIntrinsicWidth();
    // The logo box is 60% of the overlay's width and centered horizontally: for a 100 px overlay
    // it is 60 px with 20 px left padding. The top offset comes from a dimension resource instead.
    int containerLogoSize = (int) (size * 0.60F);
    int logoPaddingLeft = (size - containerLogoSize) / 2;
    int logoPaddingTop = context.getResources()
        .getDimensionPixelSize(R.dimen.affiliate_pin_content_top_margin);

    Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(output);

    top.setBounds(0, 0, size, size);
    base.setBounds(0, 0, size, size);

    base.draw(canvas);
    top.draw(canvas);

    if (logo != null) {
      Paint paint = new Paint();
      // SRC_IN keeps only the logo's alpha shape and fills it with the pin color.
      paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
      canvas.drawBitmap(Bitmap.createScaledBitmap(logo, containerLogoSize, containerLogoSize, true),
          logoPaddingLeft, logoPaddingTop, paint);
    }

    return output;
  }

  @Override public void updateDiskCacheKey(MessageDigest messageDigest) {
    messageDigest.update(ID_BYTES);
    // The twelve bytes hold the three ints in the order color, overlay, base; context is not part
    // of the key.
    messageDigest.update(
        ByteBuffer.allocate(12).putInt(color).putInt(overlayResId).putInt(baseResId).array());
  }

  @Override
  protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
    // The pool and the requested size are unused: the output is a square whose side is the
    // overlay's intrinsic width.
    return drawPin(toTransform);
  }

  @Override public boolean equals(Object o) {
    return o instanceof PinBitmapTransformation
        && ((PinBitmapTransformation) o).color == color
        && ((PinBitmapTransformation) o).overlayResId == overlayResId
        && ((PinBitmapTransformation) o).baseResId == baseResId;
  }

  @Override public int hashCode() {
    return Util.hashCode(ID.hashCode(),
        Util.hashCode(color, Util.hashCode(overlayResId, Util.hashCode(baseResId))));
  }
}
