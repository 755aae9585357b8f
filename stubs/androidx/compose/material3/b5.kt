// R8 name: material3's IconKt, whose Icon(painter, ...) Java code can't call by its mangled name
// (Color is a value class); a(painter, description, modifier, tint) hands on to Icon with the tint
// given as the Color's packed value.
@file:Suppress("ClassName")

package androidx.compose.material3

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

object b5 {
    @JvmStatic
    @Composable
    fun a(painter: Painter, contentDescription: String?, modifier: Modifier = Modifier, tint: Long) =
        Icon(painter, contentDescription, modifier, Color(tint.toULong()))
}
