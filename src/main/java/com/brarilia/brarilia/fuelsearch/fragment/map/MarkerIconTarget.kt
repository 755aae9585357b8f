/*
 * Glide target that turns bitmap load outcomes into Result values for a coroutine producer. A
 * ready resource is sent as Success and a failure as Failure(InternalError). On clear, a bitmap
 * already cached under the key is sent; otherwise a bitmap obtained from the placeholder is cached
 * and then sent.
 */
package com.brarilia.brarilia.fuelsearch.fragment.map

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.view.f1
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.brarilia.brarilia.base.caching.BitmapCache
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import kotlinx.coroutines.channels.ProducerScope

class MarkerIconTarget(
    private val cacheKeyRef: f1,
    private val imageCache: BitmapCache,
    private val producerScope: ProducerScope<Result<Bitmap>>
) : CustomTarget<Bitmap>() {
    override fun onLoadCleared(placeholder: Drawable?) {
        val cacheKey = cacheKeyRef.b as String
        // trySend never suspends, and runCatching swallows any exception from the cache or the
        // send.
        runCatching {
            val cachedImage = imageCache[cacheKey]
            cachedImage?.let {
                producerScope.trySend(Result.Success(it))
                // Returning here on a cache hit means the placeholder is never consulted.
                return
            }

            placeholder?.let {
                val bitmap = com.amplitude.android.internal.webview.a.x(it)
                // A null result sends nothing, so this clear adds no value to the channel.
                if (bitmap != null) {
                    imageCache.put(cacheKey, bitmap)
                    producerScope.trySend(Result.Success(bitmap))
                }
            }
        }
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        runCatching {
            producerScope.trySend(Result.Failure(Error.InternalError()))
        }
    }

    override fun onLoadStarted(placeholder: Drawable?) {
        // NO-OP
    }

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        runCatching {
            producerScope.trySend(Result.Success(resource))
        }
    }
}
