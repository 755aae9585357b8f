package androidx.paging

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

// Emits an initial null, then forwards the upstream values through a b0 collector.
suspend fun FlowCollector<Any?>.c0(upstream: kotlinx.coroutines.flow.z, emitRef: q) {
    val collector = Ref.ObjectRef<Any?>()
    collector.element = null
    // The null is emitted before collecting starts, so downstream always sees null first, even if
    // upstream emits nothing.
    emit(null)
    upstream.collect(b0(collector, emitRef, this@c0))
}
