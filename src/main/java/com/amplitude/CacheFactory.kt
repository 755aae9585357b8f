/*
 * Builds a bitmap pool sized at a fifth of max heap.
 */
package com.amplitude

object CacheFactory : () -> BitmapPool? {
  override fun invoke() = BitmapPool((Runtime.getRuntime().maxMemory() / 5).toInt())
}
