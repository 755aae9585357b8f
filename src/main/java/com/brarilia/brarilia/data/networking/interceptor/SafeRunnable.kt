/*
 * A no-argument block that may throw, run by withLock under its lock.
 */
package com.brarilia.brarilia.data.networking.interceptor

fun interface SafeRunnable {
    @Throws(Exception::class)
    fun run()
}
