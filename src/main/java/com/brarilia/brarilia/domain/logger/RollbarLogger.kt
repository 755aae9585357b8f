/*
 * Declares a narrower logging contract that takes Exception rather than Throwable for errors.
 */
package com.brarilia.brarilia.domain.logger

interface RollbarLogger {
    fun init()
    fun error(exception: Exception, message: String? = null)
    fun debug(message: String)
}
