/*
 * Shows a full-width footer that indicates the state of loading more content: nothing, a spinner,
 * or a tappable failure message with a retry icon. LoadMore picks the view from the LoadMoreStatus
 * it receives. LoadMoreError builds the failure row. The caller owns the state and the retry
 * action, and must pass a new status to move from failure to loading. The previews render each
 * state inside the app theme.
 */
package zendesk.ui.compose.android.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import zendesk.ui.compose.android.R
import zendesk.ui.compose.android.common.model.LoadMoreStatus
import zendesk.ui.compose.android.theme.UiComposeAndroidTheme
import zendesk.ui.compose.android.theme.loadMoreFailedTextSize
import zendesk.ui.compose.android.theme.loadMoreTextLineHeight
import zendesk.ui.compose.android.theme.maxWeight
import zendesk.ui.compose.android.utils.PreviewThemes
import zendesk.ui.compose.android.utils.applyFontPadding

/**
 * Entry point for the footer; all colours and the retry text come from the caller, while spacing
 * and the default spinner size come from dimension resources.
 */
@Composable
public fun LoadMore(
    failedRetryText: String,
    status: LoadMoreStatus,
    progressIndicatorColor: Color,
    failedRetryTextColor: Color,
    failedRetryIconColor: Color,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    progressIndicatorSize: Dp = dimensionResource(R.dimen.zuic_load_more_indicator_size),
) {
    // NONE emits no layout at all, so the footer takes no space rather than leaving an empty
    // full-width box.
    if (status != LoadMoreStatus.NONE) {
        Box(modifier = modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            // Both visible states are centred inside the same full-width Box, so switching between
            // them keeps the footer horizontally aligned.
            when (status) {
                LoadMoreStatus.FAILED -> LoadMoreError(
                    failedRetryText = failedRetryText,
                    failedRetryTextColor = failedRetryTextColor,
                    failedRetryIconColor = failedRetryIconColor,
                    onClick = onClick,
                )
                // Uses the same medium vertical and large horizontal padding as the failure row,
                // so the two states have similar outer spacing.
                LoadMoreStatus.LOADING -> CircularProgressIndicator(
                    modifier = Modifier
                        .padding(
                            vertical = dimensionResource(R.dimen.zuic_spacing_medium),
                            horizontal = dimensionResource(R.dimen.zuic_spacing_large),
                        )
                        .size(progressIndicatorSize),
                    color = progressIndicatorColor,
                )
                else -> {}
            }
        }
    }
}

/**
 * Builds the retry row. A tap anywhere on it calls onClick once; the row keeps no state of its
 * own.
 */
@Composable
private fun LoadMoreError(
    failedRetryText: String,
    failedRetryTextColor: Color,
    failedRetryIconColor: Color,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // clickable is applied before fillMaxWidth and padding, so the whole full-width row, padding
    // included, is the touch target and not just the text and icon.
    Row(
        modifier = modifier
            .clickable(
                onClick = { onClick() },
            )
            .fillMaxWidth()
            .padding(
                vertical = dimensionResource(R.dimen.zuic_spacing_medium),
                horizontal = dimensionResource(R.dimen.zuic_spacing_large),
            ),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight with fill = false lets the text shrink to leave room for the icon when the
        // message is long, so it wraps instead of pushing the icon off the row. It does not
        // stretch short text, so the text and icon stay centred together.
        Text(
            text = failedRetryText,
            color = failedRetryTextColor,
            style = LocalTextStyle.current.applyFontPadding(),
            fontSize = loadMoreFailedTextSize,
            lineHeight = loadMoreTextLineHeight,
            textAlign = TextAlign.Center,
            modifier = Modifier.weight(maxWeight, fill = false),
        )
        // Fixed gap between the text and the icon that stays even when the text is squeezed by its
        // weight.
        Spacer(modifier = Modifier.size(dimensionResource(R.dimen.zuic_spacing_x_small)))
        // The icon has a content description, so screen readers announce the retry action even
        // though the text is passed in separately.
        Icon(
            painter = painterResource(id = R.drawable.zuic_tap_to_refresh_icon),
            contentDescription = stringResource(id = R.string.zuia_connection_refresh_button_accessibility_label),
            modifier = Modifier.size(dimensionResource(R.dimen.zuic_load_more_icon_size)),
            tint = failedRetryIconColor,
        )
    }
}

/**
 * Previews the failure state with a short message on a single line.
 */
@PreviewThemes
@Composable
private fun PreviewLoadMoreFailed() {
    UiComposeAndroidTheme {
        Column(verticalArrangement = Arrangement.SpaceBetween, modifier = Modifier.padding(12.dp)) {
            LoadMore(
                failedRetryText = "Couldn't load more messages. Tap to retry",
                status = LoadMoreStatus.FAILED,
                progressIndicatorColor = LoadMoreDefaults.currentUserProgressIndicatorColor,
                failedRetryTextColor = LoadMoreDefaults.lightFailedRetryTextColor,
                failedRetryIconColor = LoadMoreDefaults.failedRetryIconColor,
                onClick = { },
            )
        }
    }
}

/**
 * Previews a message long enough to test how the weighted text shares the row with the icon.
 */
@PreviewThemes
@Composable
private fun PreviewLoadMoreFailedLongText() {
    UiComposeAndroidTheme {
        Column(verticalArrangement = Arrangement.SpaceBetween, modifier = Modifier.padding(12.dp)) {
            LoadMore(
                failedRetryText = "Failure text long string long long long long long string string that should be truncated",
                status = LoadMoreStatus.FAILED,
                progressIndicatorColor = LoadMoreDefaults.currentUserProgressIndicatorColor,
                failedRetryTextColor = LoadMoreDefaults.lightFailedRetryTextColor,
                failedRetryIconColor = LoadMoreDefaults.failedRetryIconColor,
                onClick = { },
            )
        }
    }
}

/**
 * Previews the spinner; the failure text and colours are passed only because LoadMore requires
 * them and are not shown in this state.
 */
@PreviewThemes
@Composable
private fun PreviewLoadMoreLoading() {
    UiComposeAndroidTheme {
        Column(verticalArrangement = Arrangement.SpaceBetween, modifier = Modifier.padding(12.dp)) {
            LoadMore(
                failedRetryText = "Couldn't load more messages. Tap to refresh",
                status = LoadMoreStatus.LOADING,
                progressIndicatorColor = LoadMoreDefaults.currentUserProgressIndicatorColor,
                failedRetryTextColor = LoadMoreDefaults.darkFailedRetryTextColor,
                failedRetryIconColor = LoadMoreDefaults.failedRetryIconColor,
                onClick = { },
            )
        }
    }
}
