/*
 * Builds Google Maps marker icons for truck stops in three display states (selected, jumbo,
 * minimized) by loading a remote image with Glide, compositing it onto a pin template drawable
 * and, for selected and jumbo, drawing the price on top. Each composed template, without price, is
 * stored in an in-memory bitmap cache under a key made from a state prefix plus the icon URL, or a
 * fixed default key. getCachedMarkerIcon later reuses that template and redraws the current price
 * without any loading. getDefaultMarkerIcon builds the same states from bundled drawables and
 * fills the default keys. Every path returns null when the context is null.
 */
package com.brarilia.brarilia.fuelsearch.fragment.map

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.brarilia.brarilia.R
import com.brarilia.brarilia.base.caching.BaseBitmapCache
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.fuelsearch.model.TruckStopMarkerExtras
import com.brarilia.brarilia.system.SystemEnvironmentManager
import com.brarilia.brarilia.truckstop.model.TruckStopUIModel
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * @constructor creates an instance of [TruckStopMarkerManager] which manages
 * building custom marker icon bitmaps and caching icon bitmaps.
 */
class TruckStopMarkerManager(private val context: Context?) {

    /**
     * Sized at one eighth of SystemEnvironmentManager.maxMemory and created lazily on first use,
     * so building the cache costs nothing until an icon is stored or looked up.
     */
    private val markerIconsMemoryCache by lazy {
        BaseBitmapCache(SystemEnvironmentManager.maxMemory / 8)
    }

    /**
     * Suspends while the remote image loads. Returns null if the context is null, the image load
     * fails, the template cannot be composed, or conversion to a descriptor throws. As a side
     * effect, the price-free template is cached for getCachedMarkerIcon.
     */
    suspend fun fetchMarkerIcon(
        truckStop: TruckStopUIModel,
        state: TruckStopMarkerExtras.State
    ): BitmapDescriptor? {
        return when (state) {
            TruckStopMarkerExtras.State.SELECTED -> fetchSelectedMarkerIcon(truckStop)
            TruckStopMarkerExtras.State.JUMBO -> fetchJumboMarkerIcon(truckStop)
            TruckStopMarkerExtras.State.MINIMIZED -> fetchMinimizedMarkerIcon(truckStop)
        }?.let { toBitmapDescriptor(it) }
    }

    private suspend fun fetchSelectedMarkerIcon(truckStop: TruckStopUIModel): Bitmap? {
        // Returns early so no Glide request starts without a context.
        context ?: return null

        return fetchRemoteImage(
            imageUrl = truckStop.smallMarkerIconUrl,
            imageSize = getSelectedMarkerForegroundSize(truckStop)
        ).let { result ->
            if (result is Result.Success)
                // The key built here matches what getCachedBitmapTemplateId produces for a stop
                // that does not use the default icon, so a later cache lookup for the same stop
                // and state finds this template.
                buildSelectedMarkerIcon(
                    truckStop = truckStop,
                    foreground = result.data,
                    cacheKey = if (truckStop.isNew) {
                        // Example: a new stop whose smallMarkerIconUrl is "a.png" is cached as
                        // "selected_new_a.png", and the same stop not flagged new as
                        // "selected_a.png".
                        CachedIconIDPrefixes.SELECTED_NEW + truckStop.smallMarkerIconUrl
                    } else {
                        CachedIconIDPrefixes.SELECTED + truckStop.smallMarkerIconUrl
                    }
                )
            else
                null
        }
    }

    /**
     * Same flow as the selected variant, but with the jumbo foreground size, template and key
     * prefixes.
     */
    private suspend fun fetchJumboMarkerIcon(truckStop: TruckStopUIModel): Bitmap? {
        context ?: return null

        return fetchRemoteImage(
            imageUrl = truckStop.smallMarkerIconUrl,
            imageSize = getJumboMarkerForegroundSize(truckStop)
        ).let { result ->
            if (result is Result.Success)
                buildJumboMarkerIcon(
                    truckStop = truckStop,
                    foreground = result.data,
                    cacheKey = if (truckStop.isNew) {
                        CachedIconIDPrefixes.JUMBO_NEW + truckStop.smallMarkerIconUrl
                    } else {
                        CachedIconIDPrefixes.JUMBO + truckStop.smallMarkerIconUrl
                    }
                )
            else
                null
        }
    }

