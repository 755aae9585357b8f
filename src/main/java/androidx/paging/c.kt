/*
 * Packs many unrelated one-argument callbacks into one function class, where the captured object
 * and the kind number, both fixed at construction, choose which branch of invoke runs. Each branch
 * casts both the argument and the captured object to the types that branch expects, so a
 * mismatched pair fails with a ClassCastException. Branches that compute something return it, and
 * the rest fall through to Unit.
 */
package androidx.paging

import android.content.Context
import android.os.Handler
import io.embrace.android.embracesdk.Severity
import io.opentelemetry.api.common.AttributeKey
import java.io.OutputStream
import java.net.URLEncoder
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicReference
import java.util.zip.GZIPOutputStream
import kotlin.jvm.internal.Lambda
import org.json.JSONObject

/**
 * captured is the state a branch closes over, and kind picks the branch; any kind outside 0 to 20
 * goes to the else branch.
 */
class c(@JvmField val captured: Any?, @JvmField val kind: Int) :
    Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Builds a kind 3 instance that captures the paging state; owner is not stored.
     */
    constructor(owner: u2, state: PagingState<*, *>) : this(state, 3)

    override operator fun invoke(v: Any?): Any? {
        when (this.kind) {
            0 -> {
                val loadState: r = v as r
                val eVar: k = this.captured as k
                // The flag in d_2 sets the delivery path: false calls every listener in k at once
                // on the calling thread, and true passes the value to the handler instead.
                val shouldDeliverOnHandler: Boolean = eVar.d_2.value as Boolean
                if (!shouldDeliverOnHandler) {
                    for (listener in eVar.k as CopyOnWriteArrayList<(Any?) -> Any?>) {
                        listener.invoke(loadState)
                    }
                } else {
                    val mainHandler: Handler = eVar.m.value as Handler
                    val deliveryRunnable: com.google.common.util.concurrent.e = eVar.n
                    // Removing the pending post before storing the new value and posting again
                    // leaves at most one queued copy of this runnable on the handler, with only
                    // the newest value kept in b.
                    mainHandler.removeCallbacks(deliveryRunnable)
                    (deliveryRunnable.b as AtomicReference<Any?>).set(loadState)
                    mainHandler.post(deliveryRunnable)
                }
            }

            1 -> {
                val callback = this.captured as androidx.compose.ui.platform.actionmodecallback.a
                (callback.b as kotlinx.coroutines.flow.r1).a(null)
            }

            2 -> {
                (this.captured as v2 as w2).a.p(null, false)
            }

            3 -> {
                val item: a = v as a
                if (item.a) {
                    item.a = false
                    throw NullPointerException()
                }
            }

            4 -> {
                return androidx.privacysandbox.ads.adservices.measurement.b(this.captured as Context, 0)
            }

            5 -> {
                val error: Throwable? = v as Throwable?
                val owner: androidx.work.l = this.captured as androidx.work.l
                // A null error means normal completion, which requires owner.a to be done already.
                // A CancellationException cancels owner.a. Any other error is passed on as its
                // cause when it has one, and as itself otherwise.
                if (error == null) {
                    if (!owner.a.isDone()) {
                        throw IllegalArgumentException("Failed requirement.")
                    }
                } else if (error is CancellationException) {
                    owner.a.cancel(true)
                } else {
                    owner.a.i(error.cause ?: error)
                }
            }

            6 -> {
                val options: com.amplitude.android.f = v as com.amplitude.android.f
                val configuration: com.amplitude.android.e = this.captured as com.amplitude.android.e
                // A LinkedHashSet keeps insertion order SESSIONS, APP_LIFECYCLES, DEEP_LINKS,
                // SCREEN_VIEWS; with only options.a and options.d true the set is {SESSIONS,
                // SCREEN_VIEWS}.
                val enabledConfigSet = LinkedHashSet<com.amplitude.android.d>()
                if (options.a) {
                    enabledConfigSet.add(com.amplitude.android.d.SESSIONS)
                }
                if (options.b) {
                    enabledConfigSet.add(com.amplitude.android.d.APP_LIFECYCLES)
                }
                if (options.c) {
                    enabledConfigSet.add(com.amplitude.android.d.DEEP_LINKS)
                }
                if (options.d) {
                    enabledConfigSet.add(com.amplitude.android.d.SCREEN_VIEWS)
                }
                // The new set replaces u outright, so options with all four flags false leave u
                // empty.
                configuration.u = enabledConfigSet
            }

            7 -> {
                val exposure: com.amplitude.analytics.connector.b = v as com.amplitude.analytics.connector.b
                val props: com.amplitude.core.events.a = com.amplitude.core.events.a()
                // Builds an event named $exposure whose properties are a mutable copy of the
                // exposure's map, then passes it to the captured client.
                props.M = "\$exposure"
                props.N = exposure.a.toMutableMap()
                props.O = null
                (this.captured as com.amplitude.android.c).h(props)
            }

            8 -> {
                // true selects the upload marker string and false the retry-limit marker.
                val flag: Boolean = v as Boolean
                (this.captured as com.amplitude.core.platform.a).h.d(
                    if (flag)
                        "#!upload"
                    else
                        "#!maxRetryAttemptReached"
                )
            }

            9 -> {
                val identity: com.amplitude.analytics.connector.c = v as com.amplitude.analytics.connector.c
                val rVar: androidx.work.impl.model.e = this.captured as androidx.work.impl.model.e
                val result = com.amplitude.experiment.util.e(identity)
                // b is written and notifyAll is called while a_3 is held, so a thread waiting on
                // that monitor wakes only after the result is in place.
                synchronized(rVar.a_3) {
                    rVar.b = result
                    (rVar.a_3 as Object).notifyAll()
                }
            }

            10 -> {
                val flags: Map<Any?, Any?> = v as Map<Any?, Any?>
                val eVar2: com.amplitude.experiment.d = this.captured as com.amplitude.experiment.d
                // Clear and putAll replace the whole flag map while h is locked, so other code
                // that synchronizes on h never sees a half-replaced map; the call after them also
                // runs under that lock.
                synchronized(eVar2.h) {
                    (eVar2.h.g as LinkedHashMap<Any?, Any?>).clear()
                    (eVar2.h.g as LinkedHashMap<Any?, Any?>).putAll(flags)
                    androidx.media3.exoplayer.audio.q.e(eVar2.h)
                }
            }

            11 -> {
                val text: String = v as String
                // Text that cannot be parsed gives null rather than an exception: "2.5" gives 2.5
                // and "abc" gives null.
                val parsed: Double? = try {
                    text.toDouble()
                } catch (unused: NumberFormatException) {
                    null
                }
                return parsed
            }

            12 -> {
                val key: String? = v as String?
                val value: Any? = (this.captured as JSONObject).opt(key)
                // A key with no value, including a missing key, gives null. Otherwise the result
                // is key=value with both parts URL-encoded as UTF-8, so key "a b" with value 1
                // gives "a+b=1". An encoding error also gives null.
                if (value != null) {
                    try {
                        return URLEncoder.encode(key, "UTF-8") + "=" + URLEncoder.encode(value.toString(), "UTF-8")
                    } catch (unused: Exception) {
                    }
                }
                return null
            }

            13 -> {
                val views = v as ArrayList<Any?>
                // Appends the views into the captured collection itself and returns that same
                // collection, not a copy.
                val target = (this.captured as curtains.internal.c).b as java.util.AbstractCollection<Any?>
                target.addAll(views)
                return target
            }

            14 -> {
                ((this.captured as io.embrace.android.embracesdk.spans.b) as io.embrace.android.embracesdk.internal.otel.spans.l)
                    .A(null, null)
            }

            15 -> {
                val spanData = v as io.embrace.android.embracesdk.internal.otel.spans.q
                val service = this.captured as io.embrace.android.embracesdk.internal.capture.powersave.b
                val span: io.embrace.android.embracesdk.internal.otel.spans.d? = com.facebook.appevents.ml.f.t0(
                    spanData,
                    io.embrace.android.embracesdk.internal.arch.schema.g.d,
                    service.f.now()
                )
                // h is updated only when span creation returns non-null; otherwise the earlier
                // span stays in h.
                if (span != null) {
                    service.h = span
                }
            }

            16 -> {
                val destination = v as io.embrace.android.embracesdk.internal.arch.destination.a
                val exc: Throwable = this.captured as Throwable
                com.google.common.util.concurrent.a.g(
                    destination,
                    io.embrace.android.embracesdk.internal.arch.schema.e(exc),
                    Severity.ERROR,
                    "",
                    null,
                    48
                )
            }

            17 -> {
                val stream: OutputStream = v as OutputStream
                val block = this.captured as androidx.activity.compose.g
                // use closes the GZIP stream after block runs, even if block throws. Closing
                // finishes the compressed output and also closes the wrapped stream.
                GZIPOutputStream(stream).use { targetStream ->
                    block.invoke(targetStream)
                }
            }

            18 -> {
                val sessionId: String? = v as String?
                val context = this.captured as io.embrace.android.embracesdk.internal.ndk.d
                // A null session id is passed on as the literal text "null".
                context.d_2.onSessionChange(sessionId ?: "null", context.a())
            }

            19 -> {
                val attrs: io.embrace.opentelemetry.kotlin.attributes.b = v as io.embrace.opentelemetry.kotlin.attributes.b
                val config = this.captured as io.embrace.android.embracesdk.internal.otel.config.b
                // Fixed attributes are written first, then every entry of config.d is copied as a
                // string key and value; params.g is written under two different keys.
                attrs.q(io.opentelemetry.semconv.e.a.b, "io.embrace.android.embracesdk.core")
                attrs.q(io.opentelemetry.semconv.e.b.b, "7.9.1")
                val params: io.embrace.android.embracesdk.internal.m = config.a
                attrs.q(io.opentelemetry.semconv.incubating.e.b.b, params.a)
                attrs.q(io.opentelemetry.semconv.incubating.e.d.b, params.d)
                attrs.q(io.opentelemetry.semconv.incubating.e.c.b, params.b)
                attrs.q(io.opentelemetry.semconv.incubating.e.a.b, params.c)
                attrs.q(io.opentelemetry.semconv.incubating.a.a.b, params.e_2)
                attrs.q(io.opentelemetry.semconv.incubating.b.a.b, params.f)
                attrs.q(io.opentelemetry.semconv.incubating.b.b.b, params.g)
                attrs.q(io.opentelemetry.semconv.incubating.b.c.b, params.g)
                attrs.q(io.opentelemetry.semconv.incubating.g.a.b, "io.embrace.android.embracesdk.core")
                attrs.q(io.opentelemetry.semconv.incubating.g.b.b, "7.9.1")
                (config.d as Map<*, *>).entries.forEach { entry ->
                    attrs.q(entry.key as String, entry.value as String)
                }
            }

            20 -> {
                val attrs = v as io.embrace.opentelemetry.kotlin.attributes.b
                val map = (this.captured as androidx.constraintlayout.core.motion.utils.f).h as ConcurrentHashMap<*, *>
                // Iterating a ConcurrentHashMap does not throw when the map changes at the same
                // time, but it may miss or include entries changed during the copy.
                map.entries.forEach { entry ->
                    attrs.q(entry.key as String, entry.value as String)
                }
            }

            else -> {
                val span = v as io.embrace.opentelemetry.kotlin.tracing.model.f
                val bVar2 = this.captured as com.bumptech.glide.load.engine.m
                val scope = bVar2.f as androidx.compose.ui.graphics.vector.g
                val callbacks = bVar2.g as java.util.ArrayList<io.embrace.opentelemetry.kotlin.tracing.f>
                val builtAttributes: Map<*, *> = scope.i().b()
                // Builds the attributes and rekeys them by each AttributeKey's b field before
                // applying them to the span.
                val attributes = builtAttributes.mapKeys {
                    ((it.key as AttributeKey<*>) as io.opentelemetry.api.internal.e).b
                }
                com.facebook.appevents.iap.u.a0(span, attributes)
                for (callback in callbacks) {
                    throw NullPointerException()
                }
            }
        }
        // Every branch that does not return a value ends here with Unit.
        return Unit
    }
}
