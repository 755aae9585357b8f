/*
 * Glide bitmap transformation that scales an image to fit inside the requested size while keeping
 * its aspect ratio, or center-crops it to the exact size when it is already near square. The
 * scaled output comes from Glide's bitmap pool and can be smaller than the target along one side.
 * equals, hashCode and the disk cache key are fixed for the class, so Glide treats every instance
 * as the same transformation when caching.
 */
package com.brarilia.brarilia.route.transformation

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

class AspectRatioCrop : BitmapTransformation() {
    /**
     * Cache key bytes, built once on first use and fed to the digest on every call.
     */
    private val idBytes = lazy {
        "AspectRatioCrop".toByteArray(Charsets.UTF_8)
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(idBytes.value)
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap? {
        try {
            val width = toTransform.width
            val height = toTransform.height
            // The bitmap already has an acceptable aspect ratio.
            val aspectRatio = width.toFloat() / height
            // A ratio from 0.95 to 1.05 counts as square. For example, a 1000x1000 bitmap gives
            // 1.0 and is cropped to exactly outWidth by outHeight.
            if (aspectRatio in 0.95f..1.05f) return TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight)
            var calculatedHeight = outHeight
            var calculatedWidth = outWidth
            // Derive the output size from the target width and the bitmap's aspect ratio.
            val calculatedHeightForView = (outWidth.toFloat() / aspectRatio).toInt()
            // If fitting the full width would overflow the height, the height is fitted instead.
            // For 2000x1000 (ratio 2.0) into 400x400 the height is 200, so the output is 400x200.
            // For 1000x2000 (ratio 0.5) the height would be 800, which is more than 400, so the
            // width becomes 200 and the output is 200x400.
            if (calculatedHeightForView > outHeight) {
                calculatedWidth = (outHeight.toFloat() * aspectRatio).toInt()
            } else {
                calculatedHeight = calculatedHeightForView
            }
            // Copies the source's alpha flag onto the pooled bitmap, which may be a reused one.
            val bitmap = pool.get(calculatedWidth, calculatedHeight, Bitmap.Config.ARGB_8888).apply {
                setHasAlpha(toTransform.hasAlpha())
            }
            val canvas = Canvas(bitmap)
            // Draws the whole source into the whole output rectangle, scaling it in one step; the
            // filter flag smooths the scaling.
            canvas.drawBitmap(
                toTransform,
                Rect(0, 0, toTransform.width, toTransform.height),
                RectF(0f, 0f, calculatedWidth.toFloat(), calculatedHeight.toFloat()),
                Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG or Paint.FILTER_BITMAP_FLAG)
            )
            return bitmap
        } catch (e: Exception) {
            return null
        }
    }

    override fun equals(other: Any?): Boolean {
        return other is AspectRatioCrop
    }

    /**
     * A fixed value, so all instances, which equals treats as equal, also share one hash code.
     */
    override fun hashCode(): Int {
        return -681640787
    }
}
