package app.base2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import app.lifecycle.l_2;
import app.lifecycle.s_2;

import s6.g_2;

/**
 * Request manager that hands out GlideRequestBuilder instances, so chains started from it keep the
 * narrowed types.
 */
public class ImageRequestBuilder extends RequestManager {
    public ImageRequestBuilder (Glide glide, l_2 lifecycle, s_2 treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public GlideRequestBuilder<Bitmap> j() {
        return (GlideRequestBuilder<Bitmap>) super.j();
    }

    @Override
    public GlideRequestBuilder<Drawable> k() {
        return (GlideRequestBuilder<Drawable>) super.k();
    }

    @Override
    public GlideRequestBuilder<Drawable> load(Integer integer) {
        return (GlideRequestBuilder<Drawable>) super.load(integer);
    }

    @Override
    public GlideRequestBuilder<Drawable> load(String s) {
        return (GlideRequestBuilder<Drawable>) super.load(s);
    }

    @Override
    protected void v(g_2 options) {
        // Options not already GlideRequestOptions are converted via a(), so super always receives
        // that subclass.
        g_2 newOptions = options;

        if (!(options instanceof GlideRequestOptions)) {
            newOptions = new GlideRequestOptions().a(options);
        }

        super.v(newOptions);
    }

    @Override
    public <ResourceType>  GlideRequestBuilder<ResourceType> as(Class<ResourceType> resourceType) {
        // The casts in j(), k() and both load overloads succeed only if their builders come from
        // this method.
        return new GlideRequestBuilder<ResourceType>(glide, this, resourceType, context);
    }
}
