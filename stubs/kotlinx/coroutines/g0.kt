// R8 name: the class into which R8 merged kotlinx.coroutines' builder and job facades; each member
// hands on to the public function (q is launch with its default arguments picked by the mask).
package kotlinx.coroutines

import java.util.concurrent.Executor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object g0 {
    /**
     * scope.launch(context, start, block); bit 1 of [mask] takes the default context, bit 2 the
     * default start.
     */
    @JvmStatic
    fun q(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: suspend CoroutineScope.() -> Unit,
        mask: Int
    ): Job =
        scope.launch(
            if (mask and 1 != 0) EmptyCoroutineContext else context ?: EmptyCoroutineContext,
            if (mask and 2 != 0) CoroutineStart.DEFAULT else start ?: CoroutineStart.DEFAULT,
            block
        )

    /** CancellationException(message, cause). */
    @JvmStatic
    fun a(message: String?, cause: Throwable?): CancellationException = CancellationException(message, cause)

    /** Job(). */
    @JvmStatic
    fun c(): CompletableJob = Job()

    /** SupervisorJob(). */
    @JvmStatic
    fun d(): CompletableJob = SupervisorJob()

    /** executor.asCoroutineDispatcher(). */
    @JvmStatic
    fun j(executor: Executor): CoroutineDispatcher = executor.asCoroutineDispatcher()
}
