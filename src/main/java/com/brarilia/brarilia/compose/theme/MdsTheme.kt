/*
 * Supplies the app's colours, typography, spacing and icon sizes to Compose content through four
 * composition locals, and gives screens short accessors for them. ProvideTheme binds all four at
 * once and wraps the content. MdsTheme.colors, spacing and typography read the current values.
 * Reading any of these with no ProvideTheme above it throws through the local's error default.
 */
package com.brarilia.brarilia.compose.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Reading this with no provider above it runs this lambda, which throws, so a missing ProvideTheme
 * fails at once rather than drawing with empty values.
 */
val LocalColors = staticCompositionLocalOf<MdsColors> {
    error("No colors provided")
}

val LocalTypography = staticCompositionLocalOf<MdsTypography> {
    error("No typography provided")
}

/**
 * Named LocalShapes but holds MdsSpacing; MdsTheme.LocalSpacing and MdsTheme.spacing both read it.
 */
val LocalShapes = staticCompositionLocalOf<MdsSpacing> {
    error("No spacings defined")
}

val LocalDimens = staticCompositionLocalOf<MdsIconSize> {
    error("No icon sizes defined")
}

@Composable
fun ProvideTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit,
) {
    // All four locals are provided together, so anything inside content can read any of them.
    CompositionLocalProvider(
        LocalColors provides ThemeColors.DEFAULT_COLORS,
        LocalTypography provides ThemeTypography.textStyles,
        LocalShapes provides Spacings.SPACING,
        LocalDimens provides IconSizes.SIZES,
    ) {
        content()
    }
}

/**
 * The theme as the screens name it: MdsTheme.colors and the like read the provided values, and
 * MdsTheme.ProvideTheme(...) or MdsTheme.Theme(...) provide them. ProvideTheme.current is the colours.
 */
object MdsTheme {
    /**
     * Fully qualified so the getter returns the top-level local instead of calling itself.
     */
    val LocalColors get() = com.brarilia.brarilia.compose.theme.LocalColors
    val LocalSpacing get() = LocalShapes
    val LocalDimens get() = com.brarilia.brarilia.compose.theme.LocalDimens
    val ProvideTheme get() = com.brarilia.brarilia.compose.theme.LocalColors

    val colors: MdsColors
        /**
         * Inside the object, LocalColors is the member above, which hands back the top-level
         * local.
         */
        @Composable get() = LocalColors.current
    val spacing: MdsSpacing
        @Composable get() = LocalShapes.current
    val typography: MdsTypography
        @Composable get() = LocalTypography.current

    /**
     * The qualified call reaches the top-level function; an unqualified call would resolve to this
     * member and recurse.
     */
    @JvmStatic
    @Composable
    fun ProvideTheme(darkTheme: Boolean, content: @Composable () -> Unit) =
        com.brarilia.brarilia.compose.theme.ProvideTheme(darkTheme, content)

    /**
     * Forwards to the member ProvideTheme above, which then reaches the top-level function.
     */
    @JvmStatic
    @Composable
    fun Theme(darkTheme: Boolean, content: @Composable () -> Unit) = ProvideTheme(darkTheme, content)
}

/** ProvideTheme.current is the provided colours. */
val ProvideTheme get() = LocalColors

@Composable
fun AppTheme(darkTheme: Boolean, content: @Composable () -> Unit) = ProvideTheme(darkTheme, content)
