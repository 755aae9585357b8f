package com.brarilia.brarilia.compose.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Nine spacing steps, smallest first. There is no xl2 step, so the order jumps from xl to xl3. */
data class MdsSpacing(
    val xs3: Dp,
    val xs2: Dp,
    val xs: Dp,
    val s: Dp,
    val m: Dp,
    val l: Dp,
    val xl: Dp,
    val xl3: Dp,
    val xl4: Dp,
)

/** Six icon sizes, smallest first. */
data class MdsIconSize(
    val xs3: Dp,
    val s: Dp,
    val m: Dp,
    @get:JvmName("getL")
    val l: Dp,
    val xl: Dp,
    val xl2: Dp,
)

object Spacings {
    /** xs3=2, xs2=4, xs=8, s=12, m=16, l=24, xl=32, xl3=40 and xl4=48. */
    @JvmField
    val SPACING = MdsSpacing(2.dp, 4.dp, 8.dp, 12.dp, 16.dp, 24.dp, 32.dp, 40.dp, 48.dp)
}

object IconSizes {
    /** xs3=2, s=12, m=16, l=24, xl=32 and xl2=40. */
    @JvmField
    val SIZES = MdsIconSize(2.dp, 12.dp, 16.dp, 24.dp, 32.dp, 40.dp)
}
