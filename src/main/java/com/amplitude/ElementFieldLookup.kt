/*
 * Opens the element field of backwardsCompatNodeClass by reflection; a missing class or field
 * yields null.
 */
package com.amplitude

object ElementFieldLookup : () -> java.lang.reflect.Field? {
  override fun invoke() =
    ReflectionUtils.backwardsCompatNodeClass?.let { cls ->
      try {
        cls.getDeclaredField("element").apply { isAccessible = true }
      } catch (_: Throwable) {
        null
      }
    }
}