    /**
     * Same flow again, but buildMinimizedMarkerIcon returns the template itself, because minimized
     * markers carry no price.
     */
    private suspend fun fetchMinimizedMarkerIcon(truckStop: TruckStopUIModel): Bitmap? {
        context ?: return null

        return fetchRemoteImage(
            imageUrl = truckStop.smallMarkerIconUrl,
            imageSize = getMinimizedMarkerForegroundSize(truckStop)
        ).let { result ->
            if (result is Result.Success)
                buildMinimizedMarkerIcon(
                    truckStop = truckStop,
                    foreground = result.data,
                    cacheKey = if (truckStop.isNew) {
                        CachedIconIDPrefixes.MINIMIZED_NEW + truckStop.smallMarkerIconUrl
                    } else {
                        CachedIconIDPrefixes.MINIMIZED + truckStop.smallMarkerIconUrl
                    }
                )
            else
                null
        }
    }

    /**
     * Synchronous and free of loading. A null result means a cache miss or a null context, and the
     * icon then has to be built through fetchMarkerIcon or getDefaultMarkerIcon.
     */
    fun getCachedMarkerIcon(
        truckStop: TruckStopUIModel,
        state: TruckStopMarkerExtras.State
    ): BitmapDescriptor? {
        val cachedBitmapTemplate = getCachedBitmapTemplate(truckStop, state)

        /**
         * The cached template holds no price text; the price is drawn onto it at runtime.
         * Minimized markers show no price.
         */
        return if (cachedBitmapTemplate != null && context != null) {
            // The price is drawn on every call because the cache key holds no price, so stops
            // sharing a URL and state share one template while showing different prices.
            if (state != TruckStopMarkerExtras.State.MINIMIZED) {
                toBitmapDescriptor(
                    TruckStopMarkerBitmapManager.drawPrice(
                        context,
                        cachedBitmapTemplate,
                        getMarkerTextOptions(truckStop, state)
                    )
                )
            } else {
                toBitmapDescriptor(cachedBitmapTemplate)
            }
        } else {
            null
        }
    }

    private fun getCachedBitmapTemplate(
        truckStop: TruckStopUIModel,
        state: TruckStopMarkerExtras.State
    ): Bitmap? {
        // The key must be built exactly as the builders built it, or every lookup misses.
        return markerIconsMemoryCache[getCachedBitmapTemplateId(truckStop, state)]
    }

