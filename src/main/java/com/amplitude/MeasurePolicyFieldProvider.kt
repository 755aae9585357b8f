package com.amplitude

/**
 * Singleton provider for measure policy field reflection.
 * Encapsulates reflection logic for accessing measurePolicy field.
 */
internal object MeasurePolicyFieldProvider : () -> Any? {
    override fun invoke(): Any? {
        // Returns null when the owner class cannot be resolved.
        val ownerClass = LazyDefaults.measurePolicyOwnerClass.value ?: return null
        // Any reflection failure yields null instead of throwing, for example a missing field or
        // denied access.
        return try {
            ownerClass.getDeclaredField("measurePolicy")
                .apply { isAccessible = true }
        } catch (_: Throwable) {
            null
        }
    }
}
