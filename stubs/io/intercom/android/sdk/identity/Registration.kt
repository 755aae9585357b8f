// Stand-in for Intercom's Registration (io.intercom.android:intercom-sdk, not served): who the
// identified user is, by id and/or email, with their attributes.
package io.intercom.android.sdk.identity

import io.intercom.android.sdk.UserAttributes

class Registration private constructor() {
    var userId: String? = null
        private set
    var email: String? = null
        private set
    var attributes: UserAttributes? = null
        private set

    fun withUserId(userId: String): Registration = apply { this.userId = userId }

    fun withEmail(email: String?): Registration = apply { this.email = email }

    fun withUserAttributes(attributes: UserAttributes): Registration = apply { this.attributes = attributes }

    companion object {
        @JvmStatic
        fun create(): Registration = Registration()
    }
}
