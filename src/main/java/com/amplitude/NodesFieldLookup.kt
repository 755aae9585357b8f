/*
 * Finds the declared "nodes" field on the class held by ReflectionLookups.nodesOwnerClass and
 * makes it accessible, or yields null when there is no class or the lookup throws.
 */
package com.amplitude

import java.lang.reflect.Field

object NodesFieldLookup : () -> Field? {
    override fun invoke(): Field? {
        return ReflectionLookups.nodesOwnerClass.value?.let {
            try {
                it.getDeclaredField("nodes").apply {
                    setAccessible(true)
                }
            } catch (e: Throwable) {
                null
            }
        }
    }
}
