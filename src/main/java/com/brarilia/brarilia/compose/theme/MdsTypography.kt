/*
 * Groups the eight text styles that LocalTypography carries and that screens read through
 * MdsTheme.typography.
 */
package com.brarilia.brarilia.compose.theme

import androidx.compose.ui.text.TextStyle

data class MdsTypography(
    val alternativeL: TextStyle,
    val headingL: TextStyle,
    val headingS: TextStyle,
    val textSRegular: TextStyle,
    val textSBold: TextStyle,
    val textMRegular: TextStyle,
    val textMBold: TextStyle,
    val textLRegular: TextStyle,
)
