/*
 * Collects static helpers that each stand alone: tables that turn small integer codes into name
 * strings, thin wrappers around Moshi adapter lookup, reflection and parcel writes, and steps that
 * add to a map, set or counter and hand back the result. No helper keeps state between calls, so
 * they can be called in any order; the tables either throw or return the text "null" for codes
 * outside their range.
 */
package com.nimbusds.jose.shaded.gson.stream

import android.content.Context
import android.content.res.Resources
import android.os.Parcel
import android.util.TypedValue
import androidx.compose.material3.c8
import androidx.compose.runtime.c2
import androidx.compose.runtime.u
import com.onesignal.common.services.ServiceBuilder
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import io.intercom.android.sdk.Injector
import io.intercom.android.sdk.survey.SurveyUiColors
import io.intercom.android.sdk.survey.model.SurveyCustomization
import io.intercom.android.sdk.survey.toSurveyUiColors
import kotlin.jvm.internal.DefaultConstructorMarker
import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.jvm.internal.Reflection
import kotlin.math.roundToInt
import kotlin.reflect.KProperty1

abstract class b {
    companion object {
        /**
         * Codes 1 to 6 give uppercase names; any other code, 0 included, gives the four-letter
         * text "null", not a null reference.
         */
        @JvmStatic
        fun A(value: Int): String = when (value) {
            1 -> "UNKNOWN"
            2 -> "STATIONARY"
            3 -> "FOOT"
            4 -> "RUN"
            5 -> "BIKE"
            6 -> "CAR"
            else -> "null"
        }

        /**
         * The f built from the three arguments is the lazy's initializer; the default lazy is
         * synchronized, so it runs at most once, on first access.
         */
        @JvmStatic
        fun a(
            type: Int,
            ctx: Context,
            logger: io.embrace.android.embracesdk.internal.logging.a
        ): Lazy<Any?> =
            lazy(io.embrace.android.embracesdk.internal.delivery.storage.f(type, ctx, logger))

        /**
         * Maps the result of c8.g, not the raw value, from 0 to 5; any other result throws
         * NoWhenBranchMatchedException.
         */
        @JvmStatic
        fun b(value: Int): String = when (c8.g(value)) {
            0 -> "unknown"
            1 -> "stationary"
            2 -> "foot"
            3 -> "run"
            4 -> "bike"
            5 -> "car"
            else -> throw NoWhenBranchMatchedException()
        }

        /**
         * Codes 1 to 4 only; any other code throws NullPointerException.
         */
        @JvmStatic
        fun c(value: Int): String = when (value) {
            1 -> "embrace_payloads"
            2 -> "embrace_cache"
            3 -> "embrace_native"
            4 -> "embrace_envelopes"
            else -> throw NullPointerException()
        }

        /**
         * unit is a TypedValue unit constant; the system display metrics are used, not a
         * context's, and the result rounds to nearest, e.g. 10 dp at density 2.625 is 26.25,
         * giving 26.
         */
        @JvmStatic
        fun d(value: Float, unit: Int): Int =
            TypedValue.applyDimension(unit, value, Resources.getSystem().displayMetrics).roundToInt()

        /**
         * Only the range's last value is used, e.g. offset 3 with 0..9 gives 12.
         */
        @JvmStatic
        fun e(offset: Int, range: IntRange): Int {
            return range.endInclusive + offset
        }

        /**
         * Reads the next parcel string, possibly null, into the set; a duplicate is dropped by the
         * set but the parcel still advances, and base plus increment is returned.
         */
        @JvmStatic
        fun f(parcel: Parcel, set: LinkedHashSet<String?>, base: Int, increment: Int): Int {
            set.add(parcel.readString())
            return base + increment
        }

        /**
         * A null value throws; the sum wraps modulo 2^32, and a negative increment becomes a large
         * UInt, e.g. 5u with -1 gives 4u.
         */
        @JvmStatic
        @JvmName("g")
        fun g(value: UInt?, increment: Int): UInt {
            return value!! + increment.toUInt()
        }

        /**
         * Hands first, then second, to composer.p in that order before returning composer.r().
         */
        @JvmStatic
        fun h(composer: u, first: Boolean, second: Boolean): c2? {
            composer.p(first)
            composer.p(second)
            return composer.r()
        }

        /**
         * fieldName is passed to Moshi for its messages; the empty annotation set asks for an
         * unqualified adapter; expressionName is not used.
         */
        @JvmStatic
        fun i(
            moshi: Moshi,
            type: com.squareup.moshi.internal.c,
            fieldName: String?,
            expressionName: String?
        ): JsonAdapter<Any> {
            return moshi.adapter(type, emptySet(), fieldName)
        }

        @JvmStatic
        fun j(moshi: Moshi, type: Class<*>, fieldName: String?, expressionName: String?): JsonAdapter<Any> {
            return moshi.adapter(type, emptySet(), fieldName)
        }

        /**
         * Bit 0 of defaultsMask stands for first and bit 1 for second, e.g. mask 2 keeps first and
         * lets second take its default; a missing constructor throws from reflection.
         */
        @JvmStatic
        fun k(
            first: String?,
            second: String?,
            defaultsMask: Int,
            marker: DefaultConstructorMarker?
        ): SurveyUiColors {
            // Goes through the synthetic constructor so that the arguments flagged in the mask take their defaults.
            val customization = SurveyCustomization::class.java
                .getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java
                )
                .newInstance(first, second, defaultsMask, marker)
            return customization.toSurveyUiColors()
        }

