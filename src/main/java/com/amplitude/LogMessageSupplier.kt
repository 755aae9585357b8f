package com.amplitude

// eventKind: 0=Adding event, 1=snapshot complete, 2=Processing latency, default=Skipping snapshot processing
/** Log message supplier for event size and timing messages. */
internal class LogMessageSupplier(
    val value: Long,
    val eventKind: Int,
) : () -> Any? {
    /**
     * Kinds 0, 1 and 2 each format the value; any other kind gives the skip message.
     */
    override fun invoke() =
        when (eventKind) {
            0 -> "Adding event. size=$value"
            1 -> "snapshot complete ($value ms)"
            2 -> "Processing latency: $value ms"
            else -> "Skipping snapshot processing since processing latency ($value) > (500)"
        }
}
