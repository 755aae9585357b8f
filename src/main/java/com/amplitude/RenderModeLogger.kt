/*
 * Builds the rendering-mode log message lazily for a snapshot's nodeName.
 */
package com.amplitude

class RenderModeLogger(val renderer: ComposeViewSnapshot, val mode: Int): Function0<String> {
    /**
     * Only mode 0 reports hardware acceleration; every other value reports software rendering.
     */
    override fun invoke() = when (mode) {
        0 -> "Using hardware acceleration for rendering: ${renderer.nodeName}"
        else -> "Using software rendering for bitmap: ${renderer.nodeName}"
    }
}
