/*
 * Groups fixed values for trimmed text: a sample with one overlong word, a one-line minimum, sp/em
 * sizing, and a zero starting width.
 */
package zendesk.ui.compose.android.common

import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

internal object TrimmedTextConstants {
    const val TextWithLongWord = "An example of a quick reply with long wooooooooooooooooord."

    const val MinLines = 1

    val MediumFontSize = 20.sp
    val Spacing = 0.2.em
    val LineHeight = 2.em

    const val InitialMaxLineWidth = 0f
}
