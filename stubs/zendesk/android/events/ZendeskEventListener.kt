// Stand-in for the Zendesk SDK's event listener (zendesk.messaging:messaging-android, not served).
package zendesk.android.events

fun interface ZendeskEventListener {
    fun onEvent(event: ZendeskEvent)
}
