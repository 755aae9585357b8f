/*
 * Draws a small status line under a chat message: a tinted icon next to a short label, which
 * slides and fades in and out. MessageReceipt passes its arguments to MessageReceiptContent. That
 * function picks the icon, the vertical alignment and the order of icon and label from
 * MessageReceiptPosition. It drives one Boolean transition from isShowing for both the vertical
 * offset and the label alpha, and skips the row while it is slid up out of view. Outbound
 * positions put the label first and scale the icon: a repeating pulse while sending and a single
 * settling pulse once sent.
 */
package zendesk.ui.compose.android.conversation

import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import zendesk.ui.compose.android.R
import zendesk.ui.compose.android.common.model.MessageReceiptPosition
import zendesk.ui.compose.android.theme.UiComposeAndroidTheme
import zendesk.ui.compose.android.theme.maxWeight
import zendesk.ui.compose.android.theme.messageReceiptPivotFractionX
import zendesk.ui.compose.android.theme.messageReceiptPivotFractionY
import zendesk.ui.compose.android.theme.messageReceiptScaleTargetValue
import zendesk.ui.compose.android.theme.messageReceiptTextSize
import zendesk.ui.compose.android.utils.PreviewThemes
import zendesk.ui.compose.android.utils.applyFontPadding
import zendesk.ui.compose.android.utils.mirror

private const val MESSAGE_RECEIPT_PREVIEW_TIMESTAMP = "Just now"

private const val MESSAGE_RECEIPT_PREVIEW_SENDING_STATUS_TEXT = "Sending..."

private const val MESSAGE_RECEIPT_PREVIEW_SENT_STATUS_TEXT = "Sent"

private const val MESSAGE_RECEIPT_PREVIEW_FAILED_STATUS_TEXT = "Failed"

/**
 * Both failed positions share one drawable, and sending and sent share another. Those two differ
 * on screen only through the scale from animateScale. The when has no else branch, so adding a
 * position constant fails to compile until it is mapped here.
 */
private fun iconResource(
    position: MessageReceiptPosition,
): Int = when (position) {
    MessageReceiptPosition.INBOUND -> R.drawable.zuic_message_status_inbound
    MessageReceiptPosition.INBOUND_FAILED,
    MessageReceiptPosition.OUTBOUND_FAILED,
    -> R.drawable.zuic_message_status_outbound_failed
    MessageReceiptPosition.OUTBOUND_SENDING,
    MessageReceiptPosition.OUTBOUND_SENT,
    -> R.drawable.zuic_message_status_outbound_sending
}

/**
 * Takes no decisions of its own and forwards every argument unchanged to MessageReceiptContent.
 */
@Composable
fun MessageReceipt(
    text: String,
    labelColor: Color,
    iconColor: Color,
    position: MessageReceiptPosition,
    isShowing: Boolean,
    modifier: Modifier = Modifier,
) {
    MessageReceiptContent(
        text = text,
        labelColor = labelColor,
        iconColor = iconColor,
        position = position,
        isShowing = isShowing,
        modifier = modifier,
    )
}

/**
 * Places the icon before the label in the enclosing Row. Only the label fades with textAlpha; the
 * icon stays fully opaque and is never scaled.
 */
@Composable
@Suppress("ModifierMissing", "ModifierReused")
private fun RowScope.InboundMessage(
    iconRes: Int,
    iconColor: Color,
    text: String,
    labelColor: Color,
    textAlpha: Float,
) {
    MessageReceiptIcon(
        iconRes = iconRes,
        iconColor = iconColor,
        contentDescription = null,
        modifier = androidx.compose.ui.Modifier,
    )

    MessageReceiptText(
        text = text,
        labelColor = labelColor,
        modifier = androidx.compose.ui.Modifier
            .padding(start = dimensionResource(id = R.dimen.zuic_spacing_xx_small))
            .alpha(textAlpha),
    )
}

/**
 * Reverses the inbound order, putting the label before the icon, and animates the icon's scale
 * through animateScale.
 */
