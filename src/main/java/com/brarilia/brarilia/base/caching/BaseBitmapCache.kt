package com.brarilia.brarilia.base.caching

import android.graphics.Bitmap
import android.util.LruCache

class BaseBitmapCache(maxSize: Int) : LruCache<String, Bitmap>(maxSize) {
    /**
     * Sizes are counted in kilobytes, so maxSize is in KB; a null bitmap counts as zero.
     */
    override fun sizeOf(key: String?, bitmap: Bitmap?): Int = bitmap?.run { byteCount / 1024 } ?: 0
}

/** The bitmap cache under the name the map markers take it by. */
typealias BitmapCache = BaseBitmapCache
