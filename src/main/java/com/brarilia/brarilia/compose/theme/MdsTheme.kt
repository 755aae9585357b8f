package com.brarilia.brarilia.compose.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Reading this outside ProvideTheme throws, so a missing provider fails fast instead of falling
 * back to silent defaults.
 */
val LocalColors = staticCompositionLocalOf<MdsColors> {
    error("No colors provided")
}

val LocalTypography = staticCompositionLocalOf<MdsTypography> {
    error("No typography provided")
}

val LocalShapes = staticCompositionLocalOf<Spacings> {
    error("No spacings defined")
}

val LocalDimens = staticCompositionLocalOf<IconSizes> {
    error("No icon sizes defined")
}

@Composable
fun ProvideTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit,
) {
    // These are static locals, so changing any provided value recomposes the whole content tree.
    CompositionLocalProvider(
        LocalColors provides DEFAULT_COLORS,
        LocalTypography provides textStyles,
        LocalShapes provides Spacings.SPACING,
        LocalDimens provides IconSizes.SIZES,
    ) {
        content()
    }
}