@Composable
@Suppress("ModifierMissing", "ModifierReused")
private fun RowScope.OutboundMessages(
    iconRes: Int,
    iconColor: Color,
    text: String,
    labelColor: Color,
    textAlpha: Float,
    position: MessageReceiptPosition,
) {
    // Called on every composition, before any conditional UI, so the animation state inside
    // animateScale keeps a stable place in the composition. The resulting Float is captured by the
    // graphicsLayer block below.
    val animateScale1 = animateScale(position)

    MessageReceiptText(
        text = text,
        labelColor = labelColor,
        modifier = androidx.compose.ui.Modifier
            .alpha(textAlpha)
            .padding(end = dimensionResource(id = R.dimen.zuic_spacing_xx_small)),
    )

    MessageReceiptIcon(
        iconRes = iconRes,
        iconColor = iconColor,
        contentDescription = null,
        modifier = androidx.compose.ui.Modifier
            .graphicsLayer {
                scaleX = animateScale1
                scaleY = animateScale1
                // Scaling happens around the theme's pivot fractions rather than the default
                // centre, so the icon shrinks toward that point.
                transformOrigin = TransformOrigin(
                    pivotFractionX = messageReceiptPivotFractionX,
                    pivotFractionY = messageReceiptPivotFractionY,
                )
            }
            // Only a failed outbound receipt shifts its icon sideways.
            .offset(
                x = if (position == MessageReceiptPosition.OUTBOUND_FAILED) {
                    dimensionResource(id = R.dimen.zuic_message_receipt_icon_start_padding)
                } else {
                    0.dp
                },
            ),
    )
}

/**
 * Tints the drawable with iconColor and applies mirror() to whatever modifier the caller passes.
 * Both callers pass a null contentDescription, so the icon is treated as decorative for
 * accessibility.
 */
@Composable
private fun MessageReceiptIcon(
    iconRes: Int,
    iconColor: Color,
    contentDescription: String? = null,
    modifier: Modifier = Modifier,
) {
    Image(
        painter = painterResource(id = iconRes),
        contentDescription = contentDescription,
        modifier = modifier.mirror(),
        colorFilter = ColorFilter.tint(iconColor),
    )
}

/**
 * fontSize overrides the size in the ambient LocalTextStyle, while the other style properties are
 * kept after applyFontPadding.
 */
@Composable
private fun MessageReceiptText(
    text: String,
    labelColor: Color,
    modifier: Modifier = Modifier,
) {
    Text(
        text = text,
        modifier = modifier,
        color = labelColor,
        fontSize = messageReceiptTextSize,
        style = LocalTextStyle.current.applyFontPadding(),
    )
}

@Composable
@Suppress("ModifierMissing", "ModifierReused")
private fun MessageReceiptContent(
    text: String,
    labelColor: Color,
    iconColor: Color,
    position: MessageReceiptPosition,
    isShowing: Boolean,
    modifier: Modifier = Modifier,
) {
    val iconRes = iconResource(position)

    // One transition feeds both the offset and the label alpha, so both follow the same isShowing
    // change.
    val transition = updateMessageReceiptTransition(isShowing)
    val rowOffsetY = animateMessageReceiptOffsetY(transition)

    // Inbound and failed receipts centre the icon against the label. Sending and sent receipts
    // align to the top instead.
    val alignment = when (position) {
        MessageReceiptPosition.INBOUND,
        MessageReceiptPosition.INBOUND_FAILED,
        MessageReceiptPosition.OUTBOUND_FAILED,
        -> Alignment.CenterVertically
        MessageReceiptPosition.OUTBOUND_SENDING,
        MessageReceiptPosition.OUTBOUND_SENT,
        -> Alignment.Top
    }
    // Once hidden, the offset settles at -14.dp and the row is dropped from composition. On show,
    // the offset first waits 600 ms at -14.dp, then runs linearly to 0 over the default tween
    // duration. The row returns when the offset reaches -12.dp, which is 2/14 of the way, about 43
    // ms into a 300 ms run.
    if (isVisible(rowOffsetY)) {
        Row(
            modifier = modifier
                .offset(
                    y = rowOffsetY,
                ),
            verticalAlignment = alignment,
        ) {
            // Read inside the Row, so the alpha animation only exists while the row is composed.
            val textAlpha = animateTextAlpha(transition)

            when (position) {
                MessageReceiptPosition.INBOUND,
                MessageReceiptPosition.INBOUND_FAILED,
                -> {
                    InboundMessage(
                        iconRes = iconRes,
                        iconColor = iconColor,
                        text = text,
                        labelColor = labelColor,
                        textAlpha = textAlpha,
                    )
                }
                MessageReceiptPosition.OUTBOUND_SENDING,
                MessageReceiptPosition.OUTBOUND_SENT,
                MessageReceiptPosition.OUTBOUND_FAILED,
                -> {
                    OutboundMessages(
                        iconRes = iconRes,
                        iconColor = iconColor,
                        text = text,
                        labelColor = labelColor,
                        textAlpha = textAlpha,
                        position = position,
                    )
                }
            }
        }
    }
}

