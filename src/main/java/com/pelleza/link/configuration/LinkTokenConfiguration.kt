package com.pelleza.link.configuration

/** What the bank-link screen opens with: the link token the backend issued, and how much to log. */
class LinkTokenConfiguration private constructor(val token: String, val logLevel: LinkLogLevel) {

    class Builder {
        var token: String? = null
        var logLevel: LinkLogLevel = LinkLogLevel.ASSERT

        fun build() = LinkTokenConfiguration(
            requireNotNull(token) { "A link token is required" },
            logLevel
        )
    }
}
