package com.amplitude

import kotlin.math.absoluteValue

internal class HashSampler(sampleRate: Number) {
    val sampleRate = sampleRate.toDouble()
    private val cache = mutableMapOf<Long, Boolean>()

    // Java-style string hash over the decimal digits of the value
    private fun Long.stringHash() =
        toString().fold(0L) { acc, c ->
            ((acc shl 5) - acc) + c.code
        }

    fun isSampled(sessionId: Long): Boolean {
        // A session's decision is computed once and then reused, so it never changes while the
        // instance lives.
        if (cache.containsKey(sessionId)) {
            return cache[sessionId]!!
        }

        val hash = sessionId.stringHash()
        // For example, id 12 hashes to 1569. 1569 % 100 = 69, 69*31 = 2139, and % 100 gives 39,
        // so 0.39. It is sampled when sampleRate is above 0.39.
        val value = (hash % 100).absoluteValue * 31 % 100 / 100.0
        val result = value < sampleRate
        cache[sessionId] = result
        return result
    }
}
