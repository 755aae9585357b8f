// Stand-in for the Zendesk SDK's events (zendesk.messaging:messaging-android, not served); here the
// one the app listens for.
package zendesk.android.events

sealed class ZendeskEvent {
    data class AuthenticationFailed(val error: Throwable) : ZendeskEvent()
}
