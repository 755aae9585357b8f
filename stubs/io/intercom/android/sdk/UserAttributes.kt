// Stand-in for Intercom's UserAttributes (io.intercom.android:intercom-sdk, not served): the user's
// standard and custom attributes.
package io.intercom.android.sdk

class UserAttributes private constructor(val attributes: Map<String, Any?>) {

    class Builder {
        private val attributes = LinkedHashMap<String, Any?>()
        private val custom = LinkedHashMap<String, Any?>()

        fun withName(name: String?): Builder = apply { attributes["name"] = name }

        fun withEmail(email: String?): Builder = apply { attributes["email"] = email }

        fun withPhone(phone: String?): Builder = apply { attributes["phone"] = phone }

        fun withCustomAttribute(key: String, value: Any?): Builder = apply { custom[key] = value }

        fun build(): UserAttributes = UserAttributes(attributes + ("custom_attributes" to LinkedHashMap(custom)))
    }
}
