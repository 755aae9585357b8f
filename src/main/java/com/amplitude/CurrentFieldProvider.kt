package com.amplitude

/**
 * Singleton provider for current field reflection.
 * Encapsulates reflection logic for accessing current field.
 */
internal object CurrentFieldProvider : () -> Any? {
    override fun invoke(): Any? {
        // Returns null when the owner class is unavailable.
        val ownerClass = LazyDefaults.currentOwnerClass.value ?: return null
        // Any reflection failure, such as a missing field, returns null rather than throwing.
        return try {
            ownerClass.getDeclaredField("current")
                .apply { isAccessible = true }
        } catch (_: Throwable) {
            null
        }
    }
}
