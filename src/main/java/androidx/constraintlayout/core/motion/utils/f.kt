/*
 * Gathers log record values through chained setters, each storing its argument in a public untyped
 * field and returning the same instance. emit then passes them to the logger, and getUser reads
 * the same fields back. Setters may run in any order, and values that were never set reach the
 * logger as null.
 */
package androidx.constraintlayout.core.motion.utils

import io.opentelemetry.api.common.AttributeKey
import java.io.Serializable
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

class f : com.amplitude.experiment.k, io.opentelemetry.api.logs.d {
    @JvmField
    var logger: Any? = null
    @JvmField
    var timestamp: Any? = null
    @JvmField
    var observedTimestamp: Any? = null
    @JvmField
    var context: Any? = null
    @JvmField
    var severity: Any? = null
    @JvmField
    var severityText: Any? = null
    @JvmField
    var body: Serializable? = null
    @JvmField
    var attributes: Any? = null

    override fun a(context: io.embrace.opentelemetry.kotlin.context.h): io.opentelemetry.api.logs.d {
        this.context = context
        return this
    }

    override fun b(severity: io.opentelemetry.api.logs.h): io.opentelemetry.api.logs.d {
        this.severity = severity
        return this
    }

    override fun c(timestamp: Long): io.opentelemetry.api.logs.d {
        // Converting nanoseconds to nanoseconds leaves the value unchanged, so 1500 is stored as
        // 1500.
        observedTimestamp = TimeUnit.NANOSECONDS.toNanos(timestamp)
        return this
    }

    override fun d(severityText: String): io.opentelemetry.api.logs.d {
        this.severityText = severityText
        return this
    }

    override fun e(body: String): io.opentelemetry.api.logs.d {
        this.body = body
        return this
    }

    /**
     * logger must hold the logging type before emit is called, or the cast throws. context and
     * severity are converted only when set, and are otherwise passed as null.
     */
    override fun emit() {
        val contextValue = context as io.embrace.opentelemetry.kotlin.context.h?
        val severityValue = severity as io.opentelemetry.api.logs.h?
        (logger as io.embrace.opentelemetry.kotlin.logging.a).a(
            body as String?,
            timestamp as Long?,
            observedTimestamp as Long?,
            if (contextValue != null) com.facebook.appevents.ml.f.x0(contextValue) else null,
            if (severityValue != null) org.chromium.support_lib_boundary.util.a.P(severityValue) else null,
            severityText as String?,
            androidx.paging.c(this, 20)
        )
    }

    // The same fields are read back as the user's string values.
    override fun getUser(): com.amplitude.experiment.j {
        // The eight fields fill argument slots seven to fourteen, after six nulls and before four
        // more. Each cast succeeds only if the field is null or a String.
        return com.amplitude.experiment.j(
            null, null, null, null, null, null,
            context as String?,
            observedTimestamp as String?,
            logger as String?,
            severity as String?,
            body as String?,
            severityText as String?,
            attributes as String?,
            timestamp as String?,
            null, null, null, null
        )
    }

    /**
     * attributes must already hold a ConcurrentHashMap. The value's text is stored under the key's
     * b, so a repeated key replaces the earlier entry.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T> j(key: AttributeKey<T>, value: T): io.opentelemetry.api.logs.d {
        (attributes as ConcurrentHashMap<String, String>)[(key as io.opentelemetry.api.internal.e).b] = value.toString()
        return this
    }

    /**
     * This sets timestamp, while c sets observedTimestamp.
     */
    override fun h(timestamp: Long): io.opentelemetry.api.logs.d {
        this.timestamp = TimeUnit.NANOSECONDS.toNanos(timestamp)
        return this
    }
}