        @JvmStatic
        fun l(): Any? = Injector.get().appConfigProvider.get()

        /**
         * capacity only sizes the starting buffer; a null text is appended as "null", and
         * expressionName is not used.
         */
        @JvmStatic
        fun m(capacity: Int, text: String?, expressionName: String?): String {
            return StringBuilder(capacity).append(text).toString()
        }

        /**
         * Builds prefix, then error, then suffix; the error is appended through its toString, and
         * a null error or suffix adds "null".
         */
        @JvmStatic
        fun n(prefix: String, suffix: String?, error: Throwable?): String =
            StringBuilder(prefix).append(error).append(suffix).toString()

        /**
         * Puts a fresh empty list under key, replacing any earlier value, and returns it so the
         * caller fills the list the map already holds.
         */
        @JvmStatic
        fun o(map: LinkedHashMap<Any?, Any?>, key: Any?): ArrayList<Any?> {
            val list = ArrayList<Any?>()
            map.put(key, list)
            return list
        }

        @JvmStatic
        fun p(map: MutableMap<Any?, Any?>, key: Any?): ArrayList<Any?> {
            val list = ArrayList<Any?>()
            map.put(key, list)
            return list
        }

        /**
         * Only the iterator is returned; function and both names are not applied.
         */
        @JvmStatic
        fun q(
            iterable: Iterable<*>,
            iterableName: String?,
            function: Function1<*, *>,
            functionName: String?
        ): Iterator<*> = iterable.iterator()

        /**
         * key becomes the pair's first part and may be null; the three strings go to e2 in the
         * given order.
         */
        @JvmStatic
        fun r(
            first: String,
            second: String,
            third: String,
            key: String?
        ): Pair<String?, com.stripe.android.uicore.elements.e2> =
            key to com.stripe.android.uicore.elements.e2(first, second, third)

        /**
         * Builds a property reference from owner, name, JVM signature and flags, then routes it
         * through Reflection.property1.
         */
        @JvmStatic
        fun s(owner: Class<*>?, name: String?, signature: String?, flags: Int): KProperty1<*, *> {
            return Reflection.property1(PropertyReference1Impl(owner, name, signature, flags))
        }

        /**
         * Writes value, then 1 or 0 for flag, so a reader must take two ints in that order; a null
         * flag throws.
         */
        @JvmStatic
        fun t(parcel: Parcel, value: Int, flag: Boolean?) {
            parcel.writeInt(value)
            parcel.writeInt(if (flag!!) 1 else 0)
        }

        /**
         * Each implementation is registered and bound to the service passed after it, the first
         * pair before the second.
         */
        @JvmStatic
        fun u(
            builder: ServiceBuilder,
            implementation: Class<*>,
            service: Class<*>,
            otherImplementation: Class<*>,
            otherService: Class<*>
        ) {
            builder.register(implementation).provides(service)
            builder.register(otherImplementation).provides(otherService)
        }

        /**
         * Forwards to flow.k with the order swapped: other first, then flag.
         */
        @JvmStatic
        fun v(flag: Boolean, flow: kotlinx.coroutines.flow.e2, other: Any?) {
            flow.k(other, flag)
        }

        /**
         * Codes 1 to 3 only; any other code throws NullPointerException.
         */
        @JvmStatic
        fun w(value: Int): String = when (value) {
            1 -> "DEFAULT"
            2 -> "IMMEDIATE"
            3 -> "DEFER"
            else -> throw NullPointerException()
        }

        /**
         * Codes 1 to 6 only; any other code throws NullPointerException.
         */
        @JvmStatic
        fun x(value: Int): String = when (value) {
            1 -> "OK"
            2 -> "OPTIMIZED"
            3 -> "LOCATIONS_LOW_PERFORMANCE"
            4 -> "IDLE"
            5 -> "LOW"
            6 -> "LOWEST"
            else -> throw NullPointerException()
        }

        /**
         * Codes 1 to 10 name JSON token kinds; any other code gives the text "null".
         */
        @JvmStatic
        fun y(value: Int): String = when (value) {
            1 -> "BEGIN_ARRAY"
            2 -> "END_ARRAY"
            3 -> "BEGIN_OBJECT"
            4 -> "END_OBJECT"
            5 -> "NAME"
            6 -> "STRING"
            7 -> "NUMBER"
            8 -> "BOOLEAN"
            9 -> "NULL"
            10 -> "END_DOCUMENT"
            else -> "null"
        }

        /**
         * Same table and fallback as y.
         */
        @JvmStatic
        fun z(value: Int): String = when (value) {
            1 -> "BEGIN_ARRAY"
            2 -> "END_ARRAY"
            3 -> "BEGIN_OBJECT"
            4 -> "END_OBJECT"
            5 -> "NAME"
            6 -> "STRING"
            7 -> "NUMBER"
            8 -> "BOOLEAN"
            9 -> "NULL"
            10 -> "END_DOCUMENT"
            else -> "null"
        }
    }
}
