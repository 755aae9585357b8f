/*
 * Adapts a suspend lambda to FlowCollector, handing each emitted value to block.
 */
package com.brarilia.brarilia.extensions

import kotlinx.coroutines.flow.FlowCollector

class LambdaFlowCollector<T>(
    private val block: suspend (T) -> Unit
) : FlowCollector<T> {
    override suspend fun emit(value: T) = block(value)
}
