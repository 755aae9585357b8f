// Stand-in for a play-services-measurement internal by its R8 name `zzlm` (not served): its protobuf
// writer, whose zzz gives the size in bytes of a field's tag.
package com.google.android.gms.internal.measurement

object zzlm {
    /** The varint size of the tag of field [fieldNumber], e.g. 1 for fields 1 to 15. */
    @JvmStatic
    fun zzz(fieldNumber: Int): Int {
        val tag = fieldNumber shl 3
        return when {
            tag and (-1 shl 7) == 0 -> 1
            tag and (-1 shl 14) == 0 -> 2
            tag and (-1 shl 21) == 0 -> 3
            tag and (-1 shl 28) == 0 -> 4
            else -> 5
        }
    }
}
