/*
 * Forwards items to collector b only when their index is above the last one forwarded, which the
 * shared IntRef a records. emit hands each item to b, a suspend state machine that keeps its
 * progress in an l frame so it can finish the index update after a suspended emit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package androidx.paging

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.internal.Ref

/**
 * Forwards only values whose index is past the last one forwarded.
 */
class m(@JvmField val a: Ref.IntRef, @JvmField val b: kotlinx.coroutines.flow.i) : kotlinx.coroutines.flow.i {

    fun b(value: IndexedValue<*>?, continuation: Continuation<*>?): Any? {
        val frame: l
        // A frame with the top bit set is a resume of this call, so the bit is cleared and the
        // frame reused; anything else gets a new l wrapping the caller.
        if (continuation is l && (continuation.r and Int.MIN_VALUE) != 0) {
            continuation.r -= Int.MIN_VALUE
            frame = continuation
        } else {
            frame = l(this, continuation as Continuation<Any?>?)
        }
        val outcome = frame.p
        when (frame.r) {
            0 -> {
                Result<Any?>(outcome).getOrThrow()
                // value is non-null only on the first entry; a resume passes null and reads the
                // saved item from frame.o instead.
                val current = value!!
                // Example: with a.element at 3, index 3 is dropped and index 4 is forwarded, after
                // which a.element becomes 4.
                if (current.index > a.element) {
                    val item = current.value
                    frame.n = this
                    frame.o = current
                    frame.r = 1
                    if (b.emit(item, frame) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    // The index is recorded only after emit returns, so an emit that throws leaves
                    // a.element unchanged.
                    a.element = current.index
                }
            }
            1 -> {
                val resumed = frame.o
                val collector = frame.n
                Result<Any?>(outcome).getOrThrow()
                collector!!.a.element = resumed!!.index
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    override fun emit(value: Any?, continuation: Continuation<*>?): Any? {
        return b(value as IndexedValue<*>?, continuation)
    }
}