@Composable
private fun updateMessageReceiptTransition(targetState: Boolean): Transition<Boolean> =
    updateTransition(
        targetState = targetState,
        label = "MessageReceiptTransition",
    )

@Composable
private fun animateMessageReceiptOffsetY(transition: Transition<Boolean>): Dp {
    // Moving toward shown waits 600 ms before starting. Moving toward hidden starts at once, so
    // the row slides up and disappears before the label could fade back in.
    val rowOffsetY by transition.animateDp(
        transitionSpec = {
            tween(
                delayMillis = if (targetState) 600 else 0,
                easing = LinearEasing,
            )
        },
    ) {
        // Shown rests at 0.dp and hidden at 14.dp above.
        if (it) 0.dp else (-14).dp
    }
    return rowOffsetY
}

/**
 * Animates a Dp and returns its raw value as a Float: 1.dp becomes 1f (opaque) and 0.dp becomes 0f
 * (transparent). TweenSpec(300, 300, …) means a 300 ms duration after a 300 ms delay, in both
 * directions.
 */
@Composable
private fun animateTextAlpha(transition: Transition<Boolean>): Float {
    val textAlpha by transition.animateDp(
        transitionSpec = {
            TweenSpec(300, 300, LinearEasing)
        },
    ) { if (it) 1.dp else 0.dp }
    return textAlpha.value
}

/**
 * The test is inclusive: at exactly -12.dp the row is still shown, and at the resting hidden value
 * of -14.dp it is not.
 */
private fun isVisible(rowOffsetY: Dp): Boolean {
    // The row counts as hidden once it has slid more than 12.dp upwards.
    return rowOffsetY >= (-12).dp
}

/**
 * Both transitions are created whatever the position, so the sequence of composable calls stays
 * the same when the position changes. Only the final when decides which value is used.
 */
@Composable
private fun animateScale(position: MessageReceiptPosition): Float {
    val infiniteTransition = rememberInfiniteTransition(label = "InfiniteTransition")

    val pulsingTransition = updateTransition(
        targetState = position,
        label = "PulsingTransition",
    )

    // Oscillates between maxWeight and messageReceiptScaleTargetValue, taking 600 ms each way and
    // reversing at each end, for as long as this composable stays composed.
    val infiniteScale by infiniteTransition.animateFloat(
        initialValue = maxWeight,
        targetValue = messageReceiptScaleTargetValue,
        animationSpec = infiniteRepeatable(
            tween(600, easing = FastOutLinearInEasing),
            repeatMode = RepeatMode.Reverse,
        ),
        label = "InfiniteScale",
    )

    // While the position is OUTBOUND_SENDING, the target follows the current infiniteScale, so
    // this value tracks the pulse. When the position changes to OUTBOUND_SENT, it animates from
    // the last tracked value to messageReceiptScaleTargetValue over 600 ms. That gives one pulse
    // that settles instead of a jump.
    val oneTimePulse by pulsingTransition.animateFloat(
        transitionSpec = {
            tween(600, easing = FastOutLinearInEasing)
        },
    ) {
        if (it == MessageReceiptPosition.OUTBOUND_SENDING) {
            infiniteScale
        } else {
            messageReceiptScaleTargetValue
        }
    }

    // Sending returns the repeating pulse and sent returns the settling animation. Every other
    // position, inbound or failed, returns the fixed maxWeight.
    return when (position) {
        MessageReceiptPosition.OUTBOUND_SENDING -> infiniteScale
        MessageReceiptPosition.OUTBOUND_SENT -> oneTimePulse
        else -> maxWeight
    }
}

