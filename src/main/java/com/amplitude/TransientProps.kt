package com.amplitude

/**
 * Both fields are transient, so serializers that skip transient fields omit them.
 */
internal data class TransientProps(
    /**
     * Not serialized; holds the bitmap rendering.
     * */
    @Transient
    var bitmapRendering: NameResolver? = null,
    @Transient
    val duration: Long = 0,
)
