// Stand-in for the Zendesk SDK's user (zendesk.messaging:messaging-android, not served).
package zendesk.android

data class ZendeskUser(val id: String, val externalId: String)
