package com.dalratix.idplus.device.internal.input.manager.monitor

/** Whether a text action mode (copy/paste bar) is showing, and whether that changed since read. */
internal class ActionModeState {
    var active: Boolean? = null
    var changed: Boolean = false
}
