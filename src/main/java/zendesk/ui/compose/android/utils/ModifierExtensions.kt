package zendesk.ui.compose.android.utils

import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.scale
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection

/**
 * Mirror a composable horizontally when layout direction
 * is Right to Left.
 */
internal fun Modifier.mirror(): Modifier = composed {
    // composed is needed so the CompositionLocal can be read for each use site.
    val layoutDirectionIsRTL = LocalLayoutDirection.current == LayoutDirection.Rtl

    // In RTL, scaleX of -1 flips the content horizontally; in LTR the modifier is returned
    // unchanged.
    if (layoutDirectionIsRTL) scale(scaleX = -1f, scaleY = 1f) else this
}
