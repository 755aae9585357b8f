/*
 * Builds the Material 3 theme by choosing a light or dark color scheme and passing it to
 * MaterialTheme. Brand colors come from color resources read through @Composable getters, so they
 * are looked up again on each access inside composition. White and black are fixed.
 */
package zendesk.ui.compose.android.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import zendesk.ui.compose.android.R

private val primary: Color @Composable get() = colorResource(R.color.zma_color_primary)
private val surface = Color.White
private val action: Color @Composable get() = colorResource(R.color.zma_color_action)
private val onAction: Color @Composable get() = colorResource(R.color.zma_color_on_action)
private val onSurface = Color.Black

private val LightColors: ColorScheme @Composable get() = lightColorScheme(
    primary = primary,
    onPrimary = surface,
    secondary = action,
    onSecondary = onAction,
    background = surface,
    onBackground = onSurface,
)

/**
 * Keeps the same brand colors and white on primary as the light scheme, but swaps black and white
 * for background and its content.
 */
private val DarkColors: ColorScheme @Composable get() = darkColorScheme(
    primary = colorResource(R.color.zma_color_primary),
    onPrimary = surface,
    secondary = colorResource(R.color.zma_color_action),
    onSecondary = colorResource(R.color.zma_color_on_action),
    background = onSurface,
    onBackground = surface,
)

@Composable
fun UiComposeAndroidTheme(
    useDarkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    MaterialTheme(
        colorScheme = if (!useDarkTheme) LightColors else DarkColors,
        content = content,
    )
}
