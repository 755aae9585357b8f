/*
 * Shows a centered error message with a tappable retry control underneath it, colored by the
 * caller. RetryError stacks the message above a private RetryErrorButton row, which holds the
 * retry label and an icon. Taps are sent to the caller's onRetryButtonClick, and no state is kept
 * here. Sizes, spacing and the line cap come from theme values and Android resources. Two previews
 * render it with a short and a long message.
 */
package zendesk.ui.compose.android.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.integerResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

import zendesk.ui.compose.android.R
import zendesk.ui.compose.android.theme.UiComposeAndroidTheme
import zendesk.ui.compose.android.theme.maxWeight
import zendesk.ui.compose.android.theme.retryErrorButtonTextLineHeight
import zendesk.ui.compose.android.theme.retryErrorButtonTextSize
import zendesk.ui.compose.android.theme.retryErrorTextLineHeight
import zendesk.ui.compose.android.theme.retryErrorTextSize
import zendesk.ui.compose.android.utils.PreviewThemes
import zendesk.ui.compose.android.utils.applyFontPadding

/**
 * Short-message preview where the text fits without wrapping.
 */
@PreviewThemes
@Composable
private fun PreviewRetryError() {
    UiComposeAndroidTheme {
        RetryError(
            retryErrorText = "Message couldn't be sent",
            retryButtonText = "Tap to retry",
            retryErrorTextColor = UnifiedColors.colorRedShiftedRed,
            retryButtonTextColor = UnifiedColors.colorBrandTextLink,
            retryButtonIconColor = UnifiedColors.colorBrandTextLink,
            onRetryButtonClick = { },
        )
    }
}

/**
 * Long-message preview that exercises wrapping and the line cap from the integer resource.
 */
@PreviewThemes
@Composable
private fun PreviewRetryErrorLongTexts() {
    UiComposeAndroidTheme {
        RetryError(
            retryErrorText = "Message couldn't be sent because you may have lost connection. " +
                "Please regain connection and try again",
            retryButtonText = "Tap to retry",
            retryErrorTextColor = UnifiedColors.colorRedShiftedRed,
            retryButtonTextColor = UnifiedColors.colorBrandTextLink,
            retryButtonIconColor = UnifiedColors.colorBrandTextLink,
            onRetryButtonClick = { },
        )
    }
}

@Composable
fun RetryError(
    retryErrorText: String,
    retryButtonText: String,
    retryErrorTextColor: Color,
    retryButtonTextColor: Color,
    retryButtonIconColor: Color,
    onRetryButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier is applied first, then full width, then horizontal padding. The
    // padding therefore narrows the content inside the full width rather than adding to it.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(id = R.dimen.zuic_spacing_large)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The line cap comes from an integer resource. Text past that many lines is cut off using
        // the default overflow, with no ellipsis set here.
        Text(
            text = retryErrorText,
            color = retryErrorTextColor,
            fontSize = retryErrorTextSize,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center,
            lineHeight = retryErrorTextLineHeight,
            maxLines = integerResource(id = R.integer.zuic_retry_error_text_maximum_line),
            style = LocalTextStyle.current.applyFontPadding(),
        )
        // The button sits directly below the message, and the column's horizontal alignment
        // centers it.
        RetryErrorButton(
            text = retryButtonText,
            textColor = retryButtonTextColor,
            iconColor = retryButtonIconColor,
            onClick = onRetryButtonClick,
        )
    }
}

@Composable
private fun RetryErrorButton(
    text: String,
    textColor: Color,
    iconColor: Color,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Clickable is on the whole row, so the label, gap and icon all form one tap target.
    Row(
        modifier = modifier
            .clickable(
                onClick = { onClick() },
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A weight with fill set to false lets the label shrink to the width left after the spacer
        // and icon are measured, but not grow past its own width. With long labels, the icon stays
        // visible instead of being pushed out of the row.
        Text(
            text = text,
            modifier = Modifier.weight(
                weight = maxWeight,
                fill = false,
            ),
            color = textColor,
            fontSize = retryErrorButtonTextSize,
            textAlign = TextAlign.Center,
            lineHeight = retryErrorButtonTextLineHeight,
            style = LocalTextStyle.current.applyFontPadding(),
        )
        // Fixed gap between the label and the icon.
        Spacer(modifier = Modifier.size(dimensionResource(id = R.dimen.zuic_spacing_x_small)))
        // A null content description makes accessibility services skip the icon, so the label
        // alone is read.
        Icon(
            painter = painterResource(id = R.drawable.zuic_tap_to_refresh_icon),
            contentDescription = null,
            modifier = Modifier
                .size(dimensionResource(id = R.dimen.zuic_load_more_icon_size)),
            tint = iconColor,
        )
    }
}
