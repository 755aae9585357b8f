/*
 * Captures one view, scaled down, when constructed. It either records a Picture or starts an
 * asynchronous PixelCopy into a pooled bitmap. Later, resolveName reduces the capture to a string.
 * The init block picks the scale and the capture path by view type. resolveName draws any picture
 * into a bitmap, stores d.a's result in bitmapHash and returns the bitmap to cache.bitmapPool.
 * Afterwards the object holds neither bitmap nor picture, so later calls only return the stored
 * bitmapHash.
 */
package com.amplitude

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color.TRANSPARENT
import android.graphics.Picture
import android.graphics.PorterDuff
import android.os.Handler
import android.view.PixelCopy
import android.view.Surface
import android.view.SurfaceView
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.amplitude.android.internal.locators.CaseLambda
import kotlin.math.max
import kotlin.time.TimeSource

/**
 * Captures a view's visual content as a [Bitmap] (via [PixelCopy]) or [Picture].
 * Manages timing, bitmap hashing, and cleanup of capture resources.
 */
internal class ViewBitmapCapture(
    view: View,
    logger: DelegatingLogger,
    useRecordingCanvas: Boolean,
    layerCache: ViewRendererCache,
) : NameResolver {
    /**
     * These initializers come before the init block in the text, so the picture that init assigns
     * is not overwritten.
     */
    var bitmap: Bitmap? = null
    var picture: Picture? = null

    val createdAt: Long = System.currentTimeMillis()

    /**
     * Stays 1000 unless the view-group background path measures its drawing time.
     */
    var renderDelay: Long = 1000L
    /**
     * Stays null when either scaled dimension is not positive.
     */
    var viewType: ViewCaptureMode? = null

    /**
     * Once set, resolveName returns it immediately on later calls.
     */
    var bitmapHash: String? = null

    /**
     * Scaled dimensions, used for pooled bitmaps and for the view-group picture size.
     */
    val width: Int
    val height: Int

    override fun resolveName(
        cache: ViewRendererCache,
        logger: DelegatingLogger,
    ): String? {
        try {
            // The finally block also runs on this early return, so any leftover bitmap still goes
            // back to the pool.
            if (bitmapHash != null || (bitmap == null && picture == null)) {
                return bitmapHash
            }

            logger.debug(CaseLambda(this, 9))

            // use bitmap if possible, otherwise use picture
            val tempBmp =
                bitmap ?: run {
                    // if the bitmap is not there, we'll bring one from the cache, then fill it with the
                    // picture
                    cache.obtainBitmap(width, height)
                }

            // Drawing the picture paints over whatever an existing bitmap holds; with no picture
            // the bitmap is passed to d.a unchanged.
            val canvas =
                Canvas(tempBmp).apply {
                    picture?.draw(this)
                }

            bitmapHash = androidx.core.content.pm.d.a(tempBmp)
            // Clearing to transparent leaves the bitmap blank before the pool reuses it.
            canvas.drawColor(TRANSPARENT, PorterDuff.Mode.CLEAR)

            // keep the bitmap so it is returned to the cache below
            bitmap = tempBmp
        } catch (t: Throwable) {
            // bitmapHash stays null here unless d.a already ran before the failure.
            logger.errorWithStackTrace(BitmapRenderingErrorMessage, t)
        } finally {
            // Runs on every path, dropping both captures so that a capture is processed at most
            // once.
            bitmap?.let {
                cache.bitmapPool.value.returnBitmap(it)
            }
            bitmap = null
            picture = null
        }
        return bitmapHash
    }

    companion object {
        private const val DEFAULT_SCALE = 0.5f
        private const val COMPOSE_SCALE = 0.25f
    }

    init {
        val delegateLogger = logger.delegate
        // PixelCopy results are delivered on this thread's looper, not on the constructing thread.
        val androidViewThread = layerCache.pixelCopyThread

        val startWidth = view.width
        val startHeight = view.height
        val isViewGroup = view is ViewGroup
        // Containers, images, texture views and surface views use 0.25; other views use 0.5.
        val scale =
            if (isViewGroup || view is ImageView || view is TextureView || view is SurfaceView) {
                COMPOSE_SCALE
            } else {
                DEFAULT_SCALE
            }

        // toInt truncates: a 1080x1920 view group gives 270x480, and a view 3 pixels wide gives
        // width 0, so nothing is captured.
        width = (view.width * scale).toInt()
        height = (view.height * scale).toInt()

        // If the size is invalid, we can't proceed with rendering
        if (width > 0 && height > 0) {
            when {
                // Only the background drawable is recorded, not the children. Without a
                // background, no picture is made and resolveName returns null.
                isViewGroup -> {
                    viewType = ViewCaptureMode.VIEW_GROUP
                    view.background?.let {
                        val tickStart = TimeSource.Monotonic.markNow()
                        val pic = Picture()
                        // This branch records at the scaled size, unlike the basic-view branches.
                        val canvas = pic.beginRecording(width, height)

                        // draw the view's background drawable into a new picture with the right scale
                        canvas.scale(scale, scale)
                        it.draw(canvas)
                        pic.endRecording()
                        picture = pic
                        val elapsedMs = tickStart.elapsedNow().inWholeMilliseconds
                        // The upper bound is never below elapsedMs * 1000, so the result is that
                        // product raised to at least 1000: 0 ms gives 1000 and 4 ms gives 4000.
                        renderDelay =
                            (elapsedMs * 1000).coerceIn(1000L, max(elapsedMs, 1000L) * 1000)
                    }
                }
                view is TextureView -> {
                    viewType = ViewCaptureMode.TEXTURE_VIEW
                    // texture views are only copied when no recording canvas is used
                    if (!useRecordingCanvas) {
                        if (view.isAvailable) {
                            delegateLogger?.debug("TextureView is available, proceeding with screenshot")
                            // A new Surface wraps the texture and goes to PixelCopyListener2 with
                            // the pooled bitmap; this object's bitmap field is not set here.
                            val surface = Surface(view.surfaceTexture)
                            val tempBmp = layerCache.obtainBitmap(width, height)
                            // request returns at once, and the copy finishes later on the pixel
                            // copy thread.
                            PixelCopy.request(
                                surface,
                                tempBmp,
                                PixelCopyListener2(surface, this, tempBmp, logger, layerCache),
                                Handler(androidViewThread.looper),
                            )
                        } else {
                            delegateLogger?.warn("AndroidViewBitmapRendering: TextureView is not available, skipping screenshot")
                        }
                    }
                }
                view is SurfaceView -> {
                    viewType = ViewCaptureMode.SURFACE_VIEW
                    // surface views are only copied when no recording canvas is used
                    if (!useRecordingCanvas) {
                        // Uses the holder's existing surface instead of creating one.
                        val surface = view.holder.surface
                        if (surface.isValid) {
                            val tempBmp = layerCache.obtainBitmap(width, height)
                            PixelCopy.request(
                                surface,
                                tempBmp,
                                PixelCopyListener(this, tempBmp, logger, layerCache),
                                Handler(androidViewThread.looper),
                            )
                        } else {
                            delegateLogger?.warn("AndroidViewBitmapRendering: SurfaceView holder surface is not valid, skipping screenshot")
                        }
                    }
                }
                // The view draws through a DelegatingCanvas, while the scale is applied to the
                // canvas it wraps.
                useRecordingCanvas -> {
                    viewType = ViewCaptureMode.BASIC_VIEW
                    val pic = Picture()
                    // Records at full view size but scales the drawing, so content covers only the
                    // top-left width x height area, matching resolveName's bitmap.
                    val canvas = pic.beginRecording(startWidth, startHeight)
                    val recordingCanvas = DelegatingCanvas(canvas)
                    recordingCanvas.delegate.scale(scale, scale)
                    view.draw(recordingCanvas)
                    pic.endRecording()
                    picture = pic
                }
                else -> {
                    viewType = ViewCaptureMode.BASIC_VIEW
                    val pic = Picture()
                    val canvas = pic.beginRecording(startWidth, startHeight)
                    canvas.scale(scale, scale)
                    view.draw(canvas)
                    pic.endRecording()
                    picture = pic
                }
            }
        }
    }
}
