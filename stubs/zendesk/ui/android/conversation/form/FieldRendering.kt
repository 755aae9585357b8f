// Stand-in for Zendesk's form field renderings (zendesk.messaging:messaging-android, not served): a
// text, email or select field of a form in a conversation, with its value and the listener that hears
// when the field gains or loses focus.
package zendesk.ui.android.conversation.form

sealed class FieldRendering(val onFieldFocusChanged: (Boolean) -> Unit) {
    class Text(val value: String?, onFieldFocusChanged: (Boolean) -> Unit = {}) : FieldRendering(onFieldFocusChanged)

    class Email(val value: String?, onFieldFocusChanged: (Boolean) -> Unit = {}) : FieldRendering(onFieldFocusChanged)

    class Select(val options: List<String>, onFieldFocusChanged: (Boolean) -> Unit = {}) : FieldRendering(onFieldFocusChanged)
}
