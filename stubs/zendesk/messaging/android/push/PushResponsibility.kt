// Stand-in for Zendesk messaging's push responsibility (zendesk.messaging:messaging-android, not
// served): whether a push is messaging's, and whether to show it.
package zendesk.messaging.android.push

enum class PushResponsibility {
    MESSAGING_SHOULD_DISPLAY,
    MESSAGING_SHOULD_NOT_DISPLAY,
    NOT_FROM_MESSAGING,
}
