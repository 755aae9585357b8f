package com.dalratix.idplus.device.internal.common.utils

import java.security.MessageDigest

/** SHA-256 of a session token, as lower-case hex; only this form leaves the device. */
internal object TokenHasher {
    fun hash(token: String): String =
        MessageDigest.getInstance("SHA-256").digest(token.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
}
