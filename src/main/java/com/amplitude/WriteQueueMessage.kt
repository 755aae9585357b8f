/*
 * Pairs a write queue operation type with an optional event to store.
 */
package com.amplitude

internal data class WriteQueueMessage(val type: WriteQueueType, val data: BaseEvent?)
