package com.amplitude

// Log message supplier
internal object UploadThrottledMessage : () -> Any? {
    /**
     * The text is produced only when the supplier is invoked.
     */
    override fun invoke(): String = "Upload throttled"
}
