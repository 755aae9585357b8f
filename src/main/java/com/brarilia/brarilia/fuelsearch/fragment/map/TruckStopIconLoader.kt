/*
 * Loads one truck stop icon through Glide as a bitmap and exposes the outcome as a flow of Result.
 * A blank url or an unusable context sends a Failure instead of starting a load. Otherwise the
 * request is handed to a MarkerIconTarget together with the placeholder, the cache and the
 * producer, so results reach the collector through that target. Every branch then suspends in
 * awaitClose, so the flow stays open until its collector cancels.
 */
package com.brarilia.brarilia.fuelsearch.fragment.map

import android.content.Context
import android.webkit.URLUtil
import androidx.core.view.f1
import com.bumptech.glide.Glide
import com.brarilia.brarilia.base.caching.BitmapCache
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.platform.EnvironmentManager
import com.brarilia.brarilia.extensions.isValidContext
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import android.graphics.Bitmap
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

class TruckStopIconLoader(
    private val url: String?,
    private val context: Context?,
    private val placeholder: f1,
    private val environmentManager: EnvironmentManager,
    private val size: Int,
    private val cache: BitmapCache
) {

    /** The icon's load as a flow: one result when it is ready or has failed. */
    fun asFlow(): Flow<Result<Bitmap>> = channelFlow { load(this) }

    /**
     * Must run inside a channelFlow whose producer is passed in, as asFlow does.
     */
    suspend fun load(producer: ProducerScope<Result<Bitmap>>) {
        if (url.isNullOrBlank()) {
            // runCatching drops any exception from trySend, so a failure to send does not
            // propagate.
            producer.runCatching {
                val error = Result.Failure(Error.InternalError(message = "Truck stop icon url is null or blank"))
                producer.trySend(error)
            }
        } else {
            // Glide caches both source and transformed images on disk, fits the result within
            // size×size, and uses a corner radius of size / 2, which turns a square result into a
            // circle.
            val currentContext = context
            // A null context and one failing isValidContext both report the same "Context is null"
            // message.
            if (currentContext == null || !currentContext.isValidContext()) {
                producer.runCatching {
                    val error = Result.Failure(Error.InternalError(message = "Context is null"))
                    producer.trySend(error)
                }
            } else {
                // Relative icon paths are resolved against the current environment's host
                Glide.with(currentContext)
                    .asBitmap()
                    .placeholder(placeholder.c)
                    .load(
                        if (URLUtil.isValidUrl(url)) url
                        else environmentManager.getCurrentEnvironment().host() + url
                    )
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .override(size, size)
                    .fitCenter()
                    .transform(RoundedCorners(size / 2))
                    .into(MarkerIconTarget(placeholder, cache, producer))
            }
        }
        // Keeps the channel open until the collector goes away
        producer.awaitClose { }
    }
}
