package com.brarilia.brarilia.extensions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

/**
 * Collection runs inside repeatOnLifecycle with this lifecycle and targetState. The two helpers below fix the
 * state to STARTED or CREATED.
 */
suspend fun <T> LifecycleOwner.collectWhenLifecycle(flow: Flow<T>, targetState: Lifecycle.State, block: suspend (T) -> Unit) =
    lifecycle.repeatOnLifecycle(targetState) { flow.collectFlowInto(block) }

suspend fun <T> LifecycleOwner.collectWhenStarted(flow: Flow<T>, block: suspend (T) -> Unit) =
    collectWhenLifecycle(flow, Lifecycle.State.STARTED, block)

suspend fun <T> LifecycleOwner.collectWhenCreated(flow: Flow<T>, block: suspend (T) -> Unit) =
    collectWhenLifecycle(flow, Lifecycle.State.CREATED, block)
