/*
 * Factory methods for short view animations that each run for 200 ms. fadeAnimation changes alpha
 * along an ease-in curve. slideAnimation combines a vertical translation and an alpha change in
 * one set, and both are delayed by the same start offset.
 */
package app.screen;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

import androidx.core.view.animation.PathInterpolatorCompat;

public final class Animations {

  public static final Animation fadeAnimation(float value, float pos) {
    Animation anim = new AlphaAnimation(value, pos);
    anim.setInterpolator(
        PathInterpolatorCompat.create(0.4F, 0.0F, 1.0F, 1.0F));
    anim.setDuration(200L);

    return anim;
  }

  // Slides vertically between the given relative offsets while fading in the opposite direction.
  public static final Animation slideAnimation(float value, float pos, long duration) {
    // Type 1 is RELATIVE_TO_SELF, so offsets are fractions of the view's own height. For example,
    // slideAnimation(1f, 0f, 100) starts one height below and rises into place while alpha goes
    // from 0 to 1, both after a 100 ms delay.
    Animation trans = new TranslateAnimation(1, 0.0F, 1, 0.0F, 1, value, 1, pos);
    trans.setInterpolator(new AccelerateDecelerateInterpolator());
    trans.setDuration(200L);
    trans.setStartOffset(duration);

    Animation alpha = new AlphaAnimation(pos, value);
    alpha.setInterpolator(
        PathInterpolatorCompat.create(0.0F, 0.0F, 0.4F, 1.0F));
    alpha.setDuration(200L);
    alpha.setStartOffset(duration);

    // false lets each child keep its own interpolator.
    AnimationSet set = new AnimationSet(false);
    set.addAnimation(trans);
    set.addAnimation(alpha);

    return set;
  }
}
