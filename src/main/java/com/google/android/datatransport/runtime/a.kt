/*
 * Collects unrelated static helpers, each wrapping a short call sequence on its arguments: reading
 * and writing Parcel data, building strings, summing sizes, naming barcode types, querying the
 * Tink config check and Conscrypt's FIPS build flag, registering Koin instances and building
 * encoder field descriptors. The helpers keep no state and none calls another, so they can be used
 * in any order.
 */
package com.google.android.datatransport.runtime

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.u
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.internal.measurement.zzbk
import com.google.android.gms.internal.measurement.zzh
import com.google.android.gms.internal.measurement.zzlm
import com.google.android.gms.measurement.internal.zzic
import com.google.firebase.encoders.FieldDescriptor
import com.google.firebase.encoders.proto.AtProtobuf
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.SimpleUseCase
import java.text.NumberFormat
import java.util.Locale

object a {

@JvmStatic
fun e(creator: Parcelable.Creator<*>, parcel: Parcel, currentList: ArrayList<Any?>, startIndex: Int, increment: Int): Int {
    currentList.add(creator.createFromParcel(parcel))
    return startIndex + increment
}

@JvmStatic
fun v(measurement: zzic, message: String) = run { measurement.zzaV().zzb().zza(message) }

@JvmStatic
fun A(measurement: zzic, message: String) = run { measurement.zzaV().zze().zza(message) }

@JvmStatic
fun B(type: Int): String = when (type) {
    1 -> "AZTEC"
    2 -> "CODABAR"
    3 -> "CODE_39"
    4 -> "CODE_93"
    5 -> "CODE_128"
    6 -> "DATA_MATRIX"
    7 -> "EAN_8"
    8 -> "EAN_13"
    9 -> "ITF"
    10 -> "MAXICODE"
    11 -> "PDF_417"
    12 -> "QR_CODE"
    13 -> "RSS_14"
    14 -> "RSS_EXPANDED"
    15 -> "UPC_A"
    16 -> "UPC_E"
    17 -> "UPC_EAN_EXTENSION"
    else -> "null"
}

@JvmStatic
fun c(index: Int, tagLength: Int, tagValue: Int) = zzlm.zzz(index) + tagLength + tagValue

/**
 * True exactly when the Tink config check is false, the same case in which b takes its first
 * branch without reflection.
 */
@JvmStatic
fun a(i: Int) = !com.google.crypto.tink.config.internal.a.a()

// Only needs a FIPS build of Conscrypt when the check in the Tink config asks for it
@JvmStatic
fun b(i: Int) = if (!com.google.crypto.tink.config.internal.a.a()) {
    true
} else {
    // The static method is invoked with a null receiver; any Exception along the way, such as a
    // missing class or method or a failed Boolean cast, is logged and counts as false.
    try {
        Class.forName("org.conscrypt.Conscrypt").getMethod("isBoringSslFIPSBuild").invoke(null) as Boolean
    } catch (e: Exception) {
        com.google.crypto.tink.config.internal.a.a.info("Conscrypt is not available or does not support checking for FIPS build.")
        false
    }
}

@JvmStatic
fun d(index: Int, tagLength: Int, tagValue: Int, extraLength: Int) = com.google.crypto.tink.shaded.protobuf.q.O0(index) + tagLength + tagValue + extraLength

/**
 * Wraps the definition in a new org.koin.core.instance.a, hands it to module.a and returns that
 * same instance; s does the same with org.koin.core.instance.d.
 */
@JvmStatic
fun r(definition: org.koin.core.definition.a, module: org.koin.core.module.a) =
    org.koin.core.instance.a(definition).also { module.a(it) }

@JvmStatic
fun p(list: List<*>, dest: Parcel): Iterator<*> {
    dest.writeInt(list.size)
    return list.iterator()
}

@JvmStatic
fun k(command: zzbk, size: Int, arguments: List<Any>, index: Int): Any? {
    // zzh.zza runs before the lookup; an index outside arguments then throws
    // IndexOutOfBoundsException.
    zzh.zza(command.name, size, arguments)
    return arguments[index]
}

@JvmStatic
fun q(index: Int, state: u, recomposeScope: Boolean) = run {
    state.W(index)
    state.p(recomposeScope)
    NoWhenBranchMatchedException()
}

@JvmStatic
fun w(stringBuilder: StringBuilder, first: String, second: String, third: Boolean, fourth: String) {
    // Booleans append as "true" or "false", so w(sb, "a", "b", true, "c") adds "abtruec"; x and y
    // differ only in which slots are Booleans.
    stringBuilder.append(first).append(second).append(third).append(fourth)
}

@JvmStatic
fun i(source: Parcel): IObjectWrapper? {
    // asInterface yields null for a null binder; the parcel is recycled right after reading, so
    // callers must not touch it afterwards.
    val wrapper = IObjectWrapper.Stub.asInterface(source.readStrongBinder())
    source.recycle()
    return wrapper
}

@JvmStatic
fun l(prefix: String, suffix: String, middle: List<*>) = StringBuilder(prefix).append(middle).append(suffix).toString()

@JvmStatic
fun x(stringBuilder: StringBuilder, first: Boolean, second: String, third: String, fourth: String) {
    stringBuilder.append(first).append(second).append(third).append(fourth)
}

@JvmStatic
fun t(context: Context, activityClass: Class<*>) = context.startActivity(Intent(context, activityClass))

@JvmStatic
fun n(locale: Locale, localeName: String, currencyLocale: Locale, resultName: String): NumberFormat =
    NumberFormat.getCurrencyInstance(currencyLocale)

@JvmStatic
fun s(definition: org.koin.core.definition.a, module: org.koin.core.module.a) =
    org.koin.core.instance.d(definition).also { module.a(it) }

@JvmStatic
fun m(prefix: String, stringBuilder: StringBuilder) = StringBuilder(prefix).append(stringBuilder as Any).toString()

@JvmStatic
fun z(value: Int, identifier: Int, length: Int) = com.google.crypto.tink.shaded.protobuf.q.N0(value) + identifier + length

@JvmStatic
fun o(list: ArrayList<*>, dest: Parcel): Iterator<*> {
    dest.writeInt(list.size)
    return list.iterator()
}

@JvmStatic
fun g(suc: SimpleUseCase<*>, identifier: Int, index: Int) = (suc.hashCode() + identifier) * index

@JvmStatic
fun u(parcel: Parcel, first: Int, second: Int?) {
    parcel.writeInt(first)
    // A null second throws NullPointerException only after first has already been written.
    parcel.writeInt(second!!)
}

@JvmStatic
fun f(cuc: ComplexUseCase<*, *>, identifier: Int, index: Int) = (cuc.hashCode() + identifier) * index

@JvmStatic
fun h(mode: Int, context: Context, contextName: String, name: String, resultName: String): SharedPreferences =
    context.getSharedPreferences(name, mode)

@JvmStatic
fun j(tag: Int, fieldDescriptorBuilder: FieldDescriptor.Builder) =
    fieldDescriptorBuilder.withProperty(AtProtobuf.builder().tag(tag).build()).build()

@JvmStatic
fun y(stringBuilder: StringBuilder, first: Boolean, second: String, third: Boolean, fourth: String) {
    stringBuilder.append(first).append(second).append(third).append(fourth)
}
}
