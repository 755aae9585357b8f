// Stand-in for a play-services-measurement internal by its R8 name `zzh` (not served): zza checks
// that a command got the number of arguments it takes.
package com.google.android.gms.internal.measurement

object zzh {
    @JvmStatic
    fun zza(name: String, size: Int, arguments: List<*>) {
        require(arguments.size == size) { "$name operation requires $size parameters found ${arguments.size}" }
    }
}
