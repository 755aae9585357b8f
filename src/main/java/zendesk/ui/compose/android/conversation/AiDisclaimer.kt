/*
 * Draws a label marking content as AI-generated: a short vertical divider above a row holding a
 * tinted sparkle icon, a small gap and the disclaimer text. The disclaimer is first measured
 * off-screen with the given style, centred and passed through applyFontPadding. Its pixel height
 * then drives a custom layout that sets the icon's minimum width and offsets the icon downwards. A
 * preview renders the label inside the app theme with sample text.
 */
package zendesk.ui.compose.android.conversation

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import zendesk.ui.compose.android.R
import zendesk.ui.compose.android.theme.UiComposeAndroidTheme
import zendesk.ui.compose.android.utils.PreviewThemes
import zendesk.ui.compose.android.utils.applyFontPadding

/**
 * Attached to the icon through testTag so tests can locate it.
 */
const val ZuicIcAiTag = "ZuicIcAiTag"

/**
 * The three colours have no defaults and must be supplied; the text defaults to a localized string
 * resource and the style to the theme's bodyMedium.
 */
@Composable
fun AiDisclaimer(
    textColor: Color,
    imageColor: Color,
    borderColor: Color,
    modifier: Modifier = Modifier,
    textDisclaimer: String = stringResource(R.string.zuia_generated_by_ai),
    textStyle: TextStyle = MaterialTheme.typography.bodyMedium
) {
    Column(
        modifier = modifier
    ) {
        VerticalDivider(
            modifier = Modifier.height(dimensionResource(id = R.dimen.zuic_ai_disclaimer_border_vertical_height)),
            color = borderColor
        )
        Row(
            modifier = Modifier.padding(
                horizontal = dimensionResource(id = R.dimen.zuic_ai_disclaimer_message_horizontal_padding),
                vertical = dimensionResource(id = R.dimen.zuic_ai_disclaimer_message_vertical_padding)
            )
        ) {
            val resolver = LocalFontFamilyResolver.current
            val density = LocalDensity.current
            val layoutDirection = LocalLayoutDirection.current
            // Keyed on the resolver, density and layout direction, so the measurer is only rebuilt
            // when one of these changes and is otherwise reused across recompositions.
            val textMeasurer = remember(resolver, density, layoutDirection) {
                TextMeasurer(
                    defaultFontFamilyResolver = resolver,
                    defaultDensity = density,
                    defaultLayoutDirection = layoutDirection
                )
            }
            // Recomputed when the style, measurer or disclaimer text changes.
            val uniformTextHeightPx by remember(textStyle, textMeasurer, textDisclaimer) {
                derivedStateOf {
                    textMeasurer.measure(
                        AnnotatedString(textDisclaimer),
                        style = textStyle.copy(textAlign = TextAlign.Center).applyFontPadding()
                    ).size.height
                }
            }
            // Converts the measured height from pixels to dp; for example, 40 px at density 2
            // gives 20 dp, which the layout converts back to 40 px.
            val newHeight = with(LocalDensity.current) { uniformTextHeightPx.toDp() }
            // The icon's minimum width is half the text height, using integer division: with a 41
            // px text height, minWidth is 20. The vertical offset is then 41/2 minus half the
            // icon's height, so a 24 px icon gets 20 - 12 = 8 px. An icon taller than the text
            // gives a negative offset.
            Image(
                modifier = Modifier
                    .testTag(ZuicIcAiTag)
                    .layout { measurable, constraints ->
                        val placeable = measurable.measure(constraints.copy(minWidth = newHeight.toPx().toInt() / 2))
                        // Centres the icon vertically against the measured text height
                        val yPos = newHeight.toPx().toInt() / 2 - placeable.height / 2
                        // Reports the icon's own measured size rather than the text height, so the
                        // vertical offset does not enlarge the row.
                        layout(
                            placeable.width,
                            placeable.height
                        ) {
                            // placeRelative mirrors x for right-to-left layouts, so an x of 0
                            // keeps the icon at the leading edge.
                            placeable.placeRelative(0, yPos)
                        }
                    },
                painter = painterResource(id = R.drawable.zuic_ic_ai_sparkles),
                contentDescription = null,
                colorFilter = ColorFilter.tint(imageColor)
            )
            Spacer(
                modifier = Modifier.width(dimensionResource(id = R.dimen.zuic_horizontal_spacing_xxsmall))
            )
            // Rendered with font padding but without the centre alignment that was added only for
            // measurement.
            Text(
                text = textDisclaimer,
                color = textColor,
                style = textStyle.applyFontPadding()
            )
        }
    }
}

@PreviewThemes
@Composable
private fun PreviewAiDisclaimer() {
    UiComposeAndroidTheme {
        AiDisclaimer(
            imageColor = Color.Blue,
            textColor = Color.Blue,
            borderColor = Color.Blue,
            textDisclaimer = "Automated Generation"
        )
    }
}
