/*
 * Declares shared numeric constants for the UI: text sizes, line heights and letter spacing in sp,
 * grouped by the screen element they are named after, plus unitless floats for weight, pivot and
 * scale. The values are only declared here with internal visibility, so code across the module
 * reads them from one place.
 */
package zendesk.ui.compose.android.theme

import androidx.compose.ui.unit.sp

internal val MaxWeight = 1f

/**
 * Read as fractions of width and height, 0 and 0 name the top-left corner, where 0.5 would be the
 * centre.
 */
internal val MessageReceiptPivotFractionX = 0f
internal val MessageReceiptPivotFractionY = 0f

/**
 * Scale target values
 * [MessageReceiptScaleTargetValue] scale target of the MessageReceipt dot,
 * a factor of 2 doubles its size.
 */
internal val MessageReceiptScaleTargetValue = 2f

internal val MessageReceiptTextSize = 12.sp
/**
 * Kept as a plain Int rather than a FontWeight so it can be const; 400 is the weight Compose calls
 * normal.
 */
internal const val MessageComposerTextFontWeight = 400
internal val MessageComposerTextFontSize = 14.sp
internal val MessageComposerLineHeight = 20.sp
internal val NavigationToolbarTitleSmallTextSize = 16.sp
internal val NavigationToolbarSubtitleTextSize = 12.sp

// Conversation list cell
internal val ConversationListCellParticipantsTextSize = 15.sp
internal val ConversationListCellTimestampTextSize = 12.sp
internal val ConversationListCellLastMessageTextSize = 12.sp
internal val ConversationListCellUnreadMessagesTextSize = 12.sp

internal val ConversationListCellParticipantsLineHeight = 20.sp
internal val ConversationListCellTimestampLineHeight = 16.sp
internal val ConversationListCellLastMessageLineHeight = 16.sp
internal val ConversationListCellUnreadMessagesLineHeight = 16.sp

internal val LoadMoreFailedTextSize = 12.sp
internal val LoadMoreTextLineHeight = 16.sp

internal val QuickRepliesTextSize = 14.sp
internal val QuickRepliesLineHeight = 20.sp
internal val QuickRepliesLetterSpacing = 0.25.sp

internal val RetryErrorTextSize = 12.sp
internal val RetryErrorTextLineHeight = 16.sp
internal val RetryErrorButtonTextSize = 12.sp
internal val RetryErrorButtonTextLineHeight = 16.sp
