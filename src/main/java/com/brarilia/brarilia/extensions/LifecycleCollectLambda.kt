package com.brarilia.brarilia.extensions

import androidx.lifecycle.e0
import androidx.lifecycle.i1
import androidx.lifecycle.w
import kotlinx.coroutines.flow.Flow

/**
 * Collection runs inside i1.k with this lifecycle and targetState. The two helpers below fix the
 * state to STARTED or CREATED.
 */
suspend fun <T> e0.collectWhenLifecycle(flow: Flow<T>, targetState: w, block: suspend (T) -> Unit) =
    i1.k(lifecycle, targetState) { flow.collectFlowInto(block) }

suspend fun <T> e0.collectWhenStarted(flow: Flow<T>, block: suspend (T) -> Unit) =
    collectWhenLifecycle(flow, w.STARTED, block)

suspend fun <T> e0.collectWhenCreated(flow: Flow<T>, block: suspend (T) -> Unit) =
    collectWhenLifecycle(flow, w.CREATED, block)
