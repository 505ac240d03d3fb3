/*
 * Static entry points that return Glide's request manager for a view, fragment or activity, typed
 * as ImageRequestBuilder so chains yield GlideRequestBuilder; each cast succeeds only when Glide
 * created that subclass for the host.
 */
package app.base2;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;

public final class ImageLoader {

    public static ImageRequestBuilder withView(View view) {
        return (ImageRequestBuilder) Glide.with(view);
    }

    public static ImageRequestBuilder withFragment(Fragment fragment) {
        return (ImageRequestBuilder) Glide.with(fragment);
    }

    public static ImageRequestBuilder withActivity(FragmentActivity activity) {
        return (ImageRequestBuilder) Glide.with(activity);
    }

}
