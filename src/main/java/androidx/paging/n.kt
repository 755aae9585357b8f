/*
 * Builds the flow from p.c through kotlinx.coroutines.flow.z with a selector and collects it into
 * an m that forwards only rising indexes to the collector held in o. Each run creates its own
 * IntRef starting at Int.MIN_VALUE, so separate collections do not share progress. The lambda
 * suspends only at collect, and label 1 resumes there.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package androidx.paging

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref

/**
 * Collects the flow held by [p] into the collector passed as [o],
 * skipping values whose index is not past the last one forwarded.
 */
class n(
    @JvmField val p: androidx.compose.ui.platform.actionmodecallback.a,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    @JvmField
    var n: Int = 0

    @JvmField
    var o: Any? = null

    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // A fresh instance per call; the incoming collector is kept in o for invokeSuspend.
        val lambda = androidx.paging.n(p, completion as Continuation<Any?>)
        lambda.o = value
        return lambda as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as kotlinx.coroutines.flow.i, p2 as Continuation<*>) as androidx.paging.n)
            .invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (n) {
            0 -> {
                result.getOrThrow()
                val collector = o as kotlinx.coroutines.flow.i
                val lastIndex = Ref.IntRef()
                // Starting at Int.MIN_VALUE lets the first item through for any index above that
                // value.
                lastIndex.element = Int.MIN_VALUE
                val source = p.c as kotlinx.coroutines.flow.j2
                val selector = androidx.compose.runtime.g2(2, 2, null)
                val indexed = kotlinx.coroutines.flow.z(source, selector, 3)
                // m casts each item to IndexedValue, so the flow built above must emit those.
                val deduplicating = m(lastIndex, collector)
                // Label 1 is set first so that a suspended collect resumes at the check below.
                n = 1
                if (indexed.collect(deduplicating, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
