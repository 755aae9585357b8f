/*
 * Counts view nodes by class name, walking a node tree depth first, but only while debug logging
 * is enabled; the counts keep insertion order.
 */
package com.amplitude

object EventStatsRecorder {
    var logger: DelegatingLogger? = null

    val eventCounts = LinkedHashMap<String, CountedKey>()
    var maxDepth = 0
    var eventLimit = 0
    var sampleRate = 0f

    fun countEvents(node: ViewNode) {
        // A null logger also skips counting, because a null result never equals true.
        if (logger?.isLoggable(com.amplitude.common.a.DEBUG) != true) {
            return
        }
        val viewClassName = node.viewClassName
        val key = eventCounts[viewClassName]
        if (key != null) {
            key.count++
        } else {
            // The first node of a class creates its entry, and later nodes of that class increment
            // the existing count.
            eventCounts[viewClassName] = CountedKey(viewClassName)
        }
        node.childNodes.forEach { child ->
            countEvents(child)
        }
    }
}
