/*
 * Builds the app's themed Compose buttons. PrimaryButton and SecondaryButton each read the current
 * MdsColors, map them to ButtonColors and hand off to ThemedButton. ThemedButton caps the height,
 * sets horizontal padding and text style from ButtonSize, and shows one centred, ellipsized line.
 * Clicks from ThemedButton and ActionButton pass through rememberHapticClick, which plays a
 * long-press haptic before the caller's action. LinkButton passes its onClick straight to
 * TextButton, so it gives no haptic. Every colored button expects the value from
 * MdsTheme.ProvideTheme to be an MdsColors, because the cast throws otherwise.
 */
package com.brarilia.brarilia.compose.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.brarilia.brarilia.compose.theme.MdsColors
import com.brarilia.brarilia.compose.theme.MdsTheme

@Composable
private fun ThemedButton(
    modifier: Modifier,
    text: String,
    buttonColors: ButtonColors,
    buttonSize: ButtonSize,
    enabled: Boolean,
    onClick: () -> Unit
) {
    // Passing enabled lets the haptic wrapper skip feedback for disabled buttons. heightIn sets
    // only a maximum, so the button may be shorter than buttonSize.heightDp() but never taller.
    Button(
        onClick = rememberHapticClick(enabled) { onClick() },
        modifier = modifier
            .heightIn(
                max = buttonSize.heightDp()
            ),
        enabled = enabled,
        colors = buttonColors,
        contentPadding = PaddingValues(
            horizontal = buttonSize.horizontalPaddingDp()
        ),
    ) {
        // A single line with ellipsis keeps a long label from wrapping past the capped height.
        Text(
            text = text,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = buttonSize.textStyle(),
        )
    }
}

@Composable
fun ActionButton(
    modifier: Modifier,
    onClick: () -> Unit,
) {
    // rememberHapticClick uses its default enabled = true here, so every click on this icon button
    // plays haptic feedback.
    IconButton(
        onClick = rememberHapticClick { onClick() },
        modifier = modifier,
    ) {
        MdsIcon(
            imageVector = Icons.Default.Add,
            contentDescription = "add item",
        )
    }
}

@Composable
fun PrimaryButton(
    modifier: Modifier,
    text: String,
    size: ButtonSize = ButtonSize.L,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {

    val colors = MdsTheme.ProvideTheme.current as MdsColors
    // When disabled, only the container is dimmed to half alpha, while the content color stays the
    // same.
    ThemedButton(
        modifier = modifier,
        text = text,
        buttonColors = ButtonColors(
            containerColor = colors.backgroundBrandSecondary,
            contentColor = colors.contentBrandContrast,
            disabledContainerColor = colors.backgroundBrandSecondary.copy(alpha = 0.5f),
            disabledContentColor = colors.contentBrandContrast,
        ),
        buttonSize = size,
        enabled = enabled,
        onClick = onClick
    )
}

@Composable
fun SecondaryButton(
    modifier: Modifier,
    text: String,
    size: ButtonSize = ButtonSize.L,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    val colors = MdsTheme.ProvideTheme.current as MdsColors
    // When disabled, the pressed background variant is shown rather than a half-alpha one.
    ThemedButton(
        modifier = modifier,
        text = text,
        buttonColors = ButtonColors(
            containerColor = colors.backgroundBrandSubtlePrimary,
            contentColor = colors.contentBrandSubtlePrimary,
            disabledContainerColor = colors.backgroundBrandSubtlePrimaryPressed,
            disabledContentColor = colors.contentBrandSubtlePrimary,
        ),
        buttonSize = size,
        enabled = enabled,
        onClick = onClick
    )
}

@Composable
fun LinkButton(
    modifier: Modifier,
    text: String,
    size: ButtonSize = ButtonSize.L,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    val colors = MdsTheme.ProvideTheme.current as MdsColors
    // Unlike the other buttons, the click is not wrapped, so there is no haptic feedback. When
    // disabled, only the text fades to half alpha over the transparent container.
    TextButton(
        onClick = onClick,
        enabled = enabled,
        modifier = modifier
            .heightIn(
                max = size.heightDp()
            ),
        colors = ButtonColors(
            containerColor = Color.Transparent,
            contentColor = colors.contentBrandPrimary,
            disabledContainerColor = Color.Transparent,
            disabledContentColor = colors.contentBrandPrimary.copy(alpha = 0.5f),
        ),
        contentPadding = PaddingValues(
            horizontal = size.horizontalPaddingDp(),
        )
    ) {
        Text(
            text = text,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = size.textStyle(),
        )
    }
}

/**
 * Wraps [clickAction] in a remembered click handler that gives haptic
 * feedback and keeps the time of the last click.
 */
@Composable
fun rememberHapticClick(
    enabled: Boolean = true,
    clickAction: () -> Unit,
): () -> Unit {
    val localHapticFeedback = LocalHapticFeedback.current
    // Remembered without keys, so the stored time survives both recompositions and rebuilds of the
    // handler below.
    val lastClickTime = remember { mutableLongStateOf(0L) }
    // The handler is rebuilt whenever enabled, the haptic instance or clickAction changes, so the
    // returned lambda always calls the latest action.
    return remember(enabled, localHapticFeedback, clickAction) {
        {
            // With enabled false the haptic is skipped, but the time is still stored and
            // clickAction still runs.
            if (enabled) {
                localHapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
            }
            lastClickTime.longValue = System.currentTimeMillis()
            clickAction()
        }
    }
}
