// R8 name: androidx.compose.foundation.layout's SizeKt, whose size modifier Java code can't call by
// its mangled name (Dp is a value class); m(modifier, size) hands on to Modifier.size(size.dp).
@file:Suppress("ClassName")

package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

object h2 {
    @JvmStatic
    fun m(modifier: Modifier, size: Float): Modifier = modifier.size(Dp(size))
}
