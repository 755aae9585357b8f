/*
 * Shows a message composer only while visible, keeping its text, focus and a send flag in saveable
 * state so they survive recreation. Typed text goes into composerText, and TypingDebouncer reports
 * it to the caller once it has stayed unchanged for 20 ms. Sending passes the text out, clears the
 * field and clears the send flag, which SendButtonDebouncer sets back after 500 ms.
 */
package zendesk.messaging.android.internal.conversationscreen.compose

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.delay
import zendesk.ui.compose.android.composer.MessageComposer

@Composable
@Suppress("LongParameterList")
internal fun MessageComposerContent(
    isVisible: Boolean,
    initialText: String,
    onTextChanged: (String) -> Unit,
    enabled: Boolean,
    showAttachment: Boolean,
    defaultColor: Color,
    backgroundColor: Color,
    focusColor: Color,
    onAttachButtonClicked: () -> Unit,
    onSendButtonClicked: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Hiding the composer drops this remembered state from composition, so showing it again starts
    // over from initialText.
    if (isVisible) {
        var focusState by rememberSaveable { mutableStateOf(false) }
        var composerText by rememberSaveable { mutableStateOf(initialText) }

        // Runs again whenever initialText changes, but only fills an empty field: if the user
        // typed "hi" and initialText becomes "draft", the field stays "hi".
        LaunchedEffect(initialText) {
            if (composerText.isEmpty() && initialText.isNotEmpty()) {
                composerText = initialText
            }
        }

        var isSendButtonActive by rememberSaveable { mutableStateOf(true) }

        TypingDebouncer(
            composerText = composerText,
            onTextChanged = onTextChanged
        )

        SendButtonDebouncer(
            isSendButtonActive = isSendButtonActive,
            setSendButtonActive = { isSendButtonActive = true }
        )

        // The outline uses focusColor while focused or holding text, and defaultColor otherwise.
        MessageComposer(
            text = composerText,
            onTextChanged = { composerText = it },
            enabled = enabled,
            showAttachAction = showAttachment,
            color = if (focusState || composerText.isNotEmpty()) focusColor else defaultColor,
            backgroundColor = defaultColor,
            contentColor = defaultColor,
            actionIconColor = backgroundColor,
            actionIconBackgroundColor = defaultColor,
            actionIconContentColor = defaultColor,
            onAttachActionClick = onAttachButtonClicked,
            onSendActionClick = {
                onSendButtonClicked(it)
                composerText = ""
                isSendButtonActive = false
            },
            onFocusChange = { focusState = it },
            modifier = modifier
                .background(color = backgroundColor)
        )
    }
}

/** Re-activates the send button once the interval has passed after it was deactivated. */
@Composable
private fun SendButtonDebouncer(
    isSendButtonActive: Boolean,
    setSendButtonActive: () -> Unit,
    minimumIntervalMillis: Long = SEND_BUTTON_TIME_IN_MILLISECONDS
) {
    // The delayed call uses the latest lambda without restarting the timer when the caller passes
    // a new one.
    val updateButton by rememberUpdatedState(setSendButtonActive)

    // Keyed on the flag, so setting it false starts the wait; if it turns true first, the pending
    // wait is cancelled.
    LaunchedEffect(isSendButtonActive) {
        if (!isSendButtonActive) {
            delay(minimumIntervalMillis)
            updateButton()
        }
    }
}

/** Reports the composer text once it has stayed unchanged for the interval. */
@Composable
private fun TypingDebouncer(
    composerText: String,
    onTextChanged: (String) -> Unit,
    minimumIntervalMillis: Long = TYPING_DEBOUNCE_TIME_IN_MILLISECONDS
) {
    val onComposerTextChanged by rememberUpdatedState(onTextChanged)

    // Each text change cancels the pending report and restarts the delay, so typing "a" then "ab"
    // within 20 ms reports only "ab". The first composition also reports the starting text.
    LaunchedEffect(composerText) {
        delay(minimumIntervalMillis)
        onComposerTextChanged(composerText)
    }
}

private const val SEND_BUTTON_TIME_IN_MILLISECONDS = 500L
private const val TYPING_DEBOUNCE_TIME_IN_MILLISECONDS = 20L
