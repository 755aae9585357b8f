package com.dalratix.idplus.device.internal.behavior.model

/** One flushed batch of behaviour events; a category with no events is null. */
data class SessionData(val events: Events)

data class Events(
    val focusChangeEvents: List<FocusChangeEvent>?,
    val inputChangeEvents: List<InputChangeEvent>?,
    val keyPressEvents: List<KeyPressEvent>?,
    val pointerEvents: List<PointerEvent>?,
    val locationEvents: List<LocationEvent>?,
    val viewportSizeEvents: List<ViewportSizeEvent>?,
    val lifeCycleEvents: List<LifeCycleEvent>?
)

data class SessionDataRequest(val eventId: String, val sequenceNumber: Int, val sessionData: SessionData)
