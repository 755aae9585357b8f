/*
 * Message record whose constructor, unlike the event detail types, carries no annotation.
 */
package zendesk.android.events

public data class ZendeskMessage(
    val id: String,
    val role: ZendeskRole,
    val timestamp: Long,
)
