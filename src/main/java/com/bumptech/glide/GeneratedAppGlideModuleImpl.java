package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.manager.RequestManagerRetriever;

import java.util.Collections;
import java.util.Set;

import toothpick.Toothpick;

/**
 * The app's Glide module, which Glide looks up by this name: request managers come from the
 * factory that ImageModule binds in the app scope, so they are the ImageRequestBuilder that
 * ImageLoader casts to.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final Context context;

    public GeneratedAppGlideModuleImpl(Context context) {
        this.context = context;
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // Manifest parsing is off, so Glide loads no modules declared in the manifest.
        return false;
    }

    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        // An empty set: no module class is excluded.
        return Collections.emptySet();
    }

    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        // The factory must already be bound in the scope opened for this context.
        return Toothpick.openScope(context).getInstance(RequestManagerRetriever.RequestManagerFactory.class);
    }
}