    /**
     * The key depends on state, the isNew flag and whether the default icon applies. Example: a
     * JUMBO stop that is not new and uses the default icon gets "default_jumbo", shared by all
     * such stops; otherwise it gets "jumbo_" plus its icon URL.
     */
    private fun getCachedBitmapTemplateId(
        truckStop: TruckStopUIModel,
        state: TruckStopMarkerExtras.State
    ): String {
        // When this is true, the URL is left out of the key, matching the fixed keys that the
        // default builders store under.
        val shouldUseDefaultIcon = truckStop.shouldUseDefaultIcon()

        return when (state) {
            TruckStopMarkerExtras.State.SELECTED -> {
                if (shouldUseDefaultIcon) {
                    if (truckStop.isNew) {
                        CachedIconIDPrefixes.DEFAULT_SELECTED_NEW
                    } else {
                        CachedIconIDPrefixes.DEFAULT_SELECTED
                    }
                } else {
                    if (truckStop.isNew) {
                        CachedIconIDPrefixes.SELECTED_NEW + truckStop.smallMarkerIconUrl
                    } else {
                        CachedIconIDPrefixes.SELECTED + truckStop.smallMarkerIconUrl
                    }
                }
            }
            TruckStopMarkerExtras.State.JUMBO -> {
                if (shouldUseDefaultIcon) {
                    if (truckStop.isNew) {
                        CachedIconIDPrefixes.DEFAULT_JUMBO_NEW
                    } else {
                        CachedIconIDPrefixes.DEFAULT_JUMBO
                    }
                } else {
                    if (truckStop.isNew) {
                        CachedIconIDPrefixes.JUMBO_NEW + truckStop.smallMarkerIconUrl
                    } else {
                        CachedIconIDPrefixes.JUMBO + truckStop.smallMarkerIconUrl
                    }
                }
            }
            TruckStopMarkerExtras.State.MINIMIZED -> {
                if (shouldUseDefaultIcon) {
                    if (truckStop.isNew) {
                        CachedIconIDPrefixes.DEFAULT_MINIMIZED_NEW
                    } else {
                        CachedIconIDPrefixes.DEFAULT_MINIMIZED
                    }
                } else {
                    if (truckStop.isNew) {
                        CachedIconIDPrefixes.MINIMIZED_NEW + truckStop.smallMarkerIconUrl
                    } else {
                        CachedIconIDPrefixes.MINIMIZED + truckStop.smallMarkerIconUrl
                    }
                }
            }
        }
    }

    /**
     * Any exception thrown while evicting is swallowed, so clearing never propagates a failure to
     * the caller.
     */
    fun clearCache() {
        runCatching { markerIconsMemoryCache.evictAll() }
    }

    /**
     * Synchronous counterpart of fetchMarkerIcon that needs no network. Selected and jumbo icons
     * use the bundled pump bitmap as foreground, and each result's template is cached under a
     * default key.
     */
    fun getDefaultMarkerIcon(
        truckStop: TruckStopUIModel,
        state: TruckStopMarkerExtras.State
    ): BitmapDescriptor? {
        return when (state) {
            TruckStopMarkerExtras.State.SELECTED -> getDefaultSelectedMarkerIcon(truckStop)
            TruckStopMarkerExtras.State.MINIMIZED -> getDefaultMinimizedMarkerIcon(truckStop)
            TruckStopMarkerExtras.State.JUMBO -> getDefaultJumboMarkerIcon(truckStop)
        }?.let { toBitmapDescriptor(it) }
    }

    private fun getDefaultSelectedMarkerIcon(
        truckStop: TruckStopUIModel
    ): Bitmap? {
        // Null here covers both a null context and a pump drawable that could not be turned into a
        // bitmap.
        val foreground = getDefaultMarkerForegroundIcon() ?: return null

        return buildSelectedMarkerIcon(
            truckStop = truckStop,
            foreground = foreground,
            cacheKey = if (truckStop.isNew) {
                CachedIconIDPrefixes.DEFAULT_SELECTED_NEW
            } else {
                CachedIconIDPrefixes.DEFAULT_SELECTED
            }
        )
    }

    private fun getDefaultJumboMarkerIcon(truckStop: TruckStopUIModel): Bitmap? {
        val foreground = getDefaultMarkerForegroundIcon() ?: return null

        return buildJumboMarkerIcon(
            truckStop = truckStop,
            foreground = foreground,
            cacheKey = if (truckStop.isNew) {
                CachedIconIDPrefixes.DEFAULT_JUMBO_NEW
            } else {
                CachedIconIDPrefixes.DEFAULT_JUMBO
            }
        )
    }

