// R8 name: androidx.compose.ui.graphics.Color; its companion's colours are static fields by R8
// letter, in declaration order (a Black ... m Unspecified), holding the Color's packed value. Only
// those the app reads stand here.
@file:Suppress("ClassName")

package androidx.compose.ui.graphics

class u private constructor() {
    companion object {
        /** Color.Unspecified: an icon tinted with it keeps its own colours. */
        @JvmField
        val m: Long = Color.Unspecified.value.toLong()
    }
}
