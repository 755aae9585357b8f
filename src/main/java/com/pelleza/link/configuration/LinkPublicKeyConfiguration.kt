package com.pelleza.link.configuration

/** The configuration the bank-link screen is opened with, as the SDK hands it on internally. */
data class LinkPublicKeyConfiguration(val token: String, val logLevel: LinkLogLevel)