    /**
     * Unlike the other two default builders, this one composites no foreground. It uses a complete
     * small pin drawable as is and caches it directly.
     */
    private fun getDefaultMinimizedMarkerIcon(truckStop: TruckStopUIModel): Bitmap? {
        context ?: return null

        val markerIcon = if (truckStop.isNew) {
            TruckStopMarkerBitmapManager.buildFromDrawable(
                context,
                R.drawable.ic_new_generic_small_pin,
            )
        } else {
            TruckStopMarkerBitmapManager.buildFromDrawable(
                context,
                R.drawable.ic_generic_small_pin,
            )
        }

        markerIcon?.let {
            if (truckStop.isNew) {
                markerIconsMemoryCache.put(CachedIconIDPrefixes.DEFAULT_MINIMIZED_NEW, it)
            } else {
                markerIconsMemoryCache.put(CachedIconIDPrefixes.DEFAULT_MINIMIZED, it)
            }
        }

        return markerIcon
    }

    /**
     * Composites the foreground onto the selected template, shifted by 12 for new stops and 5
     * otherwise, in whatever units buildFromDrawable applies. It caches the composed template
     * under cacheKey and returns the result of drawPrice with the large-text options.
     */
    private fun buildSelectedMarkerIcon(
        truckStop: TruckStopUIModel,
        foreground: Bitmap,
        cacheKey: String
    ): Bitmap? {
        context ?: return null

        val marker = TruckStopMarkerBitmapManager.buildFromDrawable(
            context = context,
            templateDrawableResId = if (truckStop.isNew) {
                TruckStopTemplateResources.SELECTED_NEW_ICON
            } else {
                TruckStopTemplateResources.SELECTED_ICON
            },
            foreground = foreground,
            foregroundOffset = if (truckStop.isNew) 12 else 5,
        ) ?: return null

        // The stored bitmap is what getCachedMarkerIcon later passes back into drawPrice, so it is
        // stored before any price is applied in this method.
        markerIconsMemoryCache.put(cacheKey, marker)

        return TruckStopMarkerBitmapManager.drawPrice(
            context,
            marker,
            getSelectedMarkerTextOptions(truckStop)
        )
    }

    /**
     * Jumbo variant: foreground offset 16 for new stops and 10 otherwise, and the price is drawn
     * with the small-text jumbo options.
     */
    private fun buildJumboMarkerIcon(
        truckStop: TruckStopUIModel,
        foreground: Bitmap,
        cacheKey: String
    ): Bitmap? {
        context ?: return null

        val marker = TruckStopMarkerBitmapManager.buildFromDrawable(
            context = context,
            templateDrawableResId = if (truckStop.isNew) {
                TruckStopTemplateResources.JUMBO_NEW_ICON
            } else {
                TruckStopTemplateResources.JUMBO_ICON
            },
            foreground = foreground,
            foregroundOffset = if (truckStop.isNew) 16 else 10,
        ) ?: return null

        markerIconsMemoryCache.put(cacheKey, marker)

        return TruckStopMarkerBitmapManager.drawPrice(
            context,
            marker,
            getJumboMarkerTextOptions(truckStop)
        )
    }

    /**
     * Minimized variant: it draws no price and caches only when composition succeeds. The
     * foreground offset is 18 for new stops and 0 otherwise.
     */
    private fun buildMinimizedMarkerIcon(
        truckStop: TruckStopUIModel,
        foreground: Bitmap,
        cacheKey: String
    ): Bitmap? {
        context ?: return null

        val marker = TruckStopMarkerBitmapManager.buildFromDrawable(
            context = context,
            templateDrawableResId = if (truckStop.isNew) {
                TruckStopTemplateResources.MINIMIZED_NEW_ICON
            } else {
                TruckStopTemplateResources.MINIMIZED_ICON
            },
            foreground = foreground,
            foregroundOffset = if (truckStop.isNew) 18 else 0
        )

        marker?.let {
            markerIconsMemoryCache.put(cacheKey, it)
        }

        return marker
    }

