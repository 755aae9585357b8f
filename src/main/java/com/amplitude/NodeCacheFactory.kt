/*
 * Singleton factory that builds a new NodeCache2 on every invocation.
 */
package com.amplitude

internal object NodeCacheFactory : () -> NodeCache2 {
    override fun invoke() = NodeCache2()
}
