// Stand-in for the Zendesk SDK's expired-JWT error (zendesk.messaging:messaging-android, not served).
package zendesk.android.events.exception

class ZendeskJwtExpiredException : Exception("The JWT has expired")
