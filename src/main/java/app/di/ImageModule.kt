package app.di

import app.base2.ImageRequestBuilder
import com.bumptech.glide.manager.RequestManagerRetriever
import toothpick.config.Module

/**
 * Binds the factory that makes Glide hand out ImageRequestBuilder as its request manager, the
 * type ImageLoader casts to.
 */
internal class ImageModule : Module() {
    init {
        // A single factory instance. Glide calls it for each request manager it creates, and each
        // gets its own ImageRequestBuilder.
        bind(RequestManagerRetriever.RequestManagerFactory::class.java).toInstance(
            RequestManagerRetriever.RequestManagerFactory { glide, lifecycle, treeNode, context ->
                ImageRequestBuilder(glide, lifecycle, treeNode, context)
            }
        )
    }
}
