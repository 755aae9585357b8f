package com.brarilia.brarilia.compose.theme

import androidx.compose.ui.graphics.Color

/**
 * The theme's nine colours. Arguments are positional, and their order differs from the order the
 * colours are listed elsewhere: backgroundBrandSecondary comes first and
 * backgroundBorderDefaultSecondary last, as ThemeColors passes them.
 */
data class MdsColors(
    val backgroundBrandSecondary: Color,
    val backgroundBrandSubtlePrimary: Color,
    val backgroundBrandSubtlePrimaryPressed: Color,
    val contentDefaultPrimary: Color,
    val contentDefaultTertiary: Color,
    val contentBrandContrast: Color,
    val contentBrandPrimary: Color,
    val contentBrandSubtlePrimary: Color,
    val backgroundBorderDefaultSecondary: Color,
)

object MdsColorPalette {
    val backgroundBrandSubtlePrimary = Color(4293588223L)
    val backgroundBrandSubtlePrimaryPressed = Color(4287807231L)
    val contentBrandPrimary = Color(4278465210L)
    val backgroundBrandSecondary = Color(4278237823L)
    val contentBrandContrast = Color(4294967295L)
    val contentDefaultTertiary = Color(4286091420L)
    val contentDefaultPrimary = Color(4278326570L)
    val backgroundBorderDefaultSecondary = Color(4291811548L)
}

object ThemeColors {
    /**
     * contentBrandPrimary fills both the contentBrandPrimary and contentBrandSubtlePrimary slots,
     * so these two never differ in this set.
     */
    @JvmField
    val DEFAULT_COLORS = MdsColors(
        MdsColorPalette.backgroundBrandSecondary,
        MdsColorPalette.backgroundBrandSubtlePrimary,
        MdsColorPalette.backgroundBrandSubtlePrimaryPressed,
        MdsColorPalette.contentDefaultPrimary,
        MdsColorPalette.contentDefaultTertiary,
        MdsColorPalette.contentBrandContrast,
        MdsColorPalette.contentBrandPrimary,
        MdsColorPalette.contentBrandPrimary,
        MdsColorPalette.backgroundBorderDefaultSecondary,
    )
}