    /**
     * The foreground edge is the template's intrinsic height minus 60%, truncated to an integer.
     * Example: a height of 100 gives 100 - 60 = 40. A missing drawable or null context yields 0.
     */
    private fun getSelectedMarkerForegroundSize(truckStop: TruckStopUIModel): Int {
        context ?: return 0

        var foregroundDrawableSize = ContextCompat
            .getDrawable(
                context,
                if (truckStop.isNew) {
                    TruckStopTemplateResources.SELECTED_NEW_ICON
                } else {
                    TruckStopTemplateResources.SELECTED_ICON
                }
            )
            ?.intrinsicHeight ?: 0

        // The subtracted part is truncated before subtracting. Example: for a height of 57, 57 ×
        // 0.6 = 34.2 becomes 34, leaving 23.
        foregroundDrawableSize -= (foregroundDrawableSize * 0.6f).toInt()
        return foregroundDrawableSize
    }

    private fun getJumboMarkerForegroundSize(truckStop: TruckStopUIModel): Int {
        context ?: return 0

        var foregroundDrawableSize = ContextCompat
            .getDrawable(
                context,
                if (truckStop.isNew) {
                    TruckStopTemplateResources.JUMBO_NEW_ICON
                } else {
                    TruckStopTemplateResources.JUMBO_ICON
                }
            )
            ?.intrinsicHeight ?: 0

        // New stops keep 35% of the template height and others keep 40%. Example: a height of 100
        // gives 35 or 40.
        foregroundDrawableSize -=
            (foregroundDrawableSize * (if (truckStop.isNew) 0.65f else 0.6f)).toInt()

        return foregroundDrawableSize
    }

    private fun getMinimizedMarkerForegroundSize(truckStop: TruckStopUIModel): Int {
        context ?: return 0

        var foregroundDrawableSize = ContextCompat
            .getDrawable(
                context,
                if (truckStop.isNew) {
                    TruckStopTemplateResources.MINIMIZED_NEW_ICON
                } else {
                    TruckStopTemplateResources.MINIMIZED_ICON
                }
            )
            ?.intrinsicHeight ?: 0

        // New stops keep 40% and others keep 60%. Example: a height of 100 gives 40 or 60.
        foregroundDrawableSize -=
            (foregroundDrawableSize * (if (truckStop.isNew) 0.6f else 0.4f)).toInt()

        return foregroundDrawableSize
    }

    /**
     * Bundled pump bitmap used as the foreground for default selected and jumbo icons. It is null
     * when the context is null.
     */
    private fun getDefaultMarkerForegroundIcon(): Bitmap? {
        return context?.let {
            TruckStopMarkerBitmapManager.buildFromDrawable(
                it,
                R.drawable.ic_pump_filled
            )
        }
    }

    /**
     * Only SELECTED maps to the selected options, and every other state falls through to the jumbo
     * options. getCachedMarkerIcon never calls this for MINIMIZED.
     */
    private fun getMarkerTextOptions(
        truckStop: TruckStopUIModel,
        state: TruckStopMarkerExtras.State
    ): TruckStopMarkerBitmapManager.TextOptions {
        return if (state == TruckStopMarkerExtras.State.SELECTED) {
            getSelectedMarkerTextOptions(truckStop)
        } else {
            getJumboMarkerTextOptions(truckStop)
        }
    }

    /**
     * Small white bold text with a colorPrimary background, offset 48 for new stops and 35
     * otherwise. backgroundColor is null when the context is null.
     */
    private fun getJumboMarkerTextOptions(
        truckStop: TruckStopUIModel
    ): TruckStopMarkerBitmapManager.TextOptions {
        return TruckStopMarkerBitmapManager.TextOptions(
            text = truckStop.brariliaPrice,
            fontResId = R.font.open_sans_bold,
            textColor = Color.WHITE,
            textSizeSpResId = R.dimen.marker_title_small,
            textOffset = if (truckStop.isNew) 48f else 35f,
            backgroundColor = context?.getColor(R.color.colorPrimary)
        )
    }

