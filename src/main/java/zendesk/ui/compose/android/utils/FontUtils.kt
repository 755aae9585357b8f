package zendesk.ui.compose.android.utils

import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle

/**
 * Apply the include font padding in Android for compatibility.
 *
 * @return a new TextStyle.
 */
internal fun TextStyle.applyFontPadding(): TextStyle {
    // copy keeps every other field and replaces only platformStyle, so any earlier platform style
    // is dropped.
    return copy(platformStyle = PlatformTextStyle(includeFontPadding = true))
}
