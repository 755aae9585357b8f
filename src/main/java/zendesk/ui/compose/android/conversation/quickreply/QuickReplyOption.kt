/*
 * Immutable quick reply choice; selection and focus flags default to false.
 */
package zendesk.ui.compose.android.conversation.quickreply

data class QuickReplyOption(
    val id: String,
    val text: String,
    val isSelected: Boolean = false,
    val isFocused: Boolean = false
)
