package com.brarilia.brarilia.extensions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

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

/**
 * The block a screen launches in a lifecycle scope to collect a flow into collector while owner is
 * at least STARTED (kind 0) or CREATED (any other kind). continuation is R8's unused slot.
 */
class LifecycleCollectLambda<T>(
    private val owner: LifecycleOwner,
    private val flow: Flow<T>,
    private val collector: suspend (T) -> Unit,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    constructor(owner: LifecycleOwner, flow: Flow<T>, collector: suspend (T) -> Unit, kind: Int) :
        this(owner, flow, collector, null, kind)

    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 0) owner.collectWhenStarted(flow, collector) else owner.collectWhenCreated(flow, collector)
    }
}

// The names some screens launch that block by.
typealias CollectFlowCoroutine<T> = LifecycleCollectLambda<T>
typealias CollectOnLifecycleBlock<T> = LifecycleCollectLambda<T>
typealias FlowCollectionBlock<T> = LifecycleCollectLambda<T>

/** Launches, in owner's scope, the collection of this flow while owner is at least STARTED. */
fun <T> Flow<T>.collectWhenStarted(owner: LifecycleOwner, block: suspend (T) -> Unit) =
    owner.lifecycleScope.launch { owner.collectWhenStarted(this@collectWhenStarted, block) }

/** Launches, in this owner's scope, the collection of flow while it is at least STARTED. */
fun <T> LifecycleOwner.collectWithLifecycle(flow: Flow<T>, block: suspend (T) -> Unit) =
    flow.collectWhenStarted(this, block)

/** As collectWithLifecycle, but a new value cancels the block still running for the last one. */
fun <T> LifecycleOwner.collectLatestWithLifecycle(flow: Flow<T>, block: suspend (T) -> Unit) =
    lifecycleScope.launch { lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) { flow.collectLatest(block) } }

// The names some screens call these by.
fun <T> Flow<T>.collectLifecycle(owner: LifecycleOwner, block: suspend (T) -> Unit) = collectWhenStarted(owner, block)
fun <T> Flow<T>.collectIn(owner: LifecycleOwner, collector: FlowCollector<T>) = collectWhenStarted(owner, collector::emit)
