// Stand-in for the Zendesk SDK's marker of its internal API (zendesk.messaging:messaging-android,
// not served), which the SDK's own event classes carry.
package zendesk.core.android.internal

@Target(AnnotationTarget.CLASS, AnnotationTarget.CONSTRUCTOR, AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.BINARY)
annotation class InternalZendeskApi
