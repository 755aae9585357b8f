// Stand-in for the Zendesk Support SDK's anonymous identity (com.zendesk:support-core, not served):
// a user known only by the email and name the app gives, if any.
package zendesk.core

class AnonymousIdentity @JvmOverloads constructor(
    val email: String? = null,
    val name: String? = null,
) : Identity {

    class Builder {
        private var email: String? = null
        private var name: String? = null

        fun withEmailIdentifier(email: String?): Builder = apply { this.email = email }

        fun withNameIdentifier(name: String?): Builder = apply { this.name = name }

        fun build(): Identity = AnonymousIdentity(email, name)
    }
}
