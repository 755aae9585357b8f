/*
 * Performance trace contract: start it, attach key-value properties, then end it.
 */
package com.brarilia.brarilia.domain.base

interface Trace {
    fun start()
    fun addProperty(key: String, value: Any)
    fun end()
}