/**
 * Previews the sending state, with one colour for both label and icon, so the repeating icon pulse
 * can be seen.
 */
@PreviewThemes
@Composable
private fun PreviewOutboundSendingMessageReceipt() {
    val color = colorResource(id = R.color.zuia_color_outbound_sending)

    UiComposeAndroidTheme {
        Surface {
            MessageReceipt(
                text = MESSAGE_RECEIPT_PREVIEW_SENDING_STATUS_TEXT,
                labelColor = color,
                iconColor = color,
                position = MessageReceiptPosition.OUTBOUND_SENDING,
                isShowing = true,
            )
        }
    }
}

/**
 * The sent preview uses separate colours for the label and the icon.
 */
@PreviewThemes
@Composable
private fun PreviewOutboundSentMessageReceipt() {
    val fgColor = colorResource(id = R.color.zuia_color_black_65p)
    val iconColor = colorResource(id = R.color.zuia_color_outbound_sent)

    UiComposeAndroidTheme {
        Surface {
            MessageReceipt(
                text = MESSAGE_RECEIPT_PREVIEW_SENT_STATUS_TEXT,
                labelColor = fgColor,
                iconColor = iconColor,
                position = MessageReceiptPosition.OUTBOUND_SENT,
                isShowing = true,
            )
        }
    }
}

/**
 * An inbound failure still uses the inbound layout, icon first, but shows the shared failure
 * drawable.
 */
@PreviewThemes
@Composable
private fun PreviewInboundFailedMessageReceipt() {
    val color = colorResource(id = R.color.zuia_color_red)

    UiComposeAndroidTheme {
        Surface {
            MessageReceipt(
                text = MESSAGE_RECEIPT_PREVIEW_FAILED_STATUS_TEXT,
                labelColor = color,
                iconColor = color,
                position = MessageReceiptPosition.INBOUND_FAILED,
                isShowing = true,
            )
        }
    }
}

/**
 * An outbound failure is the only position whose icon gets the sideways offset from
 * zuic_message_receipt_icon_start_padding.
 */
@PreviewThemes
@Composable
private fun PreviewOutboundFailedMessageReceipt() {
    val color = colorResource(id = R.color.zuia_color_red)

    UiComposeAndroidTheme {
        Surface {
            MessageReceipt(
                text = MESSAGE_RECEIPT_PREVIEW_FAILED_STATUS_TEXT,
                labelColor = color,
                iconColor = color,
                position = MessageReceiptPosition.OUTBOUND_FAILED,
                isShowing = true,
            )
        }
    }
}

/**
 * The plain inbound preview shows a timestamp label instead of a status word, with the label and
 * icon sharing one colour.
 */
@PreviewThemes
@Composable
private fun PreviewInboundMessageReceipt() {
    val fgColor = colorResource(id = R.color.zuia_color_black_65p)

    UiComposeAndroidTheme {
        Surface {
            MessageReceipt(
                text = MESSAGE_RECEIPT_PREVIEW_TIMESTAMP,
                labelColor = fgColor,
                iconColor = fgColor,
                position = MessageReceiptPosition.INBOUND,
                isShowing = true,
            )
        }
    }
}
