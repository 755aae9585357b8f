/*
 * Keeps returned bitmaps for reuse, recording each one both in an LRU cache and in a set for its
 * exact width and height.
 */
package com.amplitude

import android.graphics.Bitmap

class BitmapPool(maxSize: Int) {
    val lruCache = BitmapLruCache(this, maxSize)
    val bitmapsBySize: MutableMap<String, MutableSet<Bitmap>> = LinkedHashMap()

    /**
     * Locks on this pool, the same monitor that ViewRendererCache.obtainBitmap takes, so the
     * per-size sets never change concurrently.
     */
    @Synchronized
    fun returnBitmap(bitmap: Bitmap) {
        if (!bitmap.isRecycled) {
            // Uses the same "width-height" key as obtainBitmap; for example, a 100 by 50 bitmap
            // goes under "100-50".
            val key = "${bitmap.width}-${bitmap.height}"
            lruCache.put(bitmap, bitmap)
            bitmapsBySize.getOrPut(key) { LinkedHashSet() }.add(bitmap)
        }
    }
}
