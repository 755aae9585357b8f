// R8 name: a class of Guava's concurrent package into which R8 merged app code: the base of the
// dashboard's dynamic-content and card states and of the purchases screen's results, and Coil's
// size multiplier.
package com.google.common.util.concurrent

import coil.decode.DecodeUtils
import coil.size.Scale

abstract class b {
    companion object {
        /** DecodeUtils.computeSizeMultiplier: the factor that scales the source size to the destination. */
        @JvmStatic
        fun n(srcWidth: Int, srcHeight: Int, dstWidth: Int, dstHeight: Int, scale: Scale): Double =
            DecodeUtils.computeSizeMultiplier(srcWidth, srcHeight, dstWidth, dstHeight, scale)
    }
}
