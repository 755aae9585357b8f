/*
 * Provides a coroutine scope backed by a SupervisorJob, plus separate single-thread dispatchers
 * for network and storage work.
 */
package com.amplitude

import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch

/**
 * Each default executor owns exactly one thread, so the tasks on one dispatcher run one at a time
 * in the order they are submitted.
 */
class SessionReplayDispatchers(
    val scope: CoroutineScope = CoroutineScope(SupervisorJob()),
    val networkIODispatcher: ExecutorCoroutineDispatcher =
        Executors.newSingleThreadExecutor().asCoroutineDispatcher(),
    val storageIODispatcher: ExecutorCoroutineDispatcher =
        Executors.newSingleThreadExecutor().asCoroutineDispatcher(),
    retryDispatcher: ExecutorCoroutineDispatcher =
        Executors.newSingleThreadExecutor().asCoroutineDispatcher()
) {
    /**
     * Starts the block without waiting for it; under a SupervisorJob, a failing block does not
     * cancel the scope's other children.
     */
    fun launchOnStorage(block: suspend CoroutineScope.() -> Unit) {
        scope.launch(storageIODispatcher) { block() }
    }
}
