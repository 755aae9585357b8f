/*
 * Caches bitmaps keyed by themselves and weighted by byte count, so the cache limit is in bytes.
 */
package com.amplitude

import android.graphics.Bitmap
import android.util.LruCache

class BitmapLruCache(val bitmapPool: BitmapPool, cacheSize: Int) :
  LruCache<Bitmap, Bitmap>(cacheSize) {
  override fun entryRemoved(
    evicted: Boolean,
    key: Bitmap,
    oldValue: Bitmap,
    newValue: Bitmap?
  
  ) {
    // A null newValue means removal, not replacement.
    if (newValue == null) {
      (bitmapPool.bitmapsBySize["${key.width}-${key.height}"] as? MutableSet<Bitmap?>)?.remove(key)
    }
  }

  override fun sizeOf(key: Bitmap, value: Bitmap) = value.byteCount
}
