/*
 * Completes a PixelCopy request from a surface into a texture bitmap. On success the bitmap is
 * handed to the renderer, and on failure it goes back to the shared pool so it can be reused.
 */
package com.amplitude

import android.graphics.Bitmap
import android.view.PixelCopy
import android.view.Surface

class PixelCopyListener2(
    val surface: Surface,
    val renderer: ViewBitmapCapture,
    val textureBitmap: Bitmap,
    val logger: DelegatingLogger,
    val viewCache: ViewRendererCache
) : PixelCopy.OnPixelCopyFinishedListener {
    override fun onPixelCopyFinished(copyResult: Int) {
        // The surface is released first on both paths, since the copy is over either way.
        surface.release()
        if (copyResult == PixelCopy.SUCCESS) {
            renderer.bitmap = textureBitmap
            logger.debug("AndroidViewBitmapRendering: Successfully copied texture view to bitmap $renderer")
        } else {
            // bitmapPool is lazy, so value creates the pool here if nothing has used it yet.
            viewCache.bitmapPool.value.returnBitmap(textureBitmap)
            logger.error("AndroidViewBitmapRendering: Failed to copy texture view to bitmap: $copyResult")
        }
    }
}
