/*
 * Handles a PixelCopy result: on success the filled bitmap goes to the owning capture, otherwise
 * it returns to the view cache's pool.
 */
package com.amplitude

import android.graphics.Bitmap
import android.view.PixelCopy

class PixelCopyListener(
    private val owner: ViewBitmapCapture,
    private val surfaceBitmap: Bitmap,
    private val logger: DelegatingLogger,
    private val viewCache: ViewRendererCache,
) : PixelCopy.OnPixelCopyFinishedListener {
    override fun onPixelCopyFinished(copyResult: Int) {
        if (copyResult == PixelCopy.SUCCESS) {
            owner.bitmap = surfaceBitmap
            logger.debug("AndroidViewBitmapRendering: Successfully copied surface view to bitmap")
        } else {
            // The owner never receives it here, so the pool can reuse it.
            viewCache.bitmapPool.value.returnBitmap(surfaceBitmap)
            logger.error("AndroidViewBitmapRendering: Failed to copy surface view to bitmap: $copyResult")
        }
    }
}
