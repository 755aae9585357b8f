/*
 * Creates a new recorder object on each invocation, wired to the shared logger, the view cache and
 * the node cache holder's value as read at call time. Only the RecordingContext branch also
 * receives the web view manager.
 */
package com.amplitude

internal class RecorderFactory(
    private val components: RecorderDependencies,
    private val kind: Int,
) : () -> Any {
    // kind 0 builds the recording context, any other value the node recorder
    override fun invoke(): Any =
        when (kind) {
            0 ->
                RecordingContext(
                    components.logger,
                    components.viewCache,
                    components.webViewManager,
                    components.nodeCache.value,
                )
            else ->
                NodeRecorder(
                    components.logger,
                    components.viewCache,
                    components.nodeCache.value,
                )
        }
}