    /**
     * Large white bold text with a colorPrimaryDark background, offset 40 for new stops and 31
     * otherwise.
     */
    private fun getSelectedMarkerTextOptions(
        truckStop: TruckStopUIModel
    ): TruckStopMarkerBitmapManager.TextOptions {
        return TruckStopMarkerBitmapManager.TextOptions(
            text = truckStop.brariliaPrice,
            fontResId = R.font.open_sans_bold,
            textColor = Color.WHITE,
            textSizeSpResId = R.dimen.marker_title_big,
            textOffset = if (truckStop.isNew) 40f else 31f,
            backgroundColor = context?.getColor(R.color.colorPrimaryDark)
        )
    }

    /**
     * Bridges Glide's callback target into a suspending call. The bitmap is scaled with fitCenter
     * to fit inside an imageSize by imageSize square. With DiskCacheStrategy.RESOURCE, the resized
     * result is cached on disk instead of the source data.
     */
    private suspend fun fetchRemoteImage(
        imageUrl: String,
        imageSize: Int
    ) = suspendCoroutine<Result<Bitmap>> { continuation ->

        context?.let {
            Glide.with(it)
                .asBitmap()
                .load(imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .override(imageSize, imageSize)
                .fitCenter()
                .into(
                    object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            // A continuation may be resumed only once, and a second resume throws.
                            // runCatching keeps such an exception from escaping the Glide
                            // callback.
                            runCatching { continuation.resume(Result.Success(resource)) }
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {
                            // Do nothing
                        }

                        // A failed load resumes with an InternalError that has no message. The
                        // fetch methods turn any non-success result into a null bitmap.
                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            runCatching {
                                continuation.resume(
                                    Result.Failure(error = Error.InternalError())
                                )
                            }
                        }
                    }
                )
        } ?: runCatching {
            // Without a context, no request is made and the coroutine resumes at once with a
            // failure, so the caller does not stay suspended.
            continuation.resume(
                Result.Failure(
                    error = Error.InternalError(errorMessage = "Context is null")
                )
            )
        }
    }

    /**
     * Any exception from creating the descriptor is printed and converted to null, so marker
     * building reports null instead of throwing.
     */
    private fun toBitmapDescriptor(bitmap: Bitmap): BitmapDescriptor? {
        return try {
            BitmapDescriptorFactory.fromBitmap(bitmap)
        } catch (exception: Exception) {
            exception.printStackTrace()
            null
        }
    }

    /**
     * These drawables serve both as pin templates and as the basis for the foreground size
     * calculations. Changing one therefore changes the pin and the size of the remote image loaded
     * into it.
     */
    object TruckStopTemplateResources {
        @JvmField val SELECTED_NEW_ICON = R.drawable.ic_new_big_pin
        @JvmField val SELECTED_ICON = R.drawable.ic_big_pin
        @JvmField val JUMBO_NEW_ICON = R.drawable.ic_new_medium_pin
        @JvmField val JUMBO_ICON = R.drawable.ic_medium_pin
        @JvmField val MINIMIZED_NEW_ICON = R.drawable.ic_new_small_pin
        @JvmField val MINIMIZED_ICON = R.drawable.ic_stop_small_pin
    }

    /**
     * Keys ending in an underscore are prefixes joined to the icon URL. The default keys are
     * complete on their own and shared by every stop using the default icon in that state.
     */
    object CachedIconIDPrefixes {
        const val SELECTED = "selected_"
        const val SELECTED_NEW = "selected_new_"
        const val JUMBO = "jumbo_"
        const val JUMBO_NEW = "jumbo_new_"
        const val MINIMIZED = "minimized_"
        const val MINIMIZED_NEW = "minimized_new_"
        const val DEFAULT_SELECTED = "default_selected"
        const val DEFAULT_SELECTED_NEW = "default_selected_new"
        const val DEFAULT_JUMBO = "default_jumbo"
        const val DEFAULT_JUMBO_NEW = "default_jumbo_new"
        const val DEFAULT_MINIMIZED = "default_minimized"
        const val DEFAULT_MINIMIZED_NEW = "default_minimized_new"
    }
}
