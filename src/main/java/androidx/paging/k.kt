/*
 * Holds the state that j's branch 0 reads as its differ: the update callback, the main and worker
 * contexts, a presenter g built from this object, and a flow i derived from g.k in init. The
 * counter h is compared by j against a captured value before an event is forwarded.
 */
package androidx.paging

import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow

class k(
    updateCallback: androidx.recyclerview.widget.b,
    mainDispatcher: kotlinx.coroutines.android.c,
    workerDispatcher: CoroutineContext
) {
    @JvmField
    var e: Int = 0

    @JvmField
    val a: androidx.recyclerview.widget.b = updateCallback

    @JvmField
    val b_3: CoroutineContext = mainDispatcher

    @JvmField
    val c: CoroutineContext = workerDispatcher

    @JvmField
    val d_2: kotlinx.coroutines.flow.e2 = kotlinx.coroutines.flow.s1.c(java.lang.Boolean.FALSE)

    @JvmField
    val f: AtomicReference<Any?> = AtomicReference(null)

    /**
     * Built with this while the fields declared below are still unassigned, so f's constructor
     * cannot rely on them; g must stay above the init block, which reads g.k and g.l.
     */
    @JvmField
    val g: androidx.paging.f = androidx.paging.f(this, mainDispatcher)

    /**
     * Read by j branch 0 and compared with the value captured when that lambda was made; a
     * mismatch drops the pending event.
     */
    @JvmField
    val h: AtomicInteger = AtomicInteger(0)

    @JvmField
    val i: Flow<*>

    @JvmField
    val j: AtomicReference<Any?>

    @JvmField
    val k: CopyOnWriteArrayList<Any?>

    @JvmField
    val l: androidx.paging.c

    @JvmField
    val m: Lazy<*>

    @JvmField
    val n: com.google.common.util.concurrent.e

    init {
        // Property initializers and this block run in declaration order, so g is already set here.
        val pages = kotlinx.coroutines.flow.s1.f(coil.compose.j(g.k, 6), -1)
        val events = androidx.paging.i(pages, null, this)
        val upstream = kotlinx.coroutines.flow.n1(events)
        kotlinx.coroutines.s0.a
        i = kotlinx.coroutines.flow.s1.s(upstream, kotlinx.coroutines.internal.o.a)
        kotlinx.coroutines.flow.l1(g.l)
        j = AtomicReference(null)
        k = CopyOnWriteArrayList()
        l = androidx.paging.c(this, 0)
        m = lazy(b.e)
        n = com.google.common.util.concurrent.e(this)
    }
}
