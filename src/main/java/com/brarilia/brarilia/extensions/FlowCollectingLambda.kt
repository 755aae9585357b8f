/*
 * Collects the flow, passing each value to block through LambdaFlowCollector.
 */
package com.brarilia.brarilia.extensions

import kotlinx.coroutines.flow.Flow

suspend fun <T> Flow<T>.collectFlowInto(block: suspend (T) -> Unit) {
    collect(LambdaFlowCollector(block))
}
