/*
 * Serializable holder for a single flag that typing settings are enabled.
 */
package zendesk.conversationkit.android.internal.rest.model

import kotlinx.serialization.Serializable

@Serializable
internal data class TypingSettingsDto(val enabled: Boolean)
