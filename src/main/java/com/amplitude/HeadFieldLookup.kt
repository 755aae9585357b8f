/*
 * Opens the head field of nodeChainClass by reflection; a missing class or field yields null.
 */
package com.amplitude

object HeadFieldLookup : () -> java.lang.reflect.Field? {
  override fun invoke() =
    ReflectionUtils.nodeChainClass?.let { cls ->
      try {
        cls.getDeclaredField("head").apply { isAccessible = true }
      } catch (_: Throwable) {
        null
      }
    }
}
