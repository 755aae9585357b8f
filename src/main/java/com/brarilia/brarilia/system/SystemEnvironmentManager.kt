package com.brarilia.brarilia.system

/**
 * Integer division truncates, so 268435456 bytes gives 262144 kilobytes.
 */
object SystemEnvironmentManager {

    // Maximum heap size the runtime will try to use, in kilobytes
    fun getMaxMemory() = (Runtime.getRuntime().maxMemory() / 1024).toInt()

}
