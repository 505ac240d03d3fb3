/*
 * Subclass of Glide's RequestManager that makes the typed-builder chain work: as() creates
 * GlideRequestBuilder instances, the asBitmap, asDrawable and load overrides narrow their return
 * types to it, and setRequestOptions stores options as GlideRequestOptions. ImageLoader returns
 * its request managers cast to this class.
 */
package app.base2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import com.bumptech.glide.request.RequestOptions;

public class ImageRequestBuilder extends RequestManager {
    /**
     * The lifecycle ties this manager's requests to its host's start, stop and destroy.
     */
    public ImageRequestBuilder (Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public GlideRequestBuilder<Bitmap> asBitmap() {
        return (GlideRequestBuilder<Bitmap>) super.asBitmap();
    }

    @Override
    public GlideRequestBuilder<Drawable> asDrawable() {
        return (GlideRequestBuilder<Drawable>) super.asDrawable();
    }

    @Override
    public GlideRequestBuilder<Drawable> load(Integer resourceId) {
        return (GlideRequestBuilder<Drawable>) super.load(resourceId);
    }

    @Override
    public GlideRequestBuilder<Drawable> load(String string) {
        return (GlideRequestBuilder<Drawable>) super.load(string);
    }

    @Override
    protected void setRequestOptions(RequestOptions options) {
        // Options not already GlideRequestOptions are converted via apply(), so super always receives
        // that subclass.
        RequestOptions newOptions = options;

        if (!(options instanceof GlideRequestOptions)) {
            newOptions = new GlideRequestOptions().apply(options);
        }

        super.setRequestOptions(newOptions);
    }

    @Override
    public <ResourceType>  GlideRequestBuilder<ResourceType> as(Class<ResourceType> resourceType) {
        // The casts in asBitmap(), asDrawable() and both load overloads succeed only if their builders come from
        // this method.
        return new GlideRequestBuilder<ResourceType>(glide, this, resourceType, context);
    }
}
